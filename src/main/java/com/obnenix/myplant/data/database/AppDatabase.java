package com.obnenix.myplant.data.database;

import app.db.AppDao;

import pd.f_2;

import v0.i_2;

/**
 * Abstract base whose subclass supplies plantDao; nothing here assigns instance.
 */
public abstract class AppDatabase extends i_2 {
	public static AppDatabase instance;
	public static final AppDatabase.Companion Companion = new AppDatabase.Companion(null);

	public abstract AppDao plantDao();

	public static final class Companion {

		public Companion(f_2 marker) {
		}
	}
}
