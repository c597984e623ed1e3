/*
 * Stores and reads a user's wrongly answered questions in the t_question_error SQLite table
 * through Room. The constructor builds one reusable adapter or shared statement per kind of write,
 * all on the same RoomDatabase. The public methods bind their arguments and run that statement
 * inside a transaction, which commits only once setTransactionSuccessful is reached. Every entity
 * write goes through __bind, every fixed DELETE through __update, and every row read through
 * __readList, so column order and null handling each live in one place. All methods block and
 * first check that they are not running inside a suspending transaction.
 */
package com.zallerel.hdf.exam.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallerel.hdf.exam.database.entity.QuestionErrorEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionErrorDao_Impl extends QuestionErrorDao {
  // Shared by every adapter and statement below, and each one compiles its SQL against this
  // database.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<QuestionErrorEntity> __insertionAdapterOfQuestionErrorEntity;

  public final EntityInsertionAdapter<QuestionErrorEntity> __insertionAdapterOfQuestionErrorEntity_1;

  public final EntityDeletionOrUpdateAdapter<QuestionErrorEntity> __deletionAdapterOfQuestionErrorEntity;

  public final EntityDeletionOrUpdateAdapter<QuestionErrorEntity> __updateAdapterOfQuestionErrorEntity;

  public final SharedSQLiteStatement __preparedStmtOfRemoveError;

  public final SharedSQLiteStatement __preparedStmtOfCleanError;

  public final SharedSQLiteStatement __preparedStmtOfDeleteError;

  public final SharedSQLiteStatement __preparedStmtOfCleanErrorByRule;

  public QuestionErrorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert that keeps the existing row on a conflict. saveErrorList uses it.
    this.__insertionAdapterOfQuestionErrorEntity = new EntityInsertionAdapter<QuestionErrorEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `t_question_error` (`question_id_error`,`userId`,`subjectId`,`chapterId`,`timestamp`,`rightNum`,`uuid`,`source`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionErrorEntity value) {
        __bind(stmt, value);
      }
    };
    // Insert that overwrites the conflicting row, used by saveErrorListReplace. It has the same
    // eight columns and the same binding as the ignoring adapter, and differs only in the conflict
    // clause.
    this.__insertionAdapterOfQuestionErrorEntity_1 = new EntityInsertionAdapter<QuestionErrorEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_question_error` (`question_id_error`,`userId`,`subjectId`,`chapterId`,`timestamp`,`rightNum`,`uuid`,`source`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionErrorEntity value) {
        __bind(stmt, value);
      }
    };
    // Deletes by question_id_error and userId alone, so the other fields of the passed entity do
    // not affect which row goes.
    this.__deletionAdapterOfQuestionErrorEntity = new EntityDeletionOrUpdateAdapter<QuestionErrorEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_question_error` WHERE `question_id_error` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionErrorEntity value) {
        stmt.bindLong(1, value.getQuestionId());
        stmt.bindLong(2, value.getUserId());
      }
    };
    // Placeholders 1 to 8 take the new values through __bind, and 9 to 10 take the WHERE key, all
    // read from the same entity. So an entity with questionId 5 and userId 7 updates the row (5,
    // 7) and leaves its key as it was.
    this.__updateAdapterOfQuestionErrorEntity = new EntityDeletionOrUpdateAdapter<QuestionErrorEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_question_error` SET `question_id_error` = ?,`userId` = ?,`subjectId` = ?,`chapterId` = ?,`timestamp` = ?,`rightNum` = ?,`uuid` = ?,`source` = ? WHERE `question_id_error` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionErrorEntity value) {
        __bind(stmt, value);
        stmt.bindLong(9, value.getQuestionId());
        stmt.bindLong(10, value.getUserId());
      }
    };
    // Each shared statement holds one compiled statement, which __update borrows with acquire and
    // hands back with release.
    this.__preparedStmtOfRemoveError = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM t_question_error WHERE question_id_error=? AND userId=?";
      }
    };
    // cleanError and deleteError compile the same DELETE text, each in its own shared statement.
    this.__preparedStmtOfCleanError = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM t_question_error WHERE subjectId=? AND userId=?";
      }
    };
    this.__preparedStmtOfDeleteError = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM t_question_error WHERE subjectId=? AND userId=?";
      }
    };
    // This is the only statement with a third placeholder, so its caller must pass a non-null
    // _arg3 to __update.
    this.__preparedStmtOfCleanErrorByRule = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM t_question_error WHERE subjectId=? AND userId=? AND rightNum=?";
      }
    };
  }

  // Fills placeholders 1 to 8 in the column order of the INSERT and UPDATE texts above, and every
  // adapter relies on that order matching. A null uuid or source is written as SQL NULL rather
  // than as a string.
  private static void __bind(SupportSQLiteStatement stmt, QuestionErrorEntity value) {
    stmt.bindLong(1, value.getQuestionId());
    stmt.bindLong(2, value.getUserId());
    stmt.bindLong(3, value.getSubjectId());
    stmt.bindLong(4, value.getChapterId());
    stmt.bindLong(5, value.getTimestamp());
    stmt.bindLong(6, value.getRightNum());
    if (value.getUuid() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getUuid());
    }
    if (value.getSource() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getSource());
    }
  }

  @Override
  public List<Long> saveErrorList(final List<QuestionErrorEntity> questionErrorEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // a failure part-way through the list keeps none of it.
    try {
      // With OR IGNORE, a row that already exists is left unchanged and its slot in the returned
      // list holds -1. For example, three entities where the second already exists give [id, -1,
      // id].
      List<Long> _result = __insertionAdapterOfQuestionErrorEntity.insertAndReturnIdsList(questionErrorEntityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> saveErrorListReplace(final List<QuestionErrorEntity> questionErrorEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same single-transaction pattern, but a conflicting row is replaced, so each slot holds the
      // id of the newly written row.
      List<Long> _result = __insertionAdapterOfQuestionErrorEntity_1.insertAndReturnIdsList(questionErrorEntityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeError(final QuestionErrorEntity questionErrorEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which this overload drops.
      __deletionAdapterOfQuestionErrorEntity.handle(questionErrorEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateError(final QuestionErrorEntity questionErrorEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 0 when no row has this questionId and userId, and 1 when one was updated.
      _total +=__updateAdapterOfQuestionErrorEntity.handle(questionErrorEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeError(final long questionId, final long userId) {
    // The row count is discarded, so removing a pair that is not stored does nothing.
    __update(__preparedStmtOfRemoveError, questionId, userId, null);
  }

  @Override
  public int cleanError(final long subjectId, final long userId) {
    return __update(__preparedStmtOfCleanError, subjectId, userId, null);
  }

  @Override
  public int deleteError(final long subjectId, final long userId) {
    return __update(__preparedStmtOfDeleteError, subjectId, userId, null);
  }

  @Override
  public int cleanErrorByRule(final long subjectId, final long userId, final int num) {
    // num is widened to Long so that placeholder 3 gets bound. Passing null here would leave it
    // unbound.
    return __update(__preparedStmtOfCleanErrorByRule, subjectId, userId, (long) num);
  }

  // Runs one of the shared DELETE statements and returns the number of deleted rows. The first two
  // arguments fill placeholders 1 and 2, and a non-null _arg3 fills placeholder 3. In the finally
  // block the transaction ends before the statement is released, and both happen even when
  // execution throws.
  private int __update(final SharedSQLiteStatement _shared, final long _arg1, final long _arg2, final Long _arg3) {
    __db.assertNotSuspendingTransaction();
    // acquire reuses the one compiled statement when no other caller holds it, so binding must
    // happen between acquire and release.
    final SupportSQLiteStatement _stmt = _shared.acquire();
    _stmt.bindLong(1, _arg1);
    _stmt.bindLong(2, _arg2);
    if (_arg3 != null) {
      _stmt.bindLong(3, _arg3);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      _shared.release(_stmt);
    }
  }

  @Override
  public int deleteErrorById(final long subjectId, final long userId, final List<Long> questionIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM t_question_error WHERE subjectId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND question_id_error IN (");
    final int _inputSize = questionIds.size();
    // An empty list appends no placeholders, producing "IN ()".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    for (Long _item : questionIds) {
      // A null id is bound as NULL, which an SQL IN list never matches, so that entry deletes
      // nothing.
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

  @Override
  public List<QuestionErrorEntity> getErrorList(final long subjectId, final long userId) {
    // All of the user's rows in the subject, or an empty list when none match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_question_error WHERE subjectId=? and userId=?", 2);
    _statement.bindLong(1, subjectId);
    _statement.bindLong(2, userId);
    return __readList(_statement);
  }

  @Override
  public List<QuestionErrorEntity> getErrorList(final long subjectId, final long userId, final int rightNum) {
    // Narrows the result to rows whose rightNum equals the given count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_question_error WHERE subjectId=? and userId=? AND rightNum=?", 3);
    _statement.bindLong(1, subjectId);
    _statement.bindLong(2, userId);
    _statement.bindLong(3, rightNum);
    return __readList(_statement);
  }

  @Override
  public List<QuestionErrorEntity> getErrorListByMenuId(final long subjectId, final long userId, final long menuId) {
    // menuId is matched against the chapterId column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_question_error WHERE subjectId=? and userId=? AND chapterId=?", 3);
    _statement.bindLong(1, subjectId);
    _statement.bindLong(2, userId);
    _statement.bindLong(3, menuId);
    return __readList(_statement);
  }

  @Override
  public List<QuestionErrorEntity> getErrorListUnSync(final long subjectId, final long userId) {
    // Unsynced means uuid is NULL or empty. Both cases are checked because __bind writes NULL for
    // a null uuid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_question_error WHERE subjectId=? and userId=? AND (uuid IS NULL OR uuid='')", 2);
    _statement.bindLong(1, subjectId);
    _statement.bindLong(2, userId);
    return __readList(_statement);
  }

  @Override
  public int getErrorNumForChapter(final long chapterId, final long userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM t_question_error WHERE chapterId=? AND userId=?", 2);
    _statement.bindLong(1, chapterId);
    _statement.bindLong(2, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) yields one row, and 0 is returned only if the cursor has none.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      // Closing the cursor and releasing the query in finally returns the pooled RoomSQLiteQuery
      // even on failure.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuestionErrorEntity getErrorInfo(final long subjectId, final long userId, final long questionId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_question_error WHERE subjectId=? AND userId=? AND question_id_error=?", 3);
    _statement.bindLong(1, subjectId);
    _statement.bindLong(2, userId);
    _statement.bindLong(3, questionId);
    final List<QuestionErrorEntity> _list = __readList(_statement);
    // Reads through the list path and keeps only the first row, returning null when no row
    // matches.
    return _list.isEmpty() ? null : _list.get(0);
  }

  // Maps every row of the query to an entity, then always closes the cursor and releases the
  // pooled query, so callers must not reuse _statement afterwards. getColumnIndexOrThrow looks the
  // columns up once by name before the loop and fails fast if the query lacks one of the eight.
  private List<QuestionErrorEntity> __readList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id_error");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRightNum = CursorUtil.getColumnIndexOrThrow(_cursor, "rightNum");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      // getCount sizes the list up front so rows are appended without regrowth.
      final List<QuestionErrorEntity> _result = new ArrayList<QuestionErrorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // NULL uuid and source come back as null, mirroring how __bind writes them.
        final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
        final String _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource);
        _result.add(new QuestionErrorEntity(_cursor.getLong(_cursorIndexOfQuestionId),_cursor.getLong(_cursorIndexOfUserId),_cursor.getLong(_cursorIndexOfSubjectId),_cursor.getLong(_cursorIndexOfChapterId),_cursor.getLong(_cursorIndexOfTimestamp),_cursor.getInt(_cursorIndexOfRightNum),_tmpUuid,_tmpSource));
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
