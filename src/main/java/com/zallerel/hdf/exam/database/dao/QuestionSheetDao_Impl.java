/*
 * Stores and reads exam answer sheets and their per-question answers in two SQLite tables,
 * t_question_sheet and t_question_sheet_answer, through Room's RoomDatabase. Entities go to the
 * database through insert and update adapters that map each getter to a numbered placeholder, and
 * come back through cursor loops that rebuild them column by column in the same order. Every write
 * runs inside its own transaction opened and closed in the method, while reads run as single
 * pooled queries that release their cursor and statement in a finally block. The two tables are
 * linked only by a sheet id string: answer rows carry it in answer_sheet_id, and sheet rows carry
 * it in sheet_id. List-valued fill answers pass through StringListConverter on both the write and
 * the read path.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallerel.hdf.exam.database.entity.QuestionAnswerEntity;
import com.zallerel.hdf.exam.database.entity.QuestionAnswerSheetEntity;

import app.database.converter.StringListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete data access object whose every method talks to the single database held in __db; the
 * adapters and prepared statements are built once in the constructor and reused by all later
 * calls, so the instance is meant to live as long as that database.
 */
public final class QuestionSheetDao_Impl extends QuestionSheetDao {
  /**
   * Database handle used for every query, transaction and adapter in this class; all adapters and
   * shared statements below are bound to this same instance, so they must not be used with another
   * database.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole sheet rows with INSERT OR REPLACE; used by saveSheet and saveSheetList, which
   * both run it inside a transaction.
   */
  public final EntityInsertionAdapter<QuestionAnswerSheetEntity> __insertionAdapterOfQuestionAnswerSheetEntity;

  /**
   * Writes whole answer rows with INSERT OR REPLACE; used only by saveSheetQuestionList.
   */
  public final EntityInsertionAdapter<QuestionAnswerEntity> __insertionAdapterOfQuestionAnswerEntity;

  /**
   * Rewrites every column of one sheet row located by its sheet_id; used by updateSheet, whose
   * return value is the number of rows it touched.
   */
  public final EntityDeletionOrUpdateAdapter<QuestionAnswerSheetEntity> __updateAdapterOfQuestionAnswerSheetEntity;

  /**
   * Rewrites every column of one answer row located by the pair of answer_sheet_id and
   * question_id_answer; used by updateQuestionAnswer.
   */
  public final EntityDeletionOrUpdateAdapter<QuestionAnswerEntity> __updateAdapterOfQuestionAnswerEntity;

  /**
   * Reusable compiled UPDATE that sets the start time and blanks uuid for one sheet; acquired and
   * released by updateSheetStartTime on each call.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSheetStartTime;

  /**
   * Reusable compiled DELETE for one sheet row; it touches only t_question_sheet, not the answers
   * of that sheet.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteSheetById;

  /**
   * Reusable compiled DELETE that removes every answer row belonging to one sheet id; it leaves
   * the sheet row itself in place.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteSheetQuestionAnswer;

  /**
   * Converter instance shared by the answer adapters and the answer readers; it turns the
   * fill-answer lists into one string column and back, so writing and reading must go through the
   * same converter for the values to round-trip.
   */
  public final StringListConverter __roomConvert = new StringListConverter();

  /**
   * Builds all adapters and shared statements against the given database; none of them compiles
   * SQL here, they only hold the query text that is used when a statement is first needed.
   */
  public QuestionSheetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the 18 sheet fields to the 18 placeholders in the column order of the query below; a
    // new field on the entity needs a new column here, a new placeholder and a renumbering of
    // every later bind index.
    this.__insertionAdapterOfQuestionAnswerSheetEntity = new EntityInsertionAdapter<QuestionAnswerSheetEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means saving a sheet whose key already exists deletes the old row and writes
        // the new one instead of failing, so saveSheet doubles as an upsert for whole rows.
        return "INSERT OR REPLACE INTO `t_question_sheet` (`sheet_id`,`subjectId`,`paperId`,`type`,`userId`,`createTime`,`startAnswerTime`,`finishAnswerTime`,`totalQuestionNum`,`answerTime`,`score`,`rightRate`,`errorQuestionNum`,`rightQuestionNum`,`answerNum`,`sheetName`,`lastAnsweredQuestionId`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionAnswerSheetEntity value) {
        // Nullable string fields are bound as SQL NULL rather than passed through, since a string
        // bind is given the value directly and the null check keeps the placeholder well defined.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Numeric fields are primitives on the entity, so they are bound without a null check;
        // index 2 here must stay in step with the second column name, subjectId, in the INSERT
        // text.
        stmt.bindLong(2, value.getSubjectId());
        stmt.bindLong(3, value.getPaperId());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getUserId());
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.getStartAnswerTime());
        stmt.bindLong(8, value.getFinishAnswerTime());
        stmt.bindLong(9, value.getTotalQuestionNum());
        stmt.bindLong(10, value.getAnswerTime());
        // Score and rightRate are the only floating-point sheet columns and are bound as doubles;
        // every other number on the sheet goes in as a long, including the int counters.
        stmt.bindDouble(11, value.getScore());
        stmt.bindDouble(12, value.getRightRate());
        stmt.bindLong(13, value.getErrorQuestionNum());
        stmt.bindLong(14, value.getRightQuestionNum());
        stmt.bindLong(15, value.getAnswerNum());
        // sheetName at index 16 is optional; a null name becomes a NULL column that the readers
        // turn back into a null string.
        if (value.getSheetName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSheetName());
        }
        stmt.bindLong(17, value.getLastAnsweredQuestionId());
        // uuid at index 18 may be null; several queries below treat NULL, an empty string or 0 in
        // this column alike when selecting sheets.
        if (value.getUuid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUuid());
        }
      }
    };
    // Binds the 11 answer fields to the placeholders of the answer INSERT in column order; index 1
    // is the owning sheet id that links the row back to t_question_sheet.
    this.__insertionAdapterOfQuestionAnswerEntity = new EntityInsertionAdapter<QuestionAnswerEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a second save of the same sheet and question replace the earlier answer
        // row rather than raise a constraint error.
        return "INSERT OR REPLACE INTO `t_question_sheet_answer` (`answer_sheet_id`,`question_id_answer`,`rightAnswer`,`userAnswer`,`isRight`,`qstType`,`fillAnswer`,`userFillAnswer`,`score`,`parentQuestionId`,`audioFilePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionAnswerEntity value) {
        // The sheet id is a string that may be null; a null id is stored as NULL, and such a row
        // is never matched by the equality lookups on answer_sheet_id below.
        if (value.getSheetId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSheetId());
        }
        stmt.bindLong(2, value.getQuestionId());
        if (value.getRightAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRightAnswer());
        }
        if (value.getUserAnswer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserAnswer());
        }
        // isRight is a nullable string, not a boolean; getSheetAnswerCount later counts only rows
        // where this column is neither NULL nor an empty string.
        if (value.isRight() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.isRight());
        }
        stmt.bindLong(6, value.getQstType());
        // The fill-answer list is flattened to one string by the shared converter; when the
        // converter yields null the column is stored as NULL, and stringToList reverses this on
        // read.
        final String _tmp = __roomConvert.listToString(value.getFillAnswer());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // Same flattening for the user's fill answers at index 8; both list columns must use the
        // converter in the same direction on write and read.
        final String _tmp_1 = __roomConvert.listToString(value.getUserFillAnswer());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // Per-question score is stored as a double, matching the double read back in the answer
        // readers.
        stmt.bindDouble(9, value.getScore());
        // parentQuestionId of 0 marks a top-level answer for getSheetQuestionList; any other value
        // groups the row under that parent for getSheetQuestionListByParentId.
        stmt.bindLong(10, value.getParentQuestionId());
        if (value.getAudioFilePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAudioFilePath());
        }
      }
    };
    // Binds 19 placeholders: the 18 SET values in the same order as the insert adapter, then the
    // sheet id again for the WHERE clause.
    this.__updateAdapterOfQuestionAnswerSheetEntity = new EntityDeletionOrUpdateAdapter<QuestionAnswerSheetEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values would clash with a unique constraint on
        // another row, that other row is removed instead of the update failing.
        return "UPDATE OR REPLACE `t_question_sheet` SET `sheet_id` = ?,`subjectId` = ?,`paperId` = ?,`type` = ?,`userId` = ?,`createTime` = ?,`startAnswerTime` = ?,`finishAnswerTime` = ?,`totalQuestionNum` = ?,`answerTime` = ?,`score` = ?,`rightRate` = ?,`errorQuestionNum` = ?,`rightQuestionNum` = ?,`answerNum` = ?,`sheetName` = ?,`lastAnsweredQuestionId` = ?,`uuid` = ? WHERE `sheet_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionAnswerSheetEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getSubjectId());
        stmt.bindLong(3, value.getPaperId());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getUserId());
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.getStartAnswerTime());
        stmt.bindLong(8, value.getFinishAnswerTime());
        stmt.bindLong(9, value.getTotalQuestionNum());
        stmt.bindLong(10, value.getAnswerTime());
        stmt.bindDouble(11, value.getScore());
        stmt.bindDouble(12, value.getRightRate());
        stmt.bindLong(13, value.getErrorQuestionNum());
        stmt.bindLong(14, value.getRightQuestionNum());
        stmt.bindLong(15, value.getAnswerNum());
        if (value.getSheetName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSheetName());
        }
        stmt.bindLong(17, value.getLastAnsweredQuestionId());
        if (value.getUuid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUuid());
        }
        // Index 19 feeds the WHERE clause with the same id written at index 1, so the SET of
        // sheet_id never changes the key; to move a sheet to a new id this adapter cannot be used.
        // A sheet whose id is null binds NULL here and so matches no row, leaving the update count
        // at 0.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
      }
    };
    // Binds 13 placeholders: the 11 SET values as in the insert adapter, then the sheet id and
    // question id again for the two-column WHERE clause.
    this.__updateAdapterOfQuestionAnswerEntity = new EntityDeletionOrUpdateAdapter<QuestionAnswerEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are located by the pair of answer_sheet_id and question_id_answer, so one sheet can
        // hold many answers and one question id can appear under many sheets.
        return "UPDATE OR REPLACE `t_question_sheet_answer` SET `answer_sheet_id` = ?,`question_id_answer` = ?,`rightAnswer` = ?,`userAnswer` = ?,`isRight` = ?,`qstType` = ?,`fillAnswer` = ?,`userFillAnswer` = ?,`score` = ?,`parentQuestionId` = ?,`audioFilePath` = ? WHERE `answer_sheet_id` = ? AND `question_id_answer` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionAnswerEntity value) {
        if (value.getSheetId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSheetId());
        }
        stmt.bindLong(2, value.getQuestionId());
        if (value.getRightAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRightAnswer());
        }
        if (value.getUserAnswer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserAnswer());
        }
        if (value.isRight() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.isRight());
        }
        stmt.bindLong(6, value.getQstType());
        final String _tmp = __roomConvert.listToString(value.getFillAnswer());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1 = __roomConvert.listToString(value.getUserFillAnswer());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        stmt.bindDouble(9, value.getScore());
        stmt.bindLong(10, value.getParentQuestionId());
        if (value.getAudioFilePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAudioFilePath());
        }
        // The WHERE sheet id repeats the value bound at index 1, so the key columns are rewritten
        // with themselves and the update only changes the other nine columns.
        if (value.getSheetId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSheetId());
        }
        // Question id at 13 completes the key; if no row has this sheet and question pair, nothing
        // is updated and the method reports 0.
        stmt.bindLong(13, value.getQuestionId());
      }
    };
    // Shared statement behind updateSheetStartTime; placeholder 1 is the time and placeholder 2 is
    // the sheet id.
    this.__preparedStmtOfUpdateSheetStartTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clearing uuid to an empty string puts the sheet into the uuid='' branch used by
        // getChapterUnSyncSheet and getChapterUnFinishAndSyncSheet, so a type 0 sheet whose start
        // time is reset shows up there again.
        final String _query = "UPDATE t_question_sheet SET startAnswerTime=?, uuid='' WHERE sheet_id=?";
        return _query;
      }
    };
    // Shared statement behind deleteSheetById with a single sheet id placeholder.
    this.__preparedStmtOfDeleteSheetById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_question_sheet WHERE sheet_id=?";
        return _query;
      }
    };
    // Shared statement behind deleteSheetQuestionAnswer; it removes every answer row whose
    // answer_sheet_id equals the bound value.
    this.__preparedStmtOfDeleteSheetQuestionAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_question_sheet_answer WHERE answer_sheet_id=?";
        return _query;
      }
    };
  }

  /**
   * Reports no converter classes that the database must supply, because the only converter used
   * here is created directly in the __roomConvert field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces one sheet and returns the row id reported by the insert; the whole write
   * is rolled back if the adapter throws.
   */
  @Override
  public long saveSheet(final QuestionAnswerSheetEntity sheet) {
    // Blocking calls are refused while a suspending transaction is active on this database, so the
    // method must be called outside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the OR REPLACE insert; on a key conflict the returned id belongs to the newly written
      // row, not the replaced one.
      final long _result = __insertionAdapterOfQuestionAnswerSheetEntity.insertAndReturnId(sheet);
      // Marking success before endTransaction is what commits; if the insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always closes the transaction, whether the insert succeeded or threw, so the database is
      // not left inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces many sheets in one transaction and returns one row id per element in list
   * order; an exception on any element rolls back the whole batch. An empty list commits an empty
   * transaction and returns an empty list.
   */
  @Override
  public List<Long> saveSheetList(final List<QuestionAnswerSheetEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfQuestionAnswerSheetEntity.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces many answer rows in one transaction, returning row ids in list order; all
   * of them are written or none are.
   */
  @Override
  public List<Long> saveSheetQuestionList(final List<QuestionAnswerEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfQuestionAnswerEntity.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites one sheet found by its id and returns the number of rows changed, which is 1 when the
   * id exists and 0 otherwise.
   */
  @Override
  public int updateSheet(final QuestionAnswerSheetEntity sheet) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The adapter returns the affected-row count; adding it to _total starting at 0 gives the
      // method's result for a single entity.
      _total +=__updateAdapterOfQuestionAnswerSheetEntity.handle(sheet);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites one answer row found by its sheet id and question id and returns the changed-row
   * count, 0 when the pair is absent.
   */
  @Override
  public int updateQuestionAnswer(final QuestionAnswerEntity entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Single-entity update, so the total is just the adapter's count for this one row.
      _total +=__updateAdapterOfQuestionAnswerEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the start time of one sheet and blanks its uuid, returning how many rows matched the id:
   * 1 for an existing sheet, 0 otherwise.
   */
  @Override
  public int updateSheetStartTime(final String sheetId, final long time) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in the finally block below;
    // every acquire must be matched by a release so the compiled statement can be handed out
    // again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSheetStartTime.acquire();
    int _argIndex = 1;
    // Placeholder order follows the SQL text: the time comes first, then the sheet id for the
    // WHERE clause.
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    // A null sheet id binds NULL, and sheet_id=NULL matches no row in SQL, so the call changes
    // nothing and returns 0.
    if (sheetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sheetId);
    }
    // The transaction is opened only after binding, so binding errors never leave a transaction
    // open.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, which becomes the method result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is returned for reuse even when execution
      // threw.
      __preparedStmtOfUpdateSheetStartTime.release(_stmt);
    }
  }

  /**
   * Deletes one sheet row by id and returns the number removed; answers stored under that id stay
   * until deleteSheetQuestionAnswer is called with the same id.
   */
  @Override
  public int deleteSheetById(final String sheetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSheetById.acquire();
    int _argIndex = 1;
    // A null id binds NULL and deletes nothing, because the equality test never matches NULL.
    if (sheetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sheetId);
    }
    __db.beginTransaction();
    try {
      // The deleted-row count is returned so callers can tell whether the sheet existed, 1 or 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSheetById.release(_stmt);
    }
  }

  /**
   * Deletes every answer row under one sheet id without reporting how many went; the sheet row
   * itself is left for deleteSheetById.
   */
  @Override
  public void deleteSheetQuestionAnswer(final String sheetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSheetQuestionAnswer.acquire();
    int _argIndex = 1;
    if (sheetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sheetId);
    }
    __db.beginTransaction();
    try {
      // The count from executeUpdateDelete is discarded because the method returns nothing; an id
      // with no answers simply commits a no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSheetQuestionAnswer.release(_stmt);
    }
  }

  /**
   * Returns the ids of every type 0 sheet for the given subject and user, in no guaranteed order
   * since the query has no ORDER BY; an empty list when none match.
   */
  @Override
  public List<String> getChapterAll(final long subjectId, final long userId) {
    final String _sql = "SELECT sheet_id FROM t_question_sheet WHERE subjectId=? AND userId=? AND type=0";
    // Acquires a pooled query with two argument slots, matching the two placeholders; the slot
    // count must change with the placeholder count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // Checked before running the query, so a call from inside a suspending transaction fails
    // without touching the database.
    __db.assertNotSuspendingTransaction();
    // Runs the query without sorting or cancellation; the cursor is closed and the pooled query
    // released in the finally block whatever happens.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count so it does not need to grow while the rows are
      // copied.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only column selected, so it is read by position; a NULL id is kept as a
        // null list element rather than skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the same rows that getChapterAll lists, so for unchanged data the result equals that
   * list's size.
   */
  @Override
  public int getChapterAllSize(final long subjectId, final long userId) {
    final String _sql = "SELECT COUNT(*) FROM t_question_sheet WHERE subjectId=? AND userId=? AND type=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even when nothing matches, giving 0; the else branch returns 0
      // only if the cursor has no row at all.
      if (_cursor.moveToFirst()) {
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

  /**
   * Returns the ids of the user's sheets in the subject whose finishAnswerTime is not 0, of any
   * type, with no guaranteed order.
   */
  @Override
  public List<String> getFinishList(final long subjectId, final long userId) {
    // Unlike the chapter queries there is no type filter here, so finished sheets of every type
    // are included.
    final String _sql = "SELECT sheet_id FROM t_question_sheet WHERE subjectId=? AND userId=? AND finishAnswerTime!=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the same rows as getFinishList, returning 0 when none match.
   */
  @Override
  public int getFinishSize(final long subjectId, final long userId) {
    final String _sql = "SELECT COUNT(*) FROM t_question_sheet WHERE subjectId=? AND userId=? AND finishAnswerTime!=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  /**
   * Returns ids of sheets that are not type 0 and still have finishAnswerTime 0 for the subject
   * and user.
   */
  @Override
  public List<String> getUnFinishList(final long subjectId, final long userId) {
    // The filter is type!=0, so type 0 sheets never appear here even when unfinished; for example
    // a type 0 sheet with finishAnswerTime 0 is counted by getChapterAll but not by this query.
    final String _sql = "SELECT sheet_id FROM t_question_sheet WHERE subjectId=? AND userId=? AND type!=0 AND finishAnswerTime=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows getUnFinishList would return, using the identical WHERE clause.
   */
  @Override
  public int getUnFinishSize(final long subjectId, final long userId) {
    final String _sql = "SELECT COUNT(*) FROM t_question_sheet WHERE subjectId=? AND userId=? AND type!=0 AND finishAnswerTime=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  /**
   * Returns the id of the type 0 sheet with the largest createTime for the subject and user, or
   * null when there is none.
   */
  @Override
  public String getChapterLast(final long subjectId, final long userId) {
    // LIMIT 1 after the descending sort keeps only the newest sheet; with equal createTime values,
    // which one wins is not fixed by the query.
    final String _sql = "SELECT sheet_id FROM t_question_sheet WHERE subjectId=? AND userId=? AND type=0 ORDER BY createTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Null is returned both when no row matches and when the matching row's id is NULL, so
      // callers cannot tell the two apart from the result.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the most recently started unfinished sheet, finishAnswerTime 0, for the exact subject,
   * user, paper and type, or null when none exists.
   */
  @Override
  public QuestionAnswerSheetEntity getChapterLastSheet(final long subjectId, final long userId,
      final long paperId, final int type) {
    // Four placeholders are bound in the order subjectId, userId, paperId, type, matching their
    // order in the WHERE clause; the sort on startAnswerTime picks the latest start.
    final String _sql = "SELECT * FROM t_question_sheet WHERE subjectId=? AND userId=? AND paperId=? AND type=? AND finishAnswerTime=0 ORDER BY startAnswerTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, paperId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name because SELECT * does not fix an order in code; a
      // renamed or missing column makes this throw instead of reading the wrong value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sheet_id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStartAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startAnswerTime");
      final int _cursorIndexOfFinishAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishAnswerTime");
      final int _cursorIndexOfTotalQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestionNum");
      final int _cursorIndexOfAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "answerTime");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfRightRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRate");
      final int _cursorIndexOfErrorQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "errorQuestionNum");
      final int _cursorIndexOfRightQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "rightQuestionNum");
      final int _cursorIndexOfAnswerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "answerNum");
      final int _cursorIndexOfSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "sheetName");
      final int _cursorIndexOfLastAnsweredQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAnsweredQuestionId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final QuestionAnswerSheetEntity _result;
      // Only the first row is read, which after LIMIT 1 is the sole row; no row leaves the result
      // null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        // Each nullable string column is checked for NULL first so a missing value becomes a Java
        // null; numeric columns are read directly into primitives.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpSubjectId;
        _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
        final long _tmpPaperId;
        _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpStartAnswerTime;
        _tmpStartAnswerTime = _cursor.getLong(_cursorIndexOfStartAnswerTime);
        final long _tmpFinishAnswerTime;
        _tmpFinishAnswerTime = _cursor.getLong(_cursorIndexOfFinishAnswerTime);
        final int _tmpTotalQuestionNum;
        _tmpTotalQuestionNum = _cursor.getInt(_cursorIndexOfTotalQuestionNum);
        final long _tmpAnswerTime;
        _tmpAnswerTime = _cursor.getLong(_cursorIndexOfAnswerTime);
        final double _tmpScore;
        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
        final double _tmpRightRate;
        _tmpRightRate = _cursor.getDouble(_cursorIndexOfRightRate);
        final int _tmpErrorQuestionNum;
        _tmpErrorQuestionNum = _cursor.getInt(_cursorIndexOfErrorQuestionNum);
        final int _tmpRightQuestionNum;
        _tmpRightQuestionNum = _cursor.getInt(_cursorIndexOfRightQuestionNum);
        final int _tmpAnswerNum;
        _tmpAnswerNum = _cursor.getInt(_cursorIndexOfAnswerNum);
        final String _tmpSheetName;
        if (_cursor.isNull(_cursorIndexOfSheetName)) {
          _tmpSheetName = null;
        } else {
          _tmpSheetName = _cursor.getString(_cursorIndexOfSheetName);
        }
        final long _tmpLastAnsweredQuestionId;
        _tmpLastAnsweredQuestionId = _cursor.getLong(_cursorIndexOfLastAnsweredQuestionId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        // Constructor arguments follow the entity's column order; adding a column means adding
        // both the index lookup above and the argument here in the right position.
        _result = new QuestionAnswerSheetEntity(_tmpId,_tmpSubjectId,_tmpPaperId,_tmpType,_tmpUserId,_tmpCreateTime,_tmpStartAnswerTime,_tmpFinishAnswerTime,_tmpTotalQuestionNum,_tmpAnswerTime,_tmpScore,_tmpRightRate,_tmpErrorQuestionNum,_tmpRightQuestionNum,_tmpAnswerNum,_tmpSheetName,_tmpLastAnsweredQuestionId,_tmpUuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the most recently started type 0 sheet that matches the paperId and userId
   * placeholders, finished or not, or null.
   */
  @Override
  public QuestionAnswerSheetEntity getChapterLastSheetBySubjectId(final long subjectId,
      final long userId) {
    // The first placeholder in this query is the paperId column, so the first argument is compared
    // with paperId; there is no finishAnswerTime filter.
    final String _sql = "SELECT * FROM t_question_sheet WHERE paperId=? AND userId=? AND type=0 ORDER BY startAnswerTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sheet_id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStartAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startAnswerTime");
      final int _cursorIndexOfFinishAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishAnswerTime");
      final int _cursorIndexOfTotalQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestionNum");
      final int _cursorIndexOfAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "answerTime");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfRightRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRate");
      final int _cursorIndexOfErrorQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "errorQuestionNum");
      final int _cursorIndexOfRightQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "rightQuestionNum");
      final int _cursorIndexOfAnswerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "answerNum");
      final int _cursorIndexOfSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "sheetName");
      final int _cursorIndexOfLastAnsweredQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAnsweredQuestionId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final QuestionAnswerSheetEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpSubjectId;
        _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
        final long _tmpPaperId;
        _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpStartAnswerTime;
        _tmpStartAnswerTime = _cursor.getLong(_cursorIndexOfStartAnswerTime);
        final long _tmpFinishAnswerTime;
        _tmpFinishAnswerTime = _cursor.getLong(_cursorIndexOfFinishAnswerTime);
        final int _tmpTotalQuestionNum;
        _tmpTotalQuestionNum = _cursor.getInt(_cursorIndexOfTotalQuestionNum);
        final long _tmpAnswerTime;
        _tmpAnswerTime = _cursor.getLong(_cursorIndexOfAnswerTime);
        final double _tmpScore;
        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
        final double _tmpRightRate;
        _tmpRightRate = _cursor.getDouble(_cursorIndexOfRightRate);
        final int _tmpErrorQuestionNum;
        _tmpErrorQuestionNum = _cursor.getInt(_cursorIndexOfErrorQuestionNum);
        final int _tmpRightQuestionNum;
        _tmpRightQuestionNum = _cursor.getInt(_cursorIndexOfRightQuestionNum);
        final int _tmpAnswerNum;
        _tmpAnswerNum = _cursor.getInt(_cursorIndexOfAnswerNum);
        final String _tmpSheetName;
        if (_cursor.isNull(_cursorIndexOfSheetName)) {
          _tmpSheetName = null;
        } else {
          _tmpSheetName = _cursor.getString(_cursorIndexOfSheetName);
        }
        final long _tmpLastAnsweredQuestionId;
        _tmpLastAnsweredQuestionId = _cursor.getLong(_cursorIndexOfLastAnsweredQuestionId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result = new QuestionAnswerSheetEntity(_tmpId,_tmpSubjectId,_tmpPaperId,_tmpType,_tmpUserId,_tmpCreateTime,_tmpStartAnswerTime,_tmpFinishAnswerTime,_tmpTotalQuestionNum,_tmpAnswerTime,_tmpScore,_tmpRightRate,_tmpErrorQuestionNum,_tmpRightQuestionNum,_tmpAnswerNum,_tmpSheetName,_tmpLastAnsweredQuestionId,_tmpUuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the most recently started type 0 sheet for the subject and user that still has
   * questions left, or null.
   */
  @Override
  public QuestionAnswerSheetEntity getLastAnswerSheetBySubject(final long subjectId,
      final long userId) {
    // answerNum < totalQuestionNum keeps only sheets with fewer answered than total questions; for
    // example 8 of 10 qualifies while 10 of 10 does not, regardless of finishAnswerTime.
    final String _sql = "SELECT * FROM t_question_sheet WHERE subjectId=? AND userId=? AND type=0 AND answerNum < totalQuestionNum ORDER BY startAnswerTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sheet_id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStartAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startAnswerTime");
      final int _cursorIndexOfFinishAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishAnswerTime");
      final int _cursorIndexOfTotalQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestionNum");
      final int _cursorIndexOfAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "answerTime");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfRightRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRate");
      final int _cursorIndexOfErrorQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "errorQuestionNum");
      final int _cursorIndexOfRightQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "rightQuestionNum");
      final int _cursorIndexOfAnswerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "answerNum");
      final int _cursorIndexOfSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "sheetName");
      final int _cursorIndexOfLastAnsweredQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAnsweredQuestionId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final QuestionAnswerSheetEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpSubjectId;
        _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
        final long _tmpPaperId;
        _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpStartAnswerTime;
        _tmpStartAnswerTime = _cursor.getLong(_cursorIndexOfStartAnswerTime);
        final long _tmpFinishAnswerTime;
        _tmpFinishAnswerTime = _cursor.getLong(_cursorIndexOfFinishAnswerTime);
        final int _tmpTotalQuestionNum;
        _tmpTotalQuestionNum = _cursor.getInt(_cursorIndexOfTotalQuestionNum);
        final long _tmpAnswerTime;
        _tmpAnswerTime = _cursor.getLong(_cursorIndexOfAnswerTime);
        final double _tmpScore;
        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
        final double _tmpRightRate;
        _tmpRightRate = _cursor.getDouble(_cursorIndexOfRightRate);
        final int _tmpErrorQuestionNum;
        _tmpErrorQuestionNum = _cursor.getInt(_cursorIndexOfErrorQuestionNum);
        final int _tmpRightQuestionNum;
        _tmpRightQuestionNum = _cursor.getInt(_cursorIndexOfRightQuestionNum);
        final int _tmpAnswerNum;
        _tmpAnswerNum = _cursor.getInt(_cursorIndexOfAnswerNum);
        final String _tmpSheetName;
        if (_cursor.isNull(_cursorIndexOfSheetName)) {
          _tmpSheetName = null;
        } else {
          _tmpSheetName = _cursor.getString(_cursorIndexOfSheetName);
        }
        final long _tmpLastAnsweredQuestionId;
        _tmpLastAnsweredQuestionId = _cursor.getLong(_cursorIndexOfLastAnsweredQuestionId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result = new QuestionAnswerSheetEntity(_tmpId,_tmpSubjectId,_tmpPaperId,_tmpType,_tmpUserId,_tmpCreateTime,_tmpStartAnswerTime,_tmpFinishAnswerTime,_tmpTotalQuestionNum,_tmpAnswerTime,_tmpScore,_tmpRightRate,_tmpErrorQuestionNum,_tmpRightQuestionNum,_tmpAnswerNum,_tmpSheetName,_tmpLastAnsweredQuestionId,_tmpUuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the most recently started sheet for the subject, user, paper and type whose
   * finishAnswerTime is greater than 0, or null when none is.
   */
  @Override
  public QuestionAnswerSheetEntity getChapterLastUnDoneSheet(final long subjectId, final long userId,
      final long paperId, final int type) {
    // finishAnswerTime > 0 selects sheets that have a finish time set, the opposite filter to
    // getChapterLastSheet, which requires 0.
    final String _sql = "SELECT * FROM t_question_sheet WHERE subjectId=? AND userId=? AND paperId=? AND type=? AND finishAnswerTime > 0 ORDER BY startAnswerTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, paperId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sheet_id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStartAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startAnswerTime");
      final int _cursorIndexOfFinishAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishAnswerTime");
      final int _cursorIndexOfTotalQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestionNum");
      final int _cursorIndexOfAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "answerTime");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfRightRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRate");
      final int _cursorIndexOfErrorQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "errorQuestionNum");
      final int _cursorIndexOfRightQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "rightQuestionNum");
      final int _cursorIndexOfAnswerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "answerNum");
      final int _cursorIndexOfSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "sheetName");
      final int _cursorIndexOfLastAnsweredQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAnsweredQuestionId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final QuestionAnswerSheetEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpSubjectId;
        _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
        final long _tmpPaperId;
        _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpStartAnswerTime;
        _tmpStartAnswerTime = _cursor.getLong(_cursorIndexOfStartAnswerTime);
        final long _tmpFinishAnswerTime;
        _tmpFinishAnswerTime = _cursor.getLong(_cursorIndexOfFinishAnswerTime);
        final int _tmpTotalQuestionNum;
        _tmpTotalQuestionNum = _cursor.getInt(_cursorIndexOfTotalQuestionNum);
        final long _tmpAnswerTime;
        _tmpAnswerTime = _cursor.getLong(_cursorIndexOfAnswerTime);
        final double _tmpScore;
        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
        final double _tmpRightRate;
        _tmpRightRate = _cursor.getDouble(_cursorIndexOfRightRate);
        final int _tmpErrorQuestionNum;
        _tmpErrorQuestionNum = _cursor.getInt(_cursorIndexOfErrorQuestionNum);
        final int _tmpRightQuestionNum;
        _tmpRightQuestionNum = _cursor.getInt(_cursorIndexOfRightQuestionNum);
        final int _tmpAnswerNum;
        _tmpAnswerNum = _cursor.getInt(_cursorIndexOfAnswerNum);
        final String _tmpSheetName;
        if (_cursor.isNull(_cursorIndexOfSheetName)) {
          _tmpSheetName = null;
        } else {
          _tmpSheetName = _cursor.getString(_cursorIndexOfSheetName);
        }
        final long _tmpLastAnsweredQuestionId;
        _tmpLastAnsweredQuestionId = _cursor.getLong(_cursorIndexOfLastAnsweredQuestionId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result = new QuestionAnswerSheetEntity(_tmpId,_tmpSubjectId,_tmpPaperId,_tmpType,_tmpUserId,_tmpCreateTime,_tmpStartAnswerTime,_tmpFinishAnswerTime,_tmpTotalQuestionNum,_tmpAnswerTime,_tmpScore,_tmpRightRate,_tmpErrorQuestionNum,_tmpRightQuestionNum,_tmpAnswerNum,_tmpSheetName,_tmpLastAnsweredQuestionId,_tmpUuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one sheet by id, or null when no row has that id.
   */
  @Override
  public QuestionAnswerSheetEntity getSheet(final String sheetId) {
    // The lookup is on sheet_id, the same column the update adapter and deletes use to locate a
    // sheet.
    final String _sql = "SELECT * FROM t_question_sheet WHERE sheet_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method returns null.
    if (sheetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sheetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sheet_id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStartAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startAnswerTime");
      final int _cursorIndexOfFinishAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishAnswerTime");
      final int _cursorIndexOfTotalQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestionNum");
      final int _cursorIndexOfAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "answerTime");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfRightRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRate");
      final int _cursorIndexOfErrorQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "errorQuestionNum");
      final int _cursorIndexOfRightQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "rightQuestionNum");
      final int _cursorIndexOfAnswerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "answerNum");
      final int _cursorIndexOfSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "sheetName");
      final int _cursorIndexOfLastAnsweredQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAnsweredQuestionId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final QuestionAnswerSheetEntity _result;
      // At most one row is expected for one id; only the first is read if more were present.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpSubjectId;
        _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
        final long _tmpPaperId;
        _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpStartAnswerTime;
        _tmpStartAnswerTime = _cursor.getLong(_cursorIndexOfStartAnswerTime);
        final long _tmpFinishAnswerTime;
        _tmpFinishAnswerTime = _cursor.getLong(_cursorIndexOfFinishAnswerTime);
        final int _tmpTotalQuestionNum;
        _tmpTotalQuestionNum = _cursor.getInt(_cursorIndexOfTotalQuestionNum);
        final long _tmpAnswerTime;
        _tmpAnswerTime = _cursor.getLong(_cursorIndexOfAnswerTime);
        final double _tmpScore;
        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
        final double _tmpRightRate;
        _tmpRightRate = _cursor.getDouble(_cursorIndexOfRightRate);
        final int _tmpErrorQuestionNum;
        _tmpErrorQuestionNum = _cursor.getInt(_cursorIndexOfErrorQuestionNum);
        final int _tmpRightQuestionNum;
        _tmpRightQuestionNum = _cursor.getInt(_cursorIndexOfRightQuestionNum);
        final int _tmpAnswerNum;
        _tmpAnswerNum = _cursor.getInt(_cursorIndexOfAnswerNum);
        final String _tmpSheetName;
        if (_cursor.isNull(_cursorIndexOfSheetName)) {
          _tmpSheetName = null;
        } else {
          _tmpSheetName = _cursor.getString(_cursorIndexOfSheetName);
        }
        final long _tmpLastAnsweredQuestionId;
        _tmpLastAnsweredQuestionId = _cursor.getLong(_cursorIndexOfLastAnsweredQuestionId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result = new QuestionAnswerSheetEntity(_tmpId,_tmpSubjectId,_tmpPaperId,_tmpType,_tmpUserId,_tmpCreateTime,_tmpStartAnswerTime,_tmpFinishAnswerTime,_tmpTotalQuestionNum,_tmpAnswerTime,_tmpScore,_tmpRightRate,_tmpErrorQuestionNum,_tmpRightQuestionNum,_tmpAnswerNum,_tmpSheetName,_tmpLastAnsweredQuestionId,_tmpUuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the top-level answers of one sheet, those with parentQuestionId 0, as entities; empty
   * when the sheet has none.
   */
  @Override
  public List<QuestionAnswerEntity> getSheetQuestionList(final String sheetId) {
    // parentQuestionId=0 separates top-level rows from child rows, which are fetched through
    // getSheetQuestionListByParentId.
    final String _sql = "SELECT * FROM t_question_sheet_answer WHERE answer_sheet_id=? AND parentQuestionId=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sheetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sheetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Answer columns are resolved by name once, before the loop, and the same positions are
      // reused for every row.
      final int _cursorIndexOfAnswerSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_sheet_id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id_answer");
      final int _cursorIndexOfRightAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "rightAnswer");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "isRight");
      final int _cursorIndexOfQstType = CursorUtil.getColumnIndexOrThrow(_cursor, "qstType");
      final int _cursorIndexOfFillAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "fillAnswer");
      final int _cursorIndexOfUserFillAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userFillAnswer");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfParentQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentQuestionId");
      final int _cursorIndexOfAudioFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFilePath");
      final List<QuestionAnswerEntity> _result = new ArrayList<QuestionAnswerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionAnswerEntity _item;
        final String _tmpAnswerSheetId;
        if (_cursor.isNull(_cursorIndexOfAnswerSheetId)) {
          _tmpAnswerSheetId = null;
        } else {
          _tmpAnswerSheetId = _cursor.getString(_cursorIndexOfAnswerSheetId);
        }
        final long _tmpQuestionId;
        _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
        final String _tmpRightAnswer;
        if (_cursor.isNull(_cursorIndexOfRightAnswer)) {
          _tmpRightAnswer = null;
        } else {
          _tmpRightAnswer = _cursor.getString(_cursorIndexOfRightAnswer);
        }
        final String _tmpUserAnswer;
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _tmpUserAnswer = null;
        } else {
          _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        final String _tmpRight;
        // isRight is read back as a string, the same type it was bound with on insert.
        if (_cursor.isNull(_cursorIndexOfRight)) {
          _tmpRight = null;
        } else {
          _tmpRight = _cursor.getString(_cursorIndexOfRight);
        }
        final int _tmpQstType;
        _tmpQstType = _cursor.getInt(_cursorIndexOfQstType);
        final List<String> _tmpFillAnswer;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFillAnswer)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFillAnswer);
        }
        // stringToList receives null when the column is NULL, so the converter decides what list,
        // if any, a missing value becomes.
        _tmpFillAnswer = __roomConvert.stringToList(_tmp);
        final List<String> _tmpUserFillAnswer;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserFillAnswer)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserFillAnswer);
        }
        // User fill answers take the same path through the converter as the expected fill answers
        // above.
        _tmpUserFillAnswer = __roomConvert.stringToList(_tmp_1);
        final double _tmpScore;
        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
        final long _tmpParentQuestionId;
        _tmpParentQuestionId = _cursor.getLong(_cursorIndexOfParentQuestionId);
        final String _tmpAudioFilePath;
        if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
          _tmpAudioFilePath = null;
        } else {
          _tmpAudioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
        }
        // Argument order here must match the order the answer adapters bind columns in, so each
        // field reads back into the slot it was written from.
        _item = new QuestionAnswerEntity(_tmpAnswerSheetId,_tmpQuestionId,_tmpRightAnswer,_tmpUserAnswer,_tmpRight,_tmpQstType,_tmpFillAnswer,_tmpUserFillAnswer,_tmpScore,_tmpParentQuestionId,_tmpAudioFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the answers of one sheet that sit under the given parent question id; passing 0 gives
   * the same rows as getSheetQuestionList.
   */
  @Override
  public List<QuestionAnswerEntity> getSheetQuestionListByParentId(final String sheetId,
      final long parentId) {
    // Both the sheet id and the parent id must match; a null sheet id binds NULL and yields an
    // empty list.
    final String _sql = "SELECT * FROM t_question_sheet_answer WHERE answer_sheet_id=? AND parentQuestionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sheetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sheetId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAnswerSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_sheet_id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id_answer");
      final int _cursorIndexOfRightAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "rightAnswer");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "isRight");
      final int _cursorIndexOfQstType = CursorUtil.getColumnIndexOrThrow(_cursor, "qstType");
      final int _cursorIndexOfFillAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "fillAnswer");
      final int _cursorIndexOfUserFillAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userFillAnswer");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfParentQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentQuestionId");
      final int _cursorIndexOfAudioFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFilePath");
      final List<QuestionAnswerEntity> _result = new ArrayList<QuestionAnswerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionAnswerEntity _item;
        final String _tmpAnswerSheetId;
        if (_cursor.isNull(_cursorIndexOfAnswerSheetId)) {
          _tmpAnswerSheetId = null;
        } else {
          _tmpAnswerSheetId = _cursor.getString(_cursorIndexOfAnswerSheetId);
        }
        final long _tmpQuestionId;
        _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
        final String _tmpRightAnswer;
        if (_cursor.isNull(_cursorIndexOfRightAnswer)) {
          _tmpRightAnswer = null;
        } else {
          _tmpRightAnswer = _cursor.getString(_cursorIndexOfRightAnswer);
        }
        final String _tmpUserAnswer;
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _tmpUserAnswer = null;
        } else {
          _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        final String _tmpRight;
        if (_cursor.isNull(_cursorIndexOfRight)) {
          _tmpRight = null;
        } else {
          _tmpRight = _cursor.getString(_cursorIndexOfRight);
        }
        final int _tmpQstType;
        _tmpQstType = _cursor.getInt(_cursorIndexOfQstType);
        final List<String> _tmpFillAnswer;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFillAnswer)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFillAnswer);
        }
        _tmpFillAnswer = __roomConvert.stringToList(_tmp);
        final List<String> _tmpUserFillAnswer;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserFillAnswer)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserFillAnswer);
        }
        _tmpUserFillAnswer = __roomConvert.stringToList(_tmp_1);
        final double _tmpScore;
        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
        final long _tmpParentQuestionId;
        _tmpParentQuestionId = _cursor.getLong(_cursorIndexOfParentQuestionId);
        final String _tmpAudioFilePath;
        if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
          _tmpAudioFilePath = null;
        } else {
          _tmpAudioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
        }
        _item = new QuestionAnswerEntity(_tmpAnswerSheetId,_tmpQuestionId,_tmpRightAnswer,_tmpUserAnswer,_tmpRight,_tmpQstType,_tmpFillAnswer,_tmpUserFillAnswer,_tmpScore,_tmpParentQuestionId,_tmpAudioFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every type 0 sheet for the subject and user that is either unfinished or lacks a
   * usable uuid, in no guaranteed order.
   */
  @Override
  public List<QuestionAnswerSheetEntity> getChapterUnFinishAndSyncSheet(final long subjectId,
      final long userId) {
    // A row qualifies when finishAnswerTime is 0 or when uuid is NULL, empty or 0; for example a
    // finished sheet with uuid 'x1' is excluded, while an unfinished sheet with that uuid is
    // included.
    final String _sql = "SELECT * FROM t_question_sheet WHERE subjectId=? AND userId=? AND type=0 AND (finishAnswerTime=0 OR uuid IS NULL OR uuid='' OR uuid=0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sheet_id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStartAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startAnswerTime");
      final int _cursorIndexOfFinishAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishAnswerTime");
      final int _cursorIndexOfTotalQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestionNum");
      final int _cursorIndexOfAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "answerTime");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfRightRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRate");
      final int _cursorIndexOfErrorQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "errorQuestionNum");
      final int _cursorIndexOfRightQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "rightQuestionNum");
      final int _cursorIndexOfAnswerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "answerNum");
      final int _cursorIndexOfSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "sheetName");
      final int _cursorIndexOfLastAnsweredQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAnsweredQuestionId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      // Every matching row becomes one entity; the list is empty when nothing matches.
      final List<QuestionAnswerSheetEntity> _result = new ArrayList<QuestionAnswerSheetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionAnswerSheetEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpSubjectId;
        _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
        final long _tmpPaperId;
        _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpStartAnswerTime;
        _tmpStartAnswerTime = _cursor.getLong(_cursorIndexOfStartAnswerTime);
        final long _tmpFinishAnswerTime;
        _tmpFinishAnswerTime = _cursor.getLong(_cursorIndexOfFinishAnswerTime);
        final int _tmpTotalQuestionNum;
        _tmpTotalQuestionNum = _cursor.getInt(_cursorIndexOfTotalQuestionNum);
        final long _tmpAnswerTime;
        _tmpAnswerTime = _cursor.getLong(_cursorIndexOfAnswerTime);
        final double _tmpScore;
        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
        final double _tmpRightRate;
        _tmpRightRate = _cursor.getDouble(_cursorIndexOfRightRate);
        final int _tmpErrorQuestionNum;
        _tmpErrorQuestionNum = _cursor.getInt(_cursorIndexOfErrorQuestionNum);
        final int _tmpRightQuestionNum;
        _tmpRightQuestionNum = _cursor.getInt(_cursorIndexOfRightQuestionNum);
        final int _tmpAnswerNum;
        _tmpAnswerNum = _cursor.getInt(_cursorIndexOfAnswerNum);
        final String _tmpSheetName;
        if (_cursor.isNull(_cursorIndexOfSheetName)) {
          _tmpSheetName = null;
        } else {
          _tmpSheetName = _cursor.getString(_cursorIndexOfSheetName);
        }
        final long _tmpLastAnsweredQuestionId;
        _tmpLastAnsweredQuestionId = _cursor.getLong(_cursorIndexOfLastAnsweredQuestionId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item = new QuestionAnswerSheetEntity(_tmpId,_tmpSubjectId,_tmpPaperId,_tmpType,_tmpUserId,_tmpCreateTime,_tmpStartAnswerTime,_tmpFinishAnswerTime,_tmpTotalQuestionNum,_tmpAnswerTime,_tmpScore,_tmpRightRate,_tmpErrorQuestionNum,_tmpRightQuestionNum,_tmpAnswerNum,_tmpSheetName,_tmpLastAnsweredQuestionId,_tmpUuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every type 0 sheet for the subject and user whose uuid is NULL, empty or 0, whatever
   * its finish state.
   */
  @Override
  public List<QuestionAnswerSheetEntity> getChapterUnSyncSheet(final long subjectId,
      final long userId) {
    // This is the uuid half of getChapterUnFinishAndSyncSheet's condition, so its rows are always
    // a subset of that method's rows for the same arguments; updateSheetStartTime's uuid='' places
    // a sheet here.
    final String _sql = "SELECT * FROM t_question_sheet WHERE subjectId=? AND userId=? AND type=0 AND (uuid IS NULL OR uuid='' OR uuid=0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sheet_id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStartAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startAnswerTime");
      final int _cursorIndexOfFinishAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishAnswerTime");
      final int _cursorIndexOfTotalQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestionNum");
      final int _cursorIndexOfAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "answerTime");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfRightRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRate");
      final int _cursorIndexOfErrorQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "errorQuestionNum");
      final int _cursorIndexOfRightQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "rightQuestionNum");
      final int _cursorIndexOfAnswerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "answerNum");
      final int _cursorIndexOfSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "sheetName");
      final int _cursorIndexOfLastAnsweredQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAnsweredQuestionId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final List<QuestionAnswerSheetEntity> _result = new ArrayList<QuestionAnswerSheetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionAnswerSheetEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpSubjectId;
        _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
        final long _tmpPaperId;
        _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpStartAnswerTime;
        _tmpStartAnswerTime = _cursor.getLong(_cursorIndexOfStartAnswerTime);
        final long _tmpFinishAnswerTime;
        _tmpFinishAnswerTime = _cursor.getLong(_cursorIndexOfFinishAnswerTime);
        final int _tmpTotalQuestionNum;
        _tmpTotalQuestionNum = _cursor.getInt(_cursorIndexOfTotalQuestionNum);
        final long _tmpAnswerTime;
        _tmpAnswerTime = _cursor.getLong(_cursorIndexOfAnswerTime);
        final double _tmpScore;
        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
        final double _tmpRightRate;
        _tmpRightRate = _cursor.getDouble(_cursorIndexOfRightRate);
        final int _tmpErrorQuestionNum;
        _tmpErrorQuestionNum = _cursor.getInt(_cursorIndexOfErrorQuestionNum);
        final int _tmpRightQuestionNum;
        _tmpRightQuestionNum = _cursor.getInt(_cursorIndexOfRightQuestionNum);
        final int _tmpAnswerNum;
        _tmpAnswerNum = _cursor.getInt(_cursorIndexOfAnswerNum);
        final String _tmpSheetName;
        if (_cursor.isNull(_cursorIndexOfSheetName)) {
          _tmpSheetName = null;
        } else {
          _tmpSheetName = _cursor.getString(_cursorIndexOfSheetName);
        }
        final long _tmpLastAnsweredQuestionId;
        _tmpLastAnsweredQuestionId = _cursor.getLong(_cursorIndexOfLastAnsweredQuestionId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item = new QuestionAnswerSheetEntity(_tmpId,_tmpSubjectId,_tmpPaperId,_tmpType,_tmpUserId,_tmpCreateTime,_tmpStartAnswerTime,_tmpFinishAnswerTime,_tmpTotalQuestionNum,_tmpAnswerTime,_tmpScore,_tmpRightRate,_tmpErrorQuestionNum,_tmpRightQuestionNum,_tmpAnswerNum,_tmpSheetName,_tmpLastAnsweredQuestionId,_tmpUuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all unfinished sheets, finishAnswerTime 0, for one subject, paper, user and type;
   * getChapterLastSheet picks the latest started of these same rows.
   */
  @Override
  public List<QuestionAnswerSheetEntity> getUnFinishSheet(final long subjectId, final long paperId,
      final long userId, final int type) {
    // Placeholders run subjectId, paperId, userId, type, a different order from
    // getChapterLastSheet's parameters, so the bind order below follows this WHERE clause.
    final String _sql = "SELECT * FROM t_question_sheet WHERE subjectId=? AND paperId=? AND userId=? AND type=? AND finishAnswerTime=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, paperId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sheet_id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStartAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startAnswerTime");
      final int _cursorIndexOfFinishAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishAnswerTime");
      final int _cursorIndexOfTotalQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestionNum");
      final int _cursorIndexOfAnswerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "answerTime");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfRightRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRate");
      final int _cursorIndexOfErrorQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "errorQuestionNum");
      final int _cursorIndexOfRightQuestionNum = CursorUtil.getColumnIndexOrThrow(_cursor, "rightQuestionNum");
      final int _cursorIndexOfAnswerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "answerNum");
      final int _cursorIndexOfSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "sheetName");
      final int _cursorIndexOfLastAnsweredQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAnsweredQuestionId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      // No ORDER BY is given, so list order is whatever the database returns and callers must not
      // rely on it.
      final List<QuestionAnswerSheetEntity> _result = new ArrayList<QuestionAnswerSheetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionAnswerSheetEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpSubjectId;
        _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
        final long _tmpPaperId;
        _tmpPaperId = _cursor.getLong(_cursorIndexOfPaperId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpStartAnswerTime;
        _tmpStartAnswerTime = _cursor.getLong(_cursorIndexOfStartAnswerTime);
        final long _tmpFinishAnswerTime;
        _tmpFinishAnswerTime = _cursor.getLong(_cursorIndexOfFinishAnswerTime);
        final int _tmpTotalQuestionNum;
        _tmpTotalQuestionNum = _cursor.getInt(_cursorIndexOfTotalQuestionNum);
        final long _tmpAnswerTime;
        _tmpAnswerTime = _cursor.getLong(_cursorIndexOfAnswerTime);
        final double _tmpScore;
        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
        final double _tmpRightRate;
        _tmpRightRate = _cursor.getDouble(_cursorIndexOfRightRate);
        final int _tmpErrorQuestionNum;
        _tmpErrorQuestionNum = _cursor.getInt(_cursorIndexOfErrorQuestionNum);
        final int _tmpRightQuestionNum;
        _tmpRightQuestionNum = _cursor.getInt(_cursorIndexOfRightQuestionNum);
        final int _tmpAnswerNum;
        _tmpAnswerNum = _cursor.getInt(_cursorIndexOfAnswerNum);
        final String _tmpSheetName;
        if (_cursor.isNull(_cursorIndexOfSheetName)) {
          _tmpSheetName = null;
        } else {
          _tmpSheetName = _cursor.getString(_cursorIndexOfSheetName);
        }
        final long _tmpLastAnsweredQuestionId;
        _tmpLastAnsweredQuestionId = _cursor.getLong(_cursorIndexOfLastAnsweredQuestionId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item = new QuestionAnswerSheetEntity(_tmpId,_tmpSubjectId,_tmpPaperId,_tmpType,_tmpUserId,_tmpCreateTime,_tmpStartAnswerTime,_tmpFinishAnswerTime,_tmpTotalQuestionNum,_tmpAnswerTime,_tmpScore,_tmpRightRate,_tmpErrorQuestionNum,_tmpRightQuestionNum,_tmpAnswerNum,_tmpSheetName,_tmpLastAnsweredQuestionId,_tmpUuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts answers that have an isRight value in the newest type 0 sheet for the subject, paper
   * and user; returns 0 when there is no such sheet.
   */
  @Override
  public int getSheetAnswerCount(final long subjectId, final long paperId, final long userId) {
    // The subquery picks the single newest sheet by createTime; if none exists it yields NULL,
    // answer_sheet_id=NULL matches nothing, and the count is 0. Rows with isRight NULL or '' are
    // left out, so unanswered questions do not count.
    final String _sql = "SELECT COUNT(*) FROM t_question_sheet_answer WHERE answer_sheet_id=(SELECT sheet_id FROM t_question_sheet WHERE subjectId=? AND paperId=? AND userId=? AND type=0 ORDER BY createTime DESC LIMIT 1) AND isRight NOT NULL AND isRight!=''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, paperId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always produces a row, so this normally reads the count; the 0 fallback covers an
      // empty cursor.
      if (_cursor.moveToFirst()) {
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

  /**
   * Returns up to 7 rightRate values of the user's type 0 sheets for the subject and paper whose
   * finishAnswerTime is at or before the given time, newest finish first.
   */
  @Override
  public List<Double> getWeekRightRate(final long subjectId, final long userId, final long paperId,
      final long finishTime) {
    // LIMIT 7 after the descending sort keeps the 7 latest finishes; for example with 10
    // qualifying sheets the 3 oldest are dropped. Sheets with finishAnswerTime 0 also pass the <=
    // test for any finishTime of 0 or more and sort last.
    final String _sql = "SELECT rightRate FROM t_question_sheet WHERE subjectId=? AND userId=? AND paperId=? AND type=0 AND finishAnswerTime<=(?) ORDER BY finishAnswerTime DESC LIMIT 7";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, paperId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, finishTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list can hold fewer than 7 entries, or none, when fewer sheets match.
      final List<Double> _result = new ArrayList<Double>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Double _item;
        // A NULL rightRate becomes a null element instead of 0, so callers summing the values must
        // handle nulls.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getDouble(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
