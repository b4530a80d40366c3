package com.obnenix.myplant.data.database;

import android.content.Context;

import app.db.AppDao;
import app.db.AppDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import v0.h_2;
import v0.j_2;

public final class AppDatabase_Impl extends AppDatabase {

	public volatile AppDao plantDaoInstance;

	@Override
	public y0.b_2 e(final v0.c_2 config) {
		// The first hash must equal the identity_hash written into room_master_table below.
		// Changing any table means changing both hashes and the version 2 together.
		final j_2 validation = new j_2(config, new j_2.a_2(2) {
			// Creates the tables and records the schema identity hash
			@Override
			public void a(y0.a_2 db) {
				((z0.a_2) db).g.execSQL("CREATE TABLE IF NOT EXISTS `plant` (`plant_id` INTEGER NOT NULL, `plant_name` TEXT NOT NULL, `plant_image` TEXT, `language_id` INTEGER, `language_code` TEXT, `language_name` TEXT, `side_menu` TEXT, PRIMARY KEY(`plant_id`))");
				z0.a_2 frameworkDatabase = (z0.a_2) db;
				frameworkDatabase.g.execSQL("CREATE TABLE IF NOT EXISTS `language` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
				frameworkDatabase.g.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `date` TEXT NOT NULL, `transaction_id` TEXT NOT NULL, `menu_id` TEXT NOT NULL, `menu_name` TEXT NOT NULL, `menu_icon` TEXT NOT NULL, `is_unread` INTEGER NOT NULL, `local_date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				frameworkDatabase.g.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE keeps a single identity row under id 42, so reruns overwrite
				// it instead of adding rows.
				frameworkDatabase.g.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46984c57a0f7ef24894613066d92d6fb')");
			}

			// Compares the expected table layouts with the ones found in the database
			@Override
			public j_2.b_2 b(final y0.a_2 db) {
				// Each entry must match the CREATE TABLE above in type, NOT NULL and key position.
				// The fourth value is 1 only for the primary key and 0 otherwise. Any difference
				// fails validation, and the message carries both layouts.
				final HashMap<String, x0.c_2.a_2> hashMap = new HashMap<>(7);
				hashMap.put("plant_id", new x0.c_2.a_2("plant_id", "INTEGER", true, 1, null, 1));
				hashMap.put("plant_name", new x0.c_2.a_2("plant_name", "TEXT", true, 0, null, 1));
				hashMap.put("plant_image", new x0.c_2.a_2("plant_image", "TEXT", false, 0, null, 1));
				hashMap.put("language_id", new x0.c_2.a_2("language_id", "INTEGER", false, 0, null, 1));
				hashMap.put("language_code", new x0.c_2.a_2("language_code", "TEXT", false, 0, null, 1));
				hashMap.put("language_name", new x0.c_2.a_2("language_name", "TEXT", false, 0, null, 1));
				hashMap.put("side_menu", new x0.c_2.a_2("side_menu", "TEXT", false, 0, null, 1));
				HashSet<x0.c_2.b_2> hashSet = new HashSet<>(0);
				HashSet<x0.c_2.d_2> hashSet2 = new HashSet<>(0);
				x0.c_2 tableInfo = new x0.c_2("plant", hashMap, hashSet, hashSet2);
				x0.c_2 foundTableInfo = x0.c_2.a(db, "plant");
				// Checking stops at the first table that differs; later tables are not compared.
				if (!tableInfo.equals(foundTableInfo)) {
					return new j_2.b_2(false, "plant(com.obnenix.myplant.data.model.PlantDTO).\n Expected:\n" + tableInfo + "\n Found:\n" + foundTableInfo);
				}
				HashMap<String, x0.c_2.a_2> hashMap2 = new HashMap<>(3);
				hashMap2.put("id", new x0.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				hashMap2.put("code", new x0.c_2.a_2("code", "TEXT", true, 0, null, 1));
				hashMap2.put("name", new x0.c_2.a_2("name", "TEXT", true, 0, null, 1));
				HashSet<x0.c_2.b_2> hashSet3 = new HashSet<>(0);
				HashSet<x0.c_2.d_2> hashSet4 = new HashSet<>(0);
				x0.c_2 tableInfo2 = new x0.c_2("language", hashMap2, hashSet3, hashSet4);
				x0.c_2 foundTableInfo2 = x0.c_2.a(db, "language");
				if (!tableInfo2.equals(foundTableInfo2)) {
					return new j_2.b_2(false, "language(com.obnenix.myplant.data.model.LanguageDTO).\n Expected:\n" + tableInfo2 + "\n Found:\n" + foundTableInfo2);
				}
				HashMap<String, x0.c_2.a_2> hashMap3 = new HashMap<>(10);
				hashMap3.put("id", new x0.c_2.a_2("id", "TEXT", true, 1, null, 1));
				hashMap3.put("title", new x0.c_2.a_2("title", "TEXT", true, 0, null, 1));
				hashMap3.put("description", new x0.c_2.a_2("description", "TEXT", true, 0, null, 1));
				hashMap3.put("date", new x0.c_2.a_2("date", "TEXT", true, 0, null, 1));
				hashMap3.put("transaction_id", new x0.c_2.a_2("transaction_id", "TEXT", true, 0, null, 1));
				hashMap3.put("menu_id", new x0.c_2.a_2("menu_id", "TEXT", true, 0, null, 1));
				hashMap3.put("menu_name", new x0.c_2.a_2("menu_name", "TEXT", true, 0, null, 1));
				hashMap3.put("menu_icon", new x0.c_2.a_2("menu_icon", "TEXT", true, 0, null, 1));
				hashMap3.put("is_unread", new x0.c_2.a_2("is_unread", "INTEGER", true, 0, null, 1));
				hashMap3.put("local_date", new x0.c_2.a_2("local_date", "INTEGER", true, 0, null, 1));
				HashSet<x0.c_2.b_2> hashSet5 = new HashSet<>(0);
				HashSet<x0.c_2.d_2> hashSet6 = new HashSet<>(0);
				x0.c_2 tableInfo3 = new x0.c_2("notification", hashMap3, hashSet5, hashSet6);
				x0.c_2 foundTableInfo3 = x0.c_2.a(db, "notification");
				// Success with no message is returned only when all three tables match.
				return !tableInfo3.equals(foundTableInfo3) ? new j_2.b_2(false, "notification(com.obnenix.myplant.data.model.NotificationDTO).\n Expected:\n" + tableInfo3 + "\n Found:\n" + foundTableInfo3) : new j_2.b_2(true, null);
			}
		}, "46984c57a0f7ef24894613066d92d6fb", "431d309d8d871589fa5a738eced27e74");
		Context context = config.b;
		String name = config.c;
		// A null context fails here, before config.a.a is asked to open anything.
		if (context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		y0.b_2.b_3 configuration = new y0.b_2.b_3(context, name, validation);
		return config.a.a(configuration);
	}

	@Override
	public h_2 d() {
		// The table names must stay in step with the CREATE statements above.
		return new h_2(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "plant", "language", "notification");
	}

	@Override
	public AppDao plantDao() {
		// The volatile field is read without the lock first. The second check under the lock
		// ensures only one AppDaoImpl is ever built, even with concurrent callers.
		if (plantDaoInstance != null) {
			return plantDaoInstance;
		}
		synchronized (this) {
			if (plantDaoInstance == null) {
				plantDaoInstance = new AppDaoImpl(this);
			}
			return plantDaoInstance;
		}
	}
}
