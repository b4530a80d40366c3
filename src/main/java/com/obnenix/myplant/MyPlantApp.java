package com.obnenix.myplant;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import com.facebook.soloader.SoLoader;

import di.DiApplication;

import g9.k0_2;

import java.io.IOException;
import java.util.Objects;

import r.g_2;

import r3.e_2;

import storage.PreferenceStore;

import v8.c_2;

import w2.a_2;

import x3.f_2;
import x3.h_2;

public final class MyPlantApp extends DiApplication {

	public static MyPlantApp instance;
	public PreferenceStore storage;

	/**
	 * Throws if called before onCreate has assigned instance, so nothing may call this during
	 * construction of the application.
	 */
	public static final Context getAppContext() {
		Application application = instance;
		if (application == null) {
			g_2.l("myPlantApp");
			throw null;
		}
		Context applicationContext = application.getApplicationContext();
		g_2.c(applicationContext, "myPlantApp.applicationContext");
		return applicationContext;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set straight after super.onCreate() so getAppContext() works for every step below.
		instance = this;
		// storage must already be set when super.onCreate() returns; a null value ends startup
		// with an exception.
		PreferenceStore preferenceStore = this.storage;
		if (preferenceStore == null) {
			g_2.l("mStorage");
			throw null;
		}
		Boolean enabled = Boolean.TRUE;
		// Every process start writes fresh_launch as true.
		preferenceStore.put("fresh_launch", enabled);
		// Fresco and its native libraries
		if (h3.b_2.b) {
			a_2.h(h3.b_2.class,
					"Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
		} else {
			h3.b_2.b = true;
		}
		try {
			if (false) {
				throw (IOException) null;
			}
			boolean soLoaderState = SoLoader.a;
			// Disk writes are allowed only while the native loader starts; finally restores the
			// earlier policy even if loading throws.
			StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
			try {
				SoLoader.c(null);
				SoLoader.d(this, 0);
			} finally {
				StrictMode.setThreadPolicy(policy);
			}
		} catch (IOException e) {
			throw new RuntimeException("Could not initialize SoLoader", e);
		}
		Context applicationContext = getApplicationContext();
		synchronized (h_2.class) {
			f_2.a_2 configBuilder = new f_2.a_2(applicationContext, null);
			h_2.i(new f_2(configBuilder, null));
		}
		// One h3.e_2 instance is shared by both static fields.
		e_2.n = h3.b_2.a = new h3.e_2(applicationContext);
		// Firebase, with Crashlytics data collection switched on
		c_2.e(this);
		c_2 firebaseApp = c_2.b();
		firebaseApp.a();
		c9.c_2 crashlytics = firebaseApp.d.a(c9.c_2.class);
		Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
		k0_2 collectionArbiter = crashlytics.a.c;
		synchronized (collectionArbiter) {
			// enabled is always TRUE here, so the null branches never run and collection is
			// switched on and stored as true.
			if (enabled != null) {
				collectionArbiter.f = false;
			}
			Boolean collectionEnabled;
			if (enabled != null) {
				collectionEnabled = enabled;
			} else {
				c_2 arbiterApp = collectionArbiter.b;
				arbiterApp.a();
				collectionEnabled = collectionArbiter.a(arbiterApp.a);
			}
			collectionArbiter.g = collectionEnabled;
			SharedPreferences.Editor editor = collectionArbiter.a.edit();
			if (enabled != null) {
				editor.putBoolean("firebase_crashlytics_collection_enabled", true);
			} else {
				editor.remove("firebase_crashlytics_collection_enabled");
			}
			editor.commit();
			// e tracks whether d.b(null) has run for the current d; a new d is created only when
			// collection turns off again.
			synchronized (collectionArbiter.c) {
				if (collectionArbiter.b()) {
					if (!collectionArbiter.e) {
						collectionArbiter.d.b(null);
						collectionArbiter.e = true;
					}
				} else if (collectionArbiter.e) {
					collectionArbiter.d = new r7.h_2<>();
					collectionArbiter.e = false;
				}
			}
		}
	}

}
