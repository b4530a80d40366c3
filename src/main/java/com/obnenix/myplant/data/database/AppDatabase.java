package com.obnenix.myplant.data.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.AppDao;

/**
 * Abstract base whose subclass supplies appDao; getDatabase assigns instance once.
 */
public abstract class AppDatabase extends RoomDatabase {
	public static AppDatabase instance;

	public abstract AppDao appDao();

	// The DAO is called from the main thread (view model constructors, row binders).
	public static synchronized AppDatabase getDatabase(Context context) {
		if (instance == null) {
			instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "my_plant.db")
					.allowMainThreadQueries()
					.build();
		}
		return instance;
	}
}
