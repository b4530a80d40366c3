/*
 * Application entry point that publishes itself as a static singleton, sets the "fresh_launch"
 * preference to true, and then starts Fresco and Firebase with Crashlytics collection switched on.
 * getAppContext reads the static instance, so it only works after onCreate has run. The injected
 * storage must already be set when onCreate reads it; otherwise an uninitialized-property
 * exception is thrown.
 */
package com.obnenix.myplant;

import android.app.Application;
import android.content.Context;

import app.preferences.PreferenceStore;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import di.DiApplication;

import kotlin.jvm.internal.Intrinsics;

public final class MyPlantApp extends DiApplication {

	public static MyPlantApp instance;
	public PreferenceStore storage;

	public static MyPlantApp getInstance() {
		return instance;
	}

	/**
	 * Throws instead of returning null when called before onCreate has assigned instance.
	 */
	public static final Context getAppContext() {
		Application application = instance;
		if (application == null) {
			Intrinsics.throwUninitializedPropertyAccessException("myPlantApp");
			throw null;
		}
		Context applicationContext = application.getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, "myPlantApp.applicationContext");
		return applicationContext;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before anything else that might call getAppContext.
		instance = this;
		PreferenceStore preferenceStore = this.storage;
		if (preferenceStore == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mStorage");
			throw null;
		}
		Boolean enabled = Boolean.TRUE;
		// Written on every process start, so each cold launch counts as fresh.
		preferenceStore.put("fresh_launch", enabled);
		// Fresco and its native libraries
		Fresco.initialize(this);
		// Firebase, with Crashlytics data collection switched on
		FirebaseApp.initializeApp(this);
		FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled);
	}

}
