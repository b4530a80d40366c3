/*
 * Firebase messaging service that ignores incoming messages and saves each non-blank refreshed
 * token under "fcm_token" in the injected preference store, which must be set before a token
 * arrives.
 */
package com.obnenix.myplant.services;

import app.preferences.PreferenceStore;

import com.google.firebase.messaging.RemoteMessage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FirebaseService extends FirebaseServiceBase {

	public PreferenceStore storage;

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
	}

	// Stores a refreshed FCM token unless it is blank
	@Override
	public void onNewToken(String newToken) {
		Intrinsics.checkNotNullParameter(newToken, "newToken");
		// A blank token such as "  " is skipped, so any earlier stored token stays.
		if (!StringsKt.isBlank(newToken)) {
			PreferenceStore preferenceStore = this.storage;
			if (preferenceStore == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mStorage");
				throw null;
			}
			preferenceStore.put("fcm_token", newToken);
		}
	}
}
