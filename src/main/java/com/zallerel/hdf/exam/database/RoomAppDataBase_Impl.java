/*
 * Implements a Room database over twelve question tables. It builds the SQLite open helper around
 * a QuestionDbDelegate and hands out one lazily created instance of each DAO. It also declares the
 * converters those DAOs need and the tables Room watches for changes, and it can wipe every table
 * at once. Static helpers let the delegate reach protected RoomDatabase state. The same table
 * names appear in clearAllTables and createInvalidationTracker, so a new table has to be added to
 * both.
 */
package com.zallerel.hdf.exam.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zallerel.hdf.exam.database.dao.ChapterDao;
import com.zallerel.hdf.exam.database.dao.ChapterDao_Impl;
import com.zallerel.hdf.exam.database.dao.ExamConfigDao;
import com.zallerel.hdf.exam.database.dao.ExamConfigDao_Impl;
import com.zallerel.hdf.exam.database.dao.MistakesDao;
import com.zallerel.hdf.exam.database.dao.MistakesDao_Impl;
import com.zallerel.hdf.exam.database.dao.QuestionCollectDao;
import com.zallerel.hdf.exam.database.dao.QuestionCollectDao_Impl;
import com.zallerel.hdf.exam.database.dao.QuestionDao;
import com.zallerel.hdf.exam.database.dao.QuestionDao_Impl;
import com.zallerel.hdf.exam.database.dao.QuestionErrorDao;
import com.zallerel.hdf.exam.database.dao.QuestionErrorDao_Impl;
import com.zallerel.hdf.exam.database.dao.QuestionSheetDao;
import com.zallerel.hdf.exam.database.dao.QuestionSheetDao_Impl;
import com.zallerel.hdf.exam.database.dao.SyncRecordDao;
import com.zallerel.hdf.exam.database.dao.SyncRecordDao_Impl;

import app.database.QuestionDbDelegate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomAppDataBase_Impl extends RoomAppDataBase {
  // Volatile so that a DAO built inside a getter's lock is seen fully built by threads that read
  // it on the unlocked fast path; the same holds for the other seven DAO fields.
  public volatile QuestionDao _questionDao;

  public volatile ChapterDao _chapterDao;

  public volatile QuestionErrorDao _questionErrorDao;

  public volatile MistakesDao _mistakesDao;

  public volatile QuestionCollectDao _questionCollectDao;

  public volatile QuestionSheetDao _questionSheetDao;

  public volatile ExamConfigDao _examConfigDao;

  public volatile SyncRecordDao _syncRecordDao;

  // QuestionDbDelegate lives in another package: these hand it the protected state of RoomDatabase.
  public static List<RoomDatabase.Callback> getCallbacks1(RoomAppDataBase_Impl db) {
    // Returns the live callback list itself, not a copy, so the delegate can call the registered
    // callbacks; getCallbacks1 to getCallbacks9 all return this same list.
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks2(RoomAppDataBase_Impl db) {
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks3(RoomAppDataBase_Impl db) {
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks4(RoomAppDataBase_Impl db) {
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks5(RoomAppDataBase_Impl db) {
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks6(RoomAppDataBase_Impl db) {
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks7(RoomAppDataBase_Impl db) {
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks8(RoomAppDataBase_Impl db) {
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks9(RoomAppDataBase_Impl db) {
    return db.mCallbacks;
  }

  public static void setDatabase(RoomAppDataBase_Impl db, SupportSQLiteDatabase database) {
    // Stores the database the delegate has opened on this instance.
    db.mDatabase = database;
  }

  public static void initInvalidationTracker(RoomAppDataBase_Impl db, SupportSQLiteDatabase database) {
    // Forwards to the protected tracker setup so it can run on the freshly opened database.
    db.internalInitInvalidationTracker(database);
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper receives the delegate and two fixed hash strings, and runs the delegate's
    // create, open and migration steps when SQLite opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new QuestionDbDelegate(this, 2), "1b971215af7907158a548e7ab4ebcc78", "52cb2d3b25295161b2d912f6c0217ee0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the SQLite implementation; the file name also comes
    // from the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so Room has none to run for this database.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each of the eight DAO interfaces to the converter classes its implementation reports,
    // so Room can check that every one was supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(QuestionDao.class, QuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChapterDao.class, ChapterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionErrorDao.class, QuestionErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MistakesDao.class, MistakesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionCollectDao.class, QuestionCollectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionSheetDao.class, QuestionSheetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExamConfigDao.class, ExamConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncRecordDao.class, SyncRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public QuestionDao getQuestionDao() {
    // Unlocked fast path for later calls. The first call takes the lock on this, and the second
    // check inside stops two racing threads from each building a DAO. The other seven getters
    // follow the same pattern, each with its own field.
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }

  @Override
  public ChapterDao getChapterDao() {
    if (_chapterDao != null) {
      return _chapterDao;
    } else {
      synchronized(this) {
        if(_chapterDao == null) {
          _chapterDao = new ChapterDao_Impl(this);
        }
        return _chapterDao;
      }
    }
  }

  @Override
  public QuestionErrorDao getErrorDao() {
    if (_questionErrorDao != null) {
      return _questionErrorDao;
    } else {
      synchronized(this) {
        if(_questionErrorDao == null) {
          _questionErrorDao = new QuestionErrorDao_Impl(this);
        }
        return _questionErrorDao;
      }
    }
  }

  @Override
  public MistakesDao getMistakesDao() {
    if (_mistakesDao != null) {
      return _mistakesDao;
    } else {
      synchronized(this) {
        if(_mistakesDao == null) {
          _mistakesDao = new MistakesDao_Impl(this);
        }
        return _mistakesDao;
      }
    }
  }

  @Override
  public QuestionCollectDao getCollectDao() {
    if (_questionCollectDao != null) {
      return _questionCollectDao;
    } else {
      synchronized(this) {
        if(_questionCollectDao == null) {
          _questionCollectDao = new QuestionCollectDao_Impl(this);
        }
        return _questionCollectDao;
      }
    }
  }

  @Override
  public QuestionSheetDao getQuestionSheetDao() {
    if (_questionSheetDao != null) {
      return _questionSheetDao;
    } else {
      synchronized(this) {
        if(_questionSheetDao == null) {
          _questionSheetDao = new QuestionSheetDao_Impl(this);
        }
        return _questionSheetDao;
      }
    }
  }

  @Override
  public ExamConfigDao getExamConfigDao() {
    if (_examConfigDao != null) {
      return _examConfigDao;
    } else {
      synchronized(this) {
        if(_examConfigDao == null) {
          _examConfigDao = new ExamConfigDao_Impl(this);
        }
        return _examConfigDao;
      }
    }
  }

  @Override
  public SyncRecordDao getSyncDao() {
    if (_syncRecordDao != null) {
      return _syncRecordDao;
    } else {
      synchronized(this) {
        if(_syncRecordDao == null) {
          _syncRecordDao = new SyncRecordDao_Impl(this);
        }
        return _syncRecordDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All twelve deletes run in one transaction: if any DELETE throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_question`");
      _db.execSQL("DELETE FROM `t_question_chapter`");
      _db.execSQL("DELETE FROM `t_question_sheet_answer`");
      _db.execSQL("DELETE FROM `t_question_sheet`");
      _db.execSQL("DELETE FROM `t_question_audio`");
      _db.execSQL("DELETE FROM `t_question_collect`");
      _db.execSQL("DELETE FROM `t_question_error_config`");
      _db.execSQL("DELETE FROM `t_question_error`");
      _db.execSQL("DELETE FROM `t_question_option`");
      _db.execSQL("DELETE FROM `t_question_error_rule_config`");
      _db.execSQL("DELETE FROM `t_question_sync_record`");
      _db.execSQL("DELETE FROM `t_question_mistakes`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete: the checkpoint copies write-ahead log pages into the main
      // file, and the cursor is closed at once to free it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open, for example when clearAllTables was called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no shadow tables or views to map onto the tables below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Room notifies observers of these twelve tables when they change; the list matches the tables
    // cleared in clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_question","t_question_chapter","t_question_sheet_answer","t_question_sheet","t_question_audio","t_question_collect","t_question_error_config","t_question_error","t_question_option","t_question_error_rule_config","t_question_sync_record","t_question_mistakes");
  }
}
