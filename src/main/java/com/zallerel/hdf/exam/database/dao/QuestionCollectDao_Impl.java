/*
 * Stores each user's collected questions in t_question_collect, with chapter and subject ids for
 * grouping and a uuid that may be null or empty. A single save ignores a conflicting row, while a
 * list save replaces it. The three fixed two-argument deletes share one helper that binds both
 * longs, runs in a transaction and returns the changed-row count. Reads go through one row reader
 * and one count reader, each of which closes its cursor and releases its query when done.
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

import com.zallerel.hdf.exam.database.entity.QuestionCollectEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionCollectDao_Impl extends QuestionCollectDao {
  public final RoomDatabase __db;

  // OR IGNORE: a new row that conflicts with a stored one is dropped, and the stored row is kept
  // unchanged.
  public final EntityInsertionAdapter<QuestionCollectEntity> __insertionAdapterOfQuestionCollectEntity;

  // OR REPLACE: a conflicting stored row is overwritten, so a list save refreshes the timestamp
  // and uuid of rows already present.
  public final EntityInsertionAdapter<QuestionCollectEntity> __insertionAdapterOfQuestionCollectEntity_1;

  // Matches on userId and question_id only; the other fields of the passed entity play no part.
  public final EntityDeletionOrUpdateAdapter<QuestionCollectEntity> __deletionAdapterOfQuestionCollectEntity;

  public final SharedSQLiteStatement __preparedStmtOfRemoveCollect;

  public final SharedSQLiteStatement __preparedStmtOfDeleteCollect;

  public final SharedSQLiteStatement __preparedStmtOfCleanCollect;

  public QuestionCollectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionCollectEntity = new EntityInsertionAdapter<QuestionCollectEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `t_question_collect` (`userId`,`question_id`,`chapterId`,`subjectId`,`timestamp`,`uuid`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionCollectEntity value) {
        __bind(stmt, value);
      }
    };
    this.__insertionAdapterOfQuestionCollectEntity_1 = new EntityInsertionAdapter<QuestionCollectEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_question_collect` (`userId`,`question_id`,`chapterId`,`subjectId`,`timestamp`,`uuid`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionCollectEntity value) {
        __bind(stmt, value);
      }
    };
    this.__deletionAdapterOfQuestionCollectEntity = new EntityDeletionOrUpdateAdapter<QuestionCollectEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_question_collect` WHERE `userId` = ? AND `question_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionCollectEntity value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getQuestionId());
      }
    };
    this.__preparedStmtOfRemoveCollect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bind order is question_id then userId, which is the order removeCollect passes its
        // arguments to __update.
        return "DELETE FROM t_question_collect WHERE question_id=? AND userId=?";
      }
    };
    this.__preparedStmtOfDeleteCollect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes all of one user's collected questions in one subject.
        return "DELETE FROM t_question_collect WHERE subjectId=? AND userId=?";
      }
    };
    this.__preparedStmtOfCleanCollect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same statement text as the one above.
        return "DELETE FROM t_question_collect WHERE subjectId=? AND userId=?";
      }
    };
  }

  // uuid is the only nullable field here; the four ids and the timestamp are bound as longs.
  private static void __bind(SupportSQLiteStatement stmt, QuestionCollectEntity value) {
    stmt.bindLong(1, value.getUserId());
    stmt.bindLong(2, value.getQuestionId());
    stmt.bindLong(3, value.getChapterId());
    stmt.bindLong(4, value.getSubjectId());
    stmt.bindLong(5, value.getTimestamp());
    if (value.getUuid() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getUuid());
    }
  }

  @Override
  public long saveCollect(final QuestionCollectEntity questionCollectEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. When OR IGNORE skips the row, nothing is inserted and Android
      // reports -1.
      long _result = __insertionAdapterOfQuestionCollectEntity.insertAndReturnId(questionCollectEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> saveCollectList(final List<QuestionCollectEntity> questionCollectEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input entity, in input order. The whole list is written in one
      // transaction, so a failure part way through rolls all of it back.
      List<Long> _result = __insertionAdapterOfQuestionCollectEntity_1.insertAndReturnIdsList(questionCollectEntityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeCollect(final QuestionCollectEntity questionCollectEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is 0 when nothing matched.
      _total +=__deletionAdapterOfQuestionCollectEntity.handle(questionCollectEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeCollect(final long questionId, final long userId) {
    // The count returned by __update is discarded here.
    __update(__preparedStmtOfRemoveCollect, questionId, userId);
  }

  @Override
  public int deleteCollect(final long subjectId, final long userId) {
    // Returns how many rows were removed.
    return __update(__preparedStmtOfDeleteCollect, subjectId, userId);
  }

  @Override
  public int cleanCollect(final long subjectId, final long userId) {
    return __update(__preparedStmtOfCleanCollect, subjectId, userId);
  }

  // _arg1 and _arg2 fill parameters 1 and 2 in that order, so each caller must pass them in the
  // order its SQL names the columns.
  private int __update(final SharedSQLiteStatement _shared, final long _arg1, final long _arg2) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = _shared.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, _arg1);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, _arg2);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the shared statement to its pool even on failure.
      _shared.release(_stmt);
    }
  }

  @Override
  public int deleteCollectById(final long subjectId, final long userId, final List<Long> questionIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built at run time because its length depends on questionIds. Three ids give
    // "question_id IN (?,?,?)", bound at indices 3, 4 and 5 after subjectId at 1 and userId at 2.
    _stringBuilder.append("DELETE FROM t_question_collect WHERE subjectId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND question_id IN (");
    final int _inputSize = questionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the SQL text changes with the list size, so there is no
    // shared statement to release afterwards.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    for (Long _item : questionIds) {
      // A null id is bound as NULL, which IN never matches, so that entry deletes nothing.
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
  public QuestionCollectEntity getCollect(final long userId, final long questionId) {
    // Returns null when the user has not collected this question.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_question_collect WHERE userId=? AND question_id=?", 2);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, questionId);
    final List<QuestionCollectEntity> _list = __readList(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public int getCollectNumForChapter(final long chapterId, final long userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM t_question_collect WHERE chapterId=? AND userId=?", 2);
    _statement.bindLong(1, chapterId);
    _statement.bindLong(2, userId);
    // COUNT(*) yields one row, so this returns that number, which is 0 when nothing matches.
    return __readCount(_statement);
  }

  @Override
  public int getCollectNum(final long subjectId, final long userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM t_question_collect WHERE subjectId=? AND userId=? ", 2);
    _statement.bindLong(1, subjectId);
    _statement.bindLong(2, userId);
    return __readCount(_statement);
  }

  @Override
  public List<QuestionCollectEntity> getCollectList(final long subjectId, final long userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_question_collect WHERE subjectId=? and userId=?", 2);
    _statement.bindLong(1, subjectId);
    _statement.bindLong(2, userId);
    return __readList(_statement);
  }

  @Override
  public List<QuestionCollectEntity> getCollectListByMenuId(final long subjectId, final long userId, final long menuId) {
    // Narrows getCollectList to the one chapter id passed as menuId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_question_collect WHERE subjectId=? and userId=? AND chapterId=?", 3);
    _statement.bindLong(1, subjectId);
    _statement.bindLong(2, userId);
    _statement.bindLong(3, menuId);
    return __readList(_statement);
  }

  @Override
  public List<QuestionCollectEntity> getCollectListUnSync(final long subjectId, final long userId) {
    // Selects rows whose uuid is NULL or the empty string; both tests are needed because NULL
    // never equals ''.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_question_collect WHERE subjectId=? and userId=? AND (uuid is null or uuid='')", 2);
    _statement.bindLong(1, subjectId);
    _statement.bindLong(2, userId);
    return __readList(_statement);
  }

  private int __readCount(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Falls back to 0 if the query yields no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<QuestionCollectEntity> __readList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name, so the order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final List<QuestionCollectEntity> _result = new ArrayList<QuestionCollectEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpUuid;
        // uuid is checked for NULL first, so a NULL column gives a null field rather than relying
        // on getString.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        // The constructor order is userId, question_id, chapterId, subjectId, timestamp, uuid, the
        // same order as the columns in the insert SQL.
        _result.add(new QuestionCollectEntity(_cursor.getLong(_cursorIndexOfUserId),_cursor.getLong(_cursorIndexOfQuestionId),_cursor.getLong(_cursorIndexOfChapterId),_cursor.getLong(_cursorIndexOfSubjectId),_cursor.getLong(_cursorIndexOfTimestamp),_tmpUuid));
      }
      return _result;
    } finally {
      // The cursor and query are freed even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, since every column maps to a plain long or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
