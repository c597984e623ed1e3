/*
 * Room database implementation for the edu_user_area_v1 table. createOpenHelper builds the SQLite
 * helper from Room's configuration with AddressOpenHelperDelegate at schema version 1.
 * createInvalidationTracker watches that one table, and addressDao creates a single AddressDaoImpl
 * on first use. The static accessors give AddressOpenHelperDelegate access to RoomDatabase's
 * protected callback list, its database field and its invalidation tracker setup.
 */
package com.zallerel.module_public.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.address.AddressDao;
import app.address.AddressDaoImpl;
import app.address.AddressOpenHelperDelegate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database for the area table (written in the form Room generates, since the
 * annotation processor is not run); the schema lives in AddressOpenHelperDelegate.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressDatabase_Impl extends AddressDatabase {
  // volatile so that the unlocked read in addressDao sees a fully built instance that another
  // thread published.
  private volatile AddressDao _addressDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; the hash must match the one AddressOpenHelperDelegate writes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new AddressOpenHelperDelegate(this, 1), "a9a3659f28660dbf5aa3a45cd673721c", "a9a3659f28660dbf5aa3a45cd673721c");
    // The helper takes its database name and context from Room's configuration and routes create,
    // open and upgrade events to _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration picks the concrete helper; this method only supplies the
    // settings.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps start empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only this table is tracked, so only writes to it notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "edu_user_area_v1");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so it commits as one unit.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `edu_user_area_v1`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletion into the main file.
      // The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when clearAllTables is called within another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the converters it declares, so Room can check that each one was
    // supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AddressDao.class, AddressDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AddressDao addressDao() {
    // Double-checked locking. The fast path skips the lock once the DAO is set, and the second
    // check inside synchronized stops two threads from each building a DAO.
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDaoImpl(this);
        }
        return _addressDao;
      }
    }
  }

  // Accessors for AddressOpenHelperDelegate, which lives in another package and cannot reach the
  // protected members of RoomDatabase itself.

  public static List<RoomDatabase.Callback> getCreateCallbacks(AddressDatabase_Impl database) {
    // Each of the callback accessors below returns the same mCallbacks list from RoomDatabase, the
    // callbacks registered on the builder.
    return database.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCreateCallbackList(AddressDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCreateCallbackItems(AddressDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getDropCallbacks(AddressDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getDropCallbackList(AddressDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getDropCallbackItems(AddressDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getOpenCallbacks(AddressDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getOpenCallbackList(AddressDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getOpenCallbackItems(AddressDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static void setDatabase(AddressDatabase_Impl database, SupportSQLiteDatabase db) {
    // Stores the opened SQLite database in RoomDatabase's protected mDatabase field.
    database.mDatabase = db;
  }

  public static void initInvalidationTracker(AddressDatabase_Impl database, SupportSQLiteDatabase db) {
    // Starts invalidation tracking on the given database handle.
    database.internalInitInvalidationTracker(db);
  }
}
