/*
 * Writes and reads error-rule rows in the t_question_error_rule_config table through Room. setRule
 * writes a whole ErrorRuleEntity with INSERT OR REPLACE inside its own transaction. getRule looks
 * rows up by subjectId and userId and rebuilds the entity from the cursor. Both methods share the
 * RoomDatabase passed to the constructor, and setRule reuses the insertion adapter built there.
 */
package com.zallerel.hdf.exam.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExamConfigDao_Impl extends ExamConfigDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ErrorRuleEntity> __insertionAdapterOfErrorRuleEntity;

  public ExamConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once and reused by every setRule call; bind fills the four placeholders
    // in the column order of createQuery, so the two must change together.
    this.__insertionAdapterOfErrorRuleEntity = new EntityInsertionAdapter<ErrorRuleEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_question_error_rule_config` (`id`,`num`,`subjectId`,`userId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorRuleEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNum());
        stmt.bindLong(3, value.getSubjectId());
        stmt.bindLong(4, value.getUserId());
      }
    };
  }

  @Override
  public long setRule(final ErrorRuleEntity rule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfErrorRuleEntity.insertAndReturnId(rule);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ErrorRuleEntity getRule(final long subjectId, final long userId) {
    final String _sql = "SELECT * FROM t_question_error_rule_config WHERE subjectId=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final ErrorRuleEntity _result;
      // When several rows match, only the first one the cursor yields is used; with no match the
      // method returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        final long _tmpSubjectId;
        _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        // The constructor takes only num, subjectId and userId, so the id is read separately and
        // set afterwards.
        _result = new ErrorRuleEntity(_tmpNum,_tmpSubjectId,_tmpUserId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when mapping
      // throws, for example when a column is missing.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
