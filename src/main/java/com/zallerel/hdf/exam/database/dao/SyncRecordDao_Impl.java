/*
 * Stores sync records holding subjectId, userId, syncTime, syncType and version in
 * t_question_sync_record. addRecord writes through an OR REPLACE insert in its own transaction.
 * The two getters run a filtered SELECT that __readOne turns into one entity or null. syncType 0
 * rows are looked up by subject alone, and syncType 1 rows by subject and user.
 */
package com.zallerel.hdf.exam.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallerel.hdf.exam.database.entity.SyncRecordEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncRecordDao_Impl extends SyncRecordDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SyncRecordEntity> __insertionAdapterOfSyncRecordEntity;

  public SyncRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncRecordEntity = new EntityInsertionAdapter<SyncRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that conflicts on a unique key, so adding again for the same
        // key replaces the record instead of failing.
        return "INSERT OR REPLACE INTO `t_question_sync_record` (`subjectId`,`userId`,`syncTime`,`syncType`,`version`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncRecordEntity value) {
        stmt.bindLong(1, value.getSubjectId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getSyncTime());
        stmt.bindLong(4, value.getSyncType());
        stmt.bindLong(5, value.getVersion());
      }
    };
  }

  @Override
  public long addRecord(final SyncRecordEntity recordEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written record. An exception before setTransactionSuccessful
      // rolls the insert back.
      long _result = __insertionAdapterOfSyncRecordEntity.insertAndReturnId(recordEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SyncRecordEntity getLastQuestionRecord(final long subjectId) {
    // Matches syncType 0 rows of the subject regardless of userId.
    final String _sql = "SELECT * FROM t_question_sync_record WHERE subjectId=? AND syncType=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    return __readOne(_statement);
  }

  @Override
  public SyncRecordEntity getLastRecord(final long subjectId, final long userId) {
    // syncType 1 rows are kept per user, so both subjectId and userId are bound.
    final String _sql = "SELECT * FROM t_question_sync_record WHERE subjectId=? AND userId=? AND syncType=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    return __readOne(_statement);
  }

  // Reads only the first row the cursor returns, or null when nothing matches. It always closes
  // the cursor and releases the pooled query.
  private SyncRecordEntity __readOne(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfSyncType = CursorUtil.getColumnIndexOrThrow(_cursor, "syncType");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final SyncRecordEntity _result;
      if(_cursor.moveToFirst()) {
        // The constructor arguments follow the column order subjectId, userId, syncTime, syncType,
        // version.
        _result = new SyncRecordEntity(_cursor.getLong(_cursorIndexOfSubjectId),_cursor.getLong(_cursorIndexOfUserId),_cursor.getLong(_cursorIndexOfSyncTime),_cursor.getInt(_cursorIndexOfSyncType),_cursor.getLong(_cursorIndexOfVersion));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
