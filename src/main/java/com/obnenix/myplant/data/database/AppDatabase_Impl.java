/*
 * Room database implementation for the plant, language and notification tables. The open helper's
 * delegate creates those tables plus room_master_table, which holds the schema identity hash. On
 * open it compares each table's real layout with the expected one. The open helper itself comes
 * from the configured factory. The invalidation tracker watches the same three tables.
 * clearAllTables empties them in one transaction, and appDao lazily builds a single AppDaoImpl
 * shared by all callers.
 */
package com.obnenix.myplant.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.AppDao;
import app.db.AppDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

	/**
	 * Volatile so that the unlocked first read in appDao sees a fully constructed DAO or null,
	 * never a half-built one.
	 */
	public volatile AppDao plantDaoInstance;

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
		// 2 is the schema version handed to the delegate; the two hash strings after the delegate
		// are the identity hash RoomOpenHelper checks against room_master_table and the legacy
		// hash.
		final RoomOpenHelper validation = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
			// Creates the tables and records the schema identity hash
			@Override
			public void createAllTables(SupportSQLiteDatabase db) {
				// Only plant_id and plant_name are NOT NULL; the language and side_menu columns
				// may hold null.
				db.execSQL("CREATE TABLE IF NOT EXISTS `plant` (`plant_id` INTEGER NOT NULL, `plant_name` TEXT NOT NULL, `plant_image` TEXT, `language_id` INTEGER, `language_code` TEXT, `language_name` TEXT, `side_menu` TEXT, PRIMARY KEY(`plant_id`))");
				db.execSQL("CREATE TABLE IF NOT EXISTS `language` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
				db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `date` TEXT NOT NULL, `transaction_id` TEXT NOT NULL, `menu_id` TEXT NOT NULL, `menu_name` TEXT NOT NULL, `menu_icon` TEXT NOT NULL, `is_unread` INTEGER NOT NULL, `local_date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// A fixed row id of 42 with INSERT OR REPLACE keeps exactly one identity row,
				// overwritten on each create.
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46984c57a0f7ef24894613066d92d6fb')");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase db) {
				// Drops the three entity tables only; room_master_table is left in place.
				db.execSQL("DROP TABLE IF EXISTS `plant`");
				db.execSQL("DROP TABLE IF EXISTS `language`");
				db.execSQL("DROP TABLE IF EXISTS `notification`");
			}

			@Override
			protected void onCreate(SupportSQLiteDatabase db) {
			}

			@Override
			protected void onOpen(SupportSQLiteDatabase db) {
				// Keeps the opened database so later queries and the invalidation tracker use this
				// connection.
				mDatabase = db;
				internalInitInvalidationTracker(db);
			}

			// Compares the expected table layouts with the ones found in the database
			@Override
			protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
				// Column arguments are name, SQL type, not-null flag, primary key position (1 for
				// the single key column, 0 for the others) and default value (none).
				final HashMap<String, TableInfo.Column> plantColumns = new HashMap<>(7);
				plantColumns.put("plant_id", new TableInfo.Column("plant_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				plantColumns.put("plant_name", new TableInfo.Column("plant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				plantColumns.put("plant_image", new TableInfo.Column("plant_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				plantColumns.put("language_id", new TableInfo.Column("language_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				plantColumns.put("language_code", new TableInfo.Column("language_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				plantColumns.put("language_name", new TableInfo.Column("language_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				plantColumns.put("side_menu", new TableInfo.Column("side_menu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				HashSet<TableInfo.ForeignKey> plantForeignKeys = new HashSet<>(0);
				HashSet<TableInfo.Index> plantIndices = new HashSet<>(0);
				TableInfo plantInfo = new TableInfo("plant", plantColumns, plantForeignKeys, plantIndices);
				// TableInfo.read builds the layout actually present in the file; equality compares
				// columns, foreign keys and indices.
				TableInfo foundPlantInfo = TableInfo.read(db, "plant");
				// Tables are checked in order, and the first mismatch returns at once, so later
				// tables are not examined.
				if (!plantInfo.equals(foundPlantInfo)) {
					return new RoomOpenHelper.ValidationResult(false, "plant(com.obnenix.myplant.data.model.PlantDTO).\n Expected:\n" + plantInfo + "\n Found:\n" + foundPlantInfo);
				}
				HashMap<String, TableInfo.Column> languageColumns = new HashMap<>(3);
				languageColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				languageColumns.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				languageColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				HashSet<TableInfo.ForeignKey> languageForeignKeys = new HashSet<>(0);
				HashSet<TableInfo.Index> languageIndices = new HashSet<>(0);
				TableInfo languageInfo = new TableInfo("language", languageColumns, languageForeignKeys, languageIndices);
				TableInfo foundLanguageInfo = TableInfo.read(db, "language");
				if (!languageInfo.equals(foundLanguageInfo)) {
					return new RoomOpenHelper.ValidationResult(false, "language(com.obnenix.myplant.data.model.LanguageDTO).\n Expected:\n" + languageInfo + "\n Found:\n" + foundLanguageInfo);
				}
				HashMap<String, TableInfo.Column> notificationColumns = new HashMap<>(10);
				notificationColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				notificationColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				notificationColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				notificationColumns.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				notificationColumns.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				notificationColumns.put("menu_id", new TableInfo.Column("menu_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				notificationColumns.put("menu_name", new TableInfo.Column("menu_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				notificationColumns.put("menu_icon", new TableInfo.Column("menu_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				notificationColumns.put("is_unread", new TableInfo.Column("is_unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				notificationColumns.put("local_date", new TableInfo.Column("local_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				HashSet<TableInfo.ForeignKey> notificationForeignKeys = new HashSet<>(0);
				HashSet<TableInfo.Index> notificationIndices = new HashSet<>(0);
				TableInfo notificationInfo = new TableInfo("notification", notificationColumns, notificationForeignKeys, notificationIndices);
				TableInfo foundNotificationInfo = TableInfo.read(db, "notification");
				// Validation succeeds only when all three tables match their expected layouts.
				return !notificationInfo.equals(foundNotificationInfo) ? new RoomOpenHelper.ValidationResult(false, "notification(com.obnenix.myplant.data.model.NotificationDTO).\n Expected:\n" + notificationInfo + "\n Found:\n" + foundNotificationInfo) : new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "46984c57a0f7ef24894613066d92d6fb", "431d309d8d871589fa5a738eced27e74");
		Context context = config.context;
		String name = config.name;
		// A null context fails here, before the factory is asked to open anything.
		if (context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		// The database file name comes from the Room configuration; a null name gives an in-memory
		// SQLite database.
		SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(validation).build();
		return config.sqliteOpenHelperFactory.create(configuration);
	}

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		// Empty shadow-table and view maps; changes to the three named tables notify observers.
		return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "plant", "language", "notification");
	}

	@Override
	public void clearAllTables() {
		// Subject to Room's main-thread check before any writing starts.
		super.assertNotMainThread();
		final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
		try {
			// All three deletes share one transaction, so the tables are emptied together or not
			// at all.
			super.beginTransaction();
			db.execSQL("DELETE FROM `plant`");
			db.execSQL("DELETE FROM `language`");
			db.execSQL("DELETE FROM `notification`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// Runs after the transaction has ended: the checkpoint moves WAL content into the main
			// file, and VACUUM is attempted only when no transaction is open, since SQLite refuses
			// VACUUM inside one.
			db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!db.inTransaction()) {
				db.execSQL("VACUUM");
			}
		}
	}

	@Override
	public AppDao appDao() {
		// Fast path without locking once the DAO exists.
		if (plantDaoInstance != null) {
			return plantDaoInstance;
		}
		synchronized (this) {
			// Rechecked under the lock so two threads racing past the first check still create
			// only one DAO.
			if (plantDaoInstance == null) {
				plantDaoInstance = new AppDaoImpl(this);
			}
			return plantDaoInstance;
		}
	}
}
