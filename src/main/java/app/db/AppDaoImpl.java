/*
 * Implements AppDao over a RoomDatabase using insertion adapters, shared statements and pooled
 * queries. The constructor builds one insertion adapter per table and one shared statement for
 * each fixed write query. Inserts write a whole list inside one transaction. Deletes and the
 * unread update go through execute, which binds arguments, runs the statement in a transaction and
 * returns it for reuse. Reads acquire a RoomSQLiteQuery, map cursor columns by name into DTOs,
 * then close the cursor and release the query in finally. A plant's side menu is stored as one
 * string, converted by SideMenuConverter in both directions.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnenix.myplant.data.database.SideMenuConverter;
import com.obnenix.myplant.data.model.LanguageDTO;
import com.obnenix.myplant.data.model.NotificationDTO;
import com.obnenix.myplant.data.model.PlantDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of AppDao, kept by hand in the form room-compiler 2.2 generates.
 */
public final class AppDaoImpl implements AppDao {
  /**
   * Every method first asserts that it is not inside a suspending transaction, because each call
   * blocks on this database.
   */
  private final RoomDatabase __db;

  /**
   * Each adapter uses INSERT OR REPLACE, so a row whose key already exists is overwritten rather
   * than skipped or rejected.
   */
  private final EntityInsertionAdapter<PlantDTO> __insertionAdapterOfPlantDTO;

  private final EntityInsertionAdapter<LanguageDTO> __insertionAdapterOfLanguageDTO;

  private final EntityInsertionAdapter<NotificationDTO> __insertionAdapterOfNotificationDTO;

  /**
   * Shared statements are compiled once and reused; acquire and release in execute hand them out
   * one caller at a time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPlants;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLanguages;

  /**
   * Serves both clear and clearNotifications, which therefore behave identically.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationsBefore;

  private final SharedSQLiteStatement __preparedStmtOfSaveId;

  public AppDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlantDTO = new EntityInsertionAdapter<PlantDTO>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices below: plant_id is 1 and side_menu is 7.
        return "INSERT OR REPLACE INTO `plant` (`plant_id`,`plant_name`,`plant_image`,`language_id`,`language_code`,`language_name`,`side_menu`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlantDTO value) {
        // plant_id comes from a primitive getter, so it is never bound as NULL.
        stmt.bindLong(1, value.getPlantId());
        bindString(stmt, 2, value.getPlantName());
        bindString(stmt, 3, value.getPlantImage());
        // language_id may be NULL; queryPlants checks isNull to read it back as null rather than
        // 0.
        if (value.getLanguageId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLanguageId());
        }
        bindString(stmt, 5, value.getLanguageCode());
        bindString(stmt, 6, value.getLanguageName());
        // The side menu list is flattened to one string here; queryPlants reverses this with
        // SideMenuConverter.toList.
        bindString(stmt, 7, SideMenuConverter.fromList(value.getSideMenu()));
      }
    };
    this.__insertionAdapterOfLanguageDTO = new EntityInsertionAdapter<LanguageDTO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `language` (`id`,`code`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageDTO value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getCode());
        bindString(stmt, 3, value.getName());
      }
    };
    this.__insertionAdapterOfNotificationDTO = new EntityInsertionAdapter<NotificationDTO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `notification` (`id`,`title`,`description`,`date`,`transaction_id`,`menu_id`,`menu_name`,`menu_icon`,`is_unread`,`local_date`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationDTO value) {
        // The notification key is the string id, so replacement happens on a repeated id.
        bindString(stmt, 1, value.getNotificationId());
        bindString(stmt, 2, value.getNotificationTitle());
        bindString(stmt, 3, value.getNotificationDescription());
        bindString(stmt, 4, value.getNotificationDate());
        bindString(stmt, 5, value.getTransactionId());
        bindString(stmt, 6, value.getMenuId());
        bindString(stmt, 7, value.getMenuName());
        bindString(stmt, 8, value.getMenuIcon());
        // Stored as 1 or 0, the values matched by is_unread = 1 in the count queries and set by
        // saveId's is_unread = 0.
        stmt.bindLong(9, value.isUnread() ? 1 : 0);
        // local_date orders getAll and is the cutoff for deleteNotificationsBefore.
        stmt.bindLong(10, value.getLocalDate());
      }
    };
    this.__preparedStmtOfDeleteAllPlants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM plant";
      }
    };
    this.__preparedStmtOfDeleteAllLanguages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM language";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM notification";
      }
    };
    this.__preparedStmtOfDeleteNotificationsBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The ? is bound by execute from the Long cutoff.
        return "DELETE FROM notification WHERE local_date < ?";
      }
    };
    this.__preparedStmtOfSaveId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The ? is bound by execute from the menu id string.
        return "UPDATE notification SET is_unread = 0 WHERE menu_id = ?";
      }
    };
  }

  /**
   * Android's statement bindString does not accept null, so null values go through bindNull
   * instead.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertPlants(final List<PlantDTO> plants) {
    __db.assertNotSuspendingTransaction();
    // The whole list commits together: if any row throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back every row of the list. For example, with three plants and a
    // failure on the third, none are stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlantDTO.insert(plants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLanguages(final List<LanguageDTO> languages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as insertPlants.
      __insertionAdapterOfLanguageDTO.insert(languages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertNotifications(final List<NotificationDTO> notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as insertPlants.
      __insertionAdapterOfNotificationDTO.insert(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs one shared statement, with its arguments bound from 1 on, in a transaction.
  private void execute(final SharedSQLiteStatement statement, final Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    // A Long argument binds as an integer and anything else is cast to String, so
    // deleteNotificationsBefore's long (autoboxed) binds as a number and saveId's id binds as text
    // or NULL; any other type throws ClassCastException.
    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof Long) {
        _stmt.bindLong(i + 1, (Long) args[i]);
      } else {
        bindString(_stmt, i + 1, (String) args[i]);
      }
    }
    // Binding happens before the transaction opens; only the update itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement for reuse even when the update throws.
      statement.release(_stmt);
    }
  }

  @Override
  public void deleteAllPlants() {
    // With no arguments, the bind loop in execute does nothing.
    execute(__preparedStmtOfDeleteAllPlants);
  }

  @Override
  public void deleteAllLanguages() {
    execute(__preparedStmtOfDeleteAllLanguages);
  }

  @Override
  public void clear() {
    execute(__preparedStmtOfClear);
  }

  @Override
  public void clearNotifications() {
    execute(__preparedStmtOfClear);
  }

  @Override
  public void deleteNotificationsBefore(final long date) {
    // The comparison is strict: with date 1000, a row at 999 is deleted and a row at 1000 is kept.
    execute(__preparedStmtOfDeleteNotificationsBefore, date);
  }

  @Override
  public void saveId(final String menuId) {
    // A null menuId binds NULL, and menu_id = NULL matches no row in SQL, so nothing is marked
    // read.
    execute(__preparedStmtOfSaveId, menuId);
  }

  @Override
  public List<PlantDTO> getAllPlants() {
    return queryPlants(RoomSQLiteQuery.acquire("SELECT * FROM plant", 0));
  }

  @Override
  public List<PlantDTO> getPlants() {
    // Runs the same query as getAllPlants.
    return queryPlants(RoomSQLiteQuery.acquire("SELECT * FROM plant", 0));
  }

  @Override
  public PlantDTO getPlant(final int plantId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM plant WHERE plant_id = ?", 1);
    _statement.bindLong(1, plantId);
    final List<PlantDTO> _result = queryPlants(_statement);
    // Returns null when no row has this id, otherwise the first row read.
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<PlantDTO> queryPlants(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory; rows are read directly while the
    // query stays open.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, so the column order of SELECT * does not matter, and a
      // missing column throws instead of reading a wrong slot.
      final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "plant_id");
      final int _cursorIndexOfPlantName = CursorUtil.getColumnIndexOrThrow(_cursor, "plant_name");
      final int _cursorIndexOfPlantImage = CursorUtil.getColumnIndexOrThrow(_cursor, "plant_image");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "language_code");
      final int _cursorIndexOfLanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "language_name");
      final int _cursorIndexOfSideMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "side_menu");
      final List<PlantDTO> _result = new ArrayList<PlantDTO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The isNull check matters because getInt returns 0 for NULL, which would give a language
        // id of 0.
        final Integer _tmpLanguageId = _cursor.isNull(_cursorIndexOfLanguageId) ? null : _cursor.getInt(_cursorIndexOfLanguageId);
        _result.add(new PlantDTO(_cursor.getInt(_cursorIndexOfPlantId), _cursor.getString(_cursorIndexOfPlantName),
            _cursor.getString(_cursorIndexOfPlantImage), _tmpLanguageId, _cursor.getString(_cursorIndexOfLanguageCode),
            _cursor.getString(_cursorIndexOfLanguageName), SideMenuConverter.toList(_cursor.getString(_cursorIndexOfSideMenu))));
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LanguageDTO> getLanguages() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM language", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<LanguageDTO> _result = new ArrayList<LanguageDTO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // id is read with getInt, so a NULL id would come back as 0.
        _result.add(new LanguageDTO(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfCode), _cursor.getString(_cursorIndexOfName)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationDTO> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification ORDER BY local_date DESC", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_id");
      final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_name");
      final int _cursorIndexOfMenuIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_icon");
      final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unread");
      final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "local_date");
      final List<NotificationDTO> _result = new ArrayList<NotificationDTO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // is_unread is turned back into a boolean with any non-zero value meaning unread, matching
        // the 1 or 0 written on insert.
        _result.add(new NotificationDTO(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle),
            _cursor.getString(_cursorIndexOfDescription), _cursor.getString(_cursorIndexOfDate),
            _cursor.getString(_cursorIndexOfTransactionId), _cursor.getString(_cursorIndexOfMenuId),
            _cursor.getString(_cursorIndexOfMenuName), _cursor.getString(_cursorIndexOfMenuIcon),
            _cursor.getInt(_cursorIndexOfIsUnread) != 0, _cursor.getLong(_cursorIndexOfLocalDate)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getNotificationCount() {
    return count(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notification WHERE is_unread = 1", 0));
  }

  @Override
  public int countForMenu(final String menuId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notification WHERE menu_id = ? AND is_unread = 1", 1);
    // A null menuId binds NULL, so the count is 0.
    if (menuId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, menuId);
    }
    return count(_statement);
  }

  private int count(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) returns one row even for an empty table; the fallback 0 only covers a cursor with
      // no rows.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
