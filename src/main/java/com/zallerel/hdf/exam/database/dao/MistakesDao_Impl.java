/*
 * Keeps question rows in t_question_mistakes, each tagged by fromType as 'C' or 'W', and lets
 * callers add, list and delete them per subject and user through Room. Inserts go through one
 * adapter using INSERT OR IGNORE. Single-question and whole-scope deletes use
 * SharedSQLiteStatement objects that are reused between calls, while the list delete builds its
 * SQL on each call because its placeholder count varies. Every write runs in its own transaction
 * on the RoomDatabase given to the constructor. Every read maps cursor rows back into
 * MistakesDeleteEntity objects.
 */
package com.zallerel.hdf.exam.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallerel.hdf.exam.database.entity.MistakesDeleteEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MistakesDao_Impl extends MistakesDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<MistakesDeleteEntity> __insertionAdapterOfMistakesDeleteEntity;

  public final SharedSQLiteStatement __preparedStmtOfMoveOutCollect;

  public final SharedSQLiteStatement __preparedStmtOfCleanAll;

  public final SharedSQLiteStatement __preparedStmtOfMoveOutError;

  public MistakesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding order matches the column list in createQuery; fromType is the only nullable value
    // bound here, so a null is bound as SQL NULL rather than passed to bindString.
    this.__insertionAdapterOfMistakesDeleteEntity = new EntityInsertionAdapter<MistakesDeleteEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `t_question_mistakes` (`subjectId`,`userId`,`questionId`,`fromType`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MistakesDeleteEntity value) {
        stmt.bindLong(1, value.getSubjectId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getQuestionId());
        if (value.getFromType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFromType());
        }
      }
    };
    // Removes one question's 'C' row for the given subject and user; the three placeholders are
    // bound in the order subjectId, userId, questionId.
    this.__preparedStmtOfMoveOutCollect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_question_mistakes WHERE subjectId=? AND userId=? AND questionId=? AND fromType='C'";
        return _query;
      }
    };
    // Unlike the other two deletes, this one ignores fromType and questionId, so it removes rows
    // of both types for the subject and user.
    this.__preparedStmtOfCleanAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_question_mistakes WHERE subjectId=? AND userId=?";
        return _query;
      }
    };
    this.__preparedStmtOfMoveOutError = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_question_mistakes WHERE subjectId=? AND userId=? AND questionId=? AND fromType='W'";
        return _query;
      }
    };
  }

  @Override
  public long addMistakes(final MistakesDeleteEntity mistakes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMistakesDeleteEntity.insertAndReturnId(mistakes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int moveOutCollect(final long subjectId, final long userId, final long questionId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction begins and released only after
    // endTransaction, so it is handed back even when the delete throws; the result is the number
    // of rows deleted, 0 when nothing matched.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMoveOutCollect.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMoveOutCollect.release(_stmt);
    }
  }

  @Override
  public int moveOutError(final long subjectId, final long userId, final long questionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMoveOutError.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMoveOutError.release(_stmt);
    }
  }

  @Override
  public int cleanAll(final long subjectId, final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanAll.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanAll.release(_stmt);
    }
  }

  @Override
  public List<Long> addMistakes(final List<MistakesDeleteEntity> mistakesList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMistakesDeleteEntity.insertAndReturnIdsList(mistakesList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MistakesDeleteEntity> getCollectDeleteList(final long subjectId, final long userId) {
    final String _sql = "SELECT * FROM t_question_mistakes WHERE subjectId=? AND userId=? AND fromType='C'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
      // The list is presized to the cursor's row count; moveToNext starts before the first row, so
      // each matching row is visited once.
      final List<MistakesDeleteEntity> _result = new ArrayList<MistakesDeleteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MistakesDeleteEntity _item;
        final long _tmpSubjectId;
        _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpQuestionId;
        _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
        final String _tmpFromType;
        // The null check keeps a NULL fromType as null in the entity instead of relying on
        // getString for a NULL column.
        if (_cursor.isNull(_cursorIndexOfFromType)) {
          _tmpFromType = null;
        } else {
          _tmpFromType = _cursor.getString(_cursorIndexOfFromType);
        }
        _item = new MistakesDeleteEntity(_tmpSubjectId,_tmpUserId,_tmpQuestionId,_tmpFromType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MistakesDeleteEntity> getErrorDeleteList(final long subjectId, final long userId) {
    final String _sql = "SELECT * FROM t_question_mistakes WHERE subjectId=? AND userId=? AND fromType='W'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
      final List<MistakesDeleteEntity> _result = new ArrayList<MistakesDeleteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MistakesDeleteEntity _item;
        final long _tmpSubjectId;
        _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpQuestionId;
        _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
        final String _tmpFromType;
        if (_cursor.isNull(_cursorIndexOfFromType)) {
          _tmpFromType = null;
        } else {
          _tmpFromType = _cursor.getString(_cursorIndexOfFromType);
        }
        _item = new MistakesDeleteEntity(_tmpSubjectId,_tmpUserId,_tmpQuestionId,_tmpFromType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int moveOutError(final long subjectId, final long userId, final List<Long> questions) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM t_question_mistakes WHERE subjectId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND questionId IN (");
    final int _inputSize = questions.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND fromType='W'");
    final String _sql = _stringBuilder.toString();
    // This statement is compiled fresh for each call and is not shared, unlike the single-question
    // deletes.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    for (Long _item : questions) {
      // A null element is bound as SQL NULL, which matches no questionId in an IN comparison, so
      // it removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that these queries need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
