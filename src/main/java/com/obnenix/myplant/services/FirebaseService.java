package com.obnenix.myplant.services;

import ka.p_2;

import r.g_2;

import storage.PreferenceStore;

import ub.b_2;

import wd.i_2;

public final class FirebaseService extends b_2 {

	public PreferenceStore storage;

	@Override
	public void e(p_2 remoteMessage) {
	}

	// Stores a refreshed FCM token unless it is blank
	@Override
	public void f(String newToken) {
		g_2.g(newToken, "newToken");
		// When this check fails, the earlier fcm_token is kept. A missing storage throws only for
		// tokens that pass.
		if (!i_2.t(newToken)) {
			PreferenceStore preferenceStore = this.storage;
			if (preferenceStore == null) {
				g_2.l("mStorage");
				throw null;
			}
			preferenceStore.put("fcm_token", newToken);
		}
	}
}
