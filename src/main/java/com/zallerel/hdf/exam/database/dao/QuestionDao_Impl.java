/*
 * Stores and reads exam questions, their answer options and their audio items in three SQLite
 * tables through Room. The constructor builds one insert adapter per table and one reusable delete
 * statement for each delete method. Save methods pass a list to the matching adapter inside a
 * transaction. Delete methods acquire a shared statement, bind ids, execute it and release it.
 * Query methods bind arguments to a pooled query, walk the cursor and rebuild entities column by
 * column, and all reads and deletes except the two by menu id filter on a per-table source column.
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

import com.zallerel.hdf.exam.database.entity.QuestionAudioEntity;
import com.zallerel.hdf.exam.database.entity.QuestionEntity;
import com.zallerel.hdf.exam.database.entity.QuestionOptionEntity;

import app.database.converter.StringListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements each abstract operation of QuestionDao as a blocking call on the caller's thread, so
 * callers should keep it off the main thread. The class holds no mutable state of its own beyond
 * the adapters and shared statements, which serialize reuse internally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDao_Impl extends QuestionDao {
  // The database every adapter, shared statement and query in this class is bound to. Transactions
  // begun here are begun on it, so they join any transaction the caller already has open on the
  // same database.
  public final RoomDatabase __db;

  // Turns the List<String> fill columns into text when a question is saved and back into lists
  // when it is read. The same instance serves the insert adapter and all four question-reading
  // methods, so both directions always use one format. It is created here because
  // getRequiredConverters lists no converter to be supplied from outside.
  public final StringListConverter __roomConvert = new StringListConverter();

  // Writes complete question rows with INSERT OR REPLACE; only saveQuestionList uses it.
  public final EntityInsertionAdapter<QuestionEntity> __insertionAdapterOfQuestionEntity;

  // Writes option rows with INSERT OR REPLACE; only saveOption uses it.
  public final EntityInsertionAdapter<QuestionOptionEntity> __insertionAdapterOfQuestionOptionEntity;

  // Writes audio rows with INSERT OR REPLACE; only saveAudio uses it.
  public final EntityInsertionAdapter<QuestionAudioEntity> __insertionAdapterOfQuestionAudioEntity;

  // Reusable delete statement for deleteQuestionById. Each acquire must be matched by a release,
  // which that method does in its finally block, or the compiled statement stays checked out.
  public final SharedSQLiteStatement __preparedStmtOfDeleteQuestionById;

  // Reusable delete statement for deleteQuestionChildById, acquired and released the same way.
  public final SharedSQLiteStatement __preparedStmtOfDeleteQuestionChildById;

  // Reusable delete statement for deleteOption; it touches only t_question_option.
  public final SharedSQLiteStatement __preparedStmtOfDeleteOption;

  // Reusable delete statement for deleteAudio; it touches only t_question_audio.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAudio;

  // Builds the objects only; each SQL string is handed over through createQuery and runs only when
  // a save or delete method later uses that object.
  public QuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionEntity = new EntityInsertionAdapter<QuestionEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists 23 columns and 23 placeholders; placeholder n takes the value bound at index n in
        // bind below, so adding or moving a column means changing both lists together. On a
        // conflict with a unique key, OR REPLACE deletes the old row and inserts the new one, so
        // re-saving a question overwrites every column, including userAnswer and userFillList.
        return "INSERT OR REPLACE INTO `t_question` (`questionId`,`question_parent_id`,`questionMain`,`qstContent`,`shortQstContent`,`rightAnswer`,`questionType`,`qstType`,`questionVideoAnalyzeUrl`,`qstAnalyze`,`videoViewErmission`,`fillList`,`userFillList`,`extend_content_type`,`contentAddress`,`score`,`errorQuestionId`,`userAnswer`,`commentCount`,`favoritesId`,`pointId`,`level`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionEntity value) {
        // Id and parent id are primitive longs and are never bound as NULL. The parent id is what
        // the child deletes and getQuestionListByParentId match on, and getQuestionListByMenuId
        // treats a parent id of 0 as a top-level question.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentQuestionId());
        // Every nullable text field follows this pattern: a Java null becomes SQL NULL through
        // bindNull, because bindString does not accept null.
        if (value.getQuestionMain() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionMain());
        }
        if (value.getQstContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQstContent());
        }
        if (value.getShortQstContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShortQstContent());
        }
        if (value.getRightAnswer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRightAnswer());
        }
        if (value.getQuestionType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQuestionType());
        }
        // qstType is an int column stored next to the text column questionType at index 7; the two
        // are separate values.
        stmt.bindLong(8, value.getQstType());
        if (value.getQuestionVideoAnalyzeUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQuestionVideoAnalyzeUrl());
        }
        if (value.getQstAnalyze() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getQstAnalyze());
        }
        if (value.getVideoViewErmission() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVideoViewErmission());
        }
        // The list is turned into one text value by the converter; if the converter yields null,
        // the column is stored as NULL. The read methods undo this with stringToList.
        final String _tmp = __roomConvert.listToString(value.getFillList());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        // The user's fill list goes through the same converter, so both list columns share one
        // stored format.
        final String _tmp_1 = __roomConvert.listToString(value.getUserFillList());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        // extend_content_type is an int and is always bound, never NULL.
        stmt.bindLong(14, value.getExtend_content_type());
        if (value.getContentAddress() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getContentAddress());
        }
        // Score is bound as a double (REAL) and is read back with getDouble, so fractional scores
        // survive the round trip.
        stmt.bindDouble(16, value.getScore());
        if (value.getErrorQuestionId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getErrorQuestionId());
        }
        if (value.getUserAnswer() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserAnswer());
        }
        // The last five values are primitives and are always bound; source at index 23 is the
        // column that every read and delete in this class filters on, except the two by menu id.
        stmt.bindLong(19, value.getCommentCount());
        stmt.bindLong(20, value.getFavoritesId());
        stmt.bindLong(21, value.getPointId());
        stmt.bindLong(22, value.getLevel());
        stmt.bindLong(23, value.getSource());
      }
    };
    this.__insertionAdapterOfQuestionOptionEntity = new EntityInsertionAdapter<QuestionOptionEntity>(__db) {
      @Override
      public String createQuery() {
        // Nine columns and nine placeholders, in the same order as the binds below. In this table
        // the source is stored in option_source, not source, and every option query and delete
        // uses that name.
        return "INSERT OR REPLACE INTO `t_question_option` (`option_id`,`qstId`,`optContent`,`optOrder`,`optAnswer`,`addTime`,`qstType`,`doNum`,`option_source`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionOptionEntity value) {
        // qstId ties the option to its question; deleteOption and getOptionListByQuestionId select
        // on it together with the source.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getQstId());
        if (value.getOptContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOptContent());
        }
        if (value.getOptOrder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOptOrder());
        }
        if (value.getOptAnswer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOptAnswer());
        }
        if (value.getAddTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddTime());
        }
        // qstType, doNum and source are primitives and are always bound.
        stmt.bindLong(7, value.getQstType());
        stmt.bindLong(8, value.getDoNum());
        stmt.bindLong(9, value.getSource());
      }
    };
    this.__insertionAdapterOfQuestionAudioEntity = new EntityInsertionAdapter<QuestionAudioEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven columns and seven placeholders, in the same order as the binds below; the question
        // link is question_id_audio and the source is audio_source.
        return "INSERT OR REPLACE INTO `t_question_audio` (`audio_id`,`question_id_audio`,`audioUrl`,`xCoordinate`,`yCoordinate`,`code`,`audio_source`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionAudioEntity value) {
        stmt.bindLong(1, value.getId());
        // Unlike options, the audio's question id is a nullable Long. A NULL stored here never
        // satisfies question_id_audio=?, so such rows are never returned by getAudioList or
        // removed by deleteAudio.
        if (value.getQuestionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getQuestionId());
        }
        if (value.getAudioUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAudioUrl());
        }
        // Coordinates are stored as text, not numbers, and come back as strings in getAudioList.
        if (value.getXCoordinate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getXCoordinate());
        }
        if (value.getYCoordinate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getYCoordinate());
        }
        // code and source are primitives and are always bound.
        stmt.bindLong(6, value.getCode());
        stmt.bindLong(7, value.getSource());
      }
    };
    // Only direct children are matched through question_parent_id; rows whose parent is one of
    // those children stay. Options and audio of the deleted questions also stay, since this
    // statement touches t_question only; deleteOption and deleteAudio remove them separately.
    this.__preparedStmtOfDeleteQuestionById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The question and the rows that name it as their parent are deleted only when their
        // source matches. The same id goes into the first two placeholders.
        final String _query = "DELETE FROM t_question WHERE (questionId=? OR question_parent_id=?) AND source=?";
        return _query;
      }
    };
    // Removes a question's children but keeps the question row itself. For a question 10 with
    // children 11 and 12, all with source 0, this deletes 11 and 12, while deleteQuestionById(10,
    // 0) deletes 10, 11 and 12.
    this.__preparedStmtOfDeleteQuestionChildById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_question WHERE question_parent_id=? AND source=?";
        return _query;
      }
    };
    // Removes every option of one question for one source, matching on qstId and option_source.
    this.__preparedStmtOfDeleteOption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_question_option WHERE qstId=? AND option_source=?";
        return _query;
      }
    };
    // Removes every audio row of one question for one source, matching on question_id_audio and
    // audio_source.
    this.__preparedStmtOfDeleteAudio = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_question_audio WHERE question_id_audio=? AND audio_source=?";
        return _query;
      }
    };
  }

  // Returns an empty list, so nothing outside this class has to supply a converter; the one
  // converter in use is created in its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts the whole list in one transaction: if any row fails, setTransactionSuccessful is
  // skipped and endTransaction rolls back every row of this call. Returns one row id per entity,
  // in list order; an empty list writes nothing and returns an empty list.
  @Override
  public List<Long> saveQuestionList(List<QuestionEntity> list) {
    // Throws if this blocking method is called from inside a suspending transaction on the same
    // database; every method in this class starts with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For a replaced row the returned id is the row id written by the replacing insert.
      List<Long> _result = __insertionAdapterOfQuestionEntity.insertAndReturnIdsList(list);
      // Marking success is what makes endTransaction commit; the finally block always ends the
      // transaction, so a thrown exception leaves nothing half written.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as saveQuestionList, but the row ids are not collected, so the method
  // returns nothing.
  @Override
  public void saveOption(List<QuestionOptionEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionOptionEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as saveQuestionList; returns one row id per audio entity, in list
  // order.
  @Override
  public List<Long> saveAudio(List<QuestionAudioEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfQuestionAudioEntity.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were removed, the question plus its direct children. For question 10
  // with two children, all with source 1, deleteQuestionById(10, 1) returns 3, and it returns 0
  // when no row matches both the id and the source.
  @Override
  public int deleteQuestionById(long questionId, int source) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and given back in the finally block after
    // endTransaction, so it is released even when executeUpdateDelete throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionById.acquire();
    int _argIndex = 1;
    // Placeholders 1 and 2 both take questionId, so one call removes the question itself and the
    // rows that name it as their parent. Placeholder 3 takes the source, which applies to both.
    _stmt.bindLong(_argIndex, questionId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, source);
    // The single DELETE runs inside its own transaction, so it commits or rolls back as a whole;
    // when the caller already has one open, it joins that one.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestionById.release(_stmt);
    }
  }

  // Returns the number of child rows deleted, 0 when the question has none for that source; the
  // parent row is never touched.
  @Override
  public int deleteQuestionChildById(long questionId, int source) {
    __db.assertNotSuspendingTransaction();
    // Placeholder 1 takes the parent id and placeholder 2 the source, in the order they appear in
    // the statement's WHERE clause.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionChildById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, source);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestionChildById.release(_stmt);
    }
  }

  // Returns the number of option rows deleted for the question and source, 0 when there are none.
  @Override
  public int deleteOption(long questionId, int source) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOption.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, source);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOption.release(_stmt);
    }
  }

  // Returns the number of audio rows deleted for the question and source, 0 when there are none.
  @Override
  public int deleteAudio(long questionId, int source) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAudio.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, source);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAudio.release(_stmt);
    }
  }

  // Returns the row with this id and source, or null when none matches. If several rows matched,
  // only the first one the cursor returns would be built.
  @Override
  public QuestionEntity getQuestion(long questionId, int source) {
    final String _sql = "SELECT * FROM t_question WHERE questionId=? AND source=?";
    // Takes a pooled query object sized for two arguments; it is given back through release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, source);
    __db.assertNotSuspendingTransaction();
    // false keeps the returned cursor as is, without copying it into memory first, and null passes
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 23 column positions are looked up by name once, before any row is read;
      // getColumnIndexOrThrow throws if a name is missing, so a table without one of these columns
      // fails here rather than reading a wrong column.
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfParentQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_parent_id");
      final int _cursorIndexOfQuestionMain = CursorUtil.getColumnIndexOrThrow(_cursor, "questionMain");
      final int _cursorIndexOfQstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "qstContent");
      final int _cursorIndexOfShortQstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "shortQstContent");
      final int _cursorIndexOfRightAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "rightAnswer");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "questionType");
      final int _cursorIndexOfQstType = CursorUtil.getColumnIndexOrThrow(_cursor, "qstType");
      final int _cursorIndexOfQuestionVideoAnalyzeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "questionVideoAnalyzeUrl");
      final int _cursorIndexOfQstAnalyze = CursorUtil.getColumnIndexOrThrow(_cursor, "qstAnalyze");
      final int _cursorIndexOfVideoViewErmission = CursorUtil.getColumnIndexOrThrow(_cursor, "videoViewErmission");
      final int _cursorIndexOfFillList = CursorUtil.getColumnIndexOrThrow(_cursor, "fillList");
      final int _cursorIndexOfUserFillList = CursorUtil.getColumnIndexOrThrow(_cursor, "userFillList");
      final int _cursorIndexOfExtendContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_content_type");
      final int _cursorIndexOfContentAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contentAddress");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfErrorQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "errorQuestionId");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfFavoritesId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesId");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final QuestionEntity _result;
      // An empty result makes moveToFirst return false, which yields null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        // Primitive columns are read directly; the Android cursor returns 0 for a NULL in a
        // numeric getter, so a NULL id or parent id would appear as 0.
        _tmpId = _cursor.getLong(_cursorIndexOfQuestionId);
        final long _tmpParentQuestionId;
        _tmpParentQuestionId = _cursor.getLong(_cursorIndexOfParentQuestionId);
        final String _tmpQuestionMain;
        // Text columns are tested with isNull first, so an SQL NULL becomes a Java null in the
        // entity.
        if (_cursor.isNull(_cursorIndexOfQuestionMain)) {
          _tmpQuestionMain = null;
        } else {
          _tmpQuestionMain = _cursor.getString(_cursorIndexOfQuestionMain);
        }
        final String _tmpQstContent;
        if (_cursor.isNull(_cursorIndexOfQstContent)) {
          _tmpQstContent = null;
        } else {
          _tmpQstContent = _cursor.getString(_cursorIndexOfQstContent);
        }
        final String _tmpShortQstContent;
        if (_cursor.isNull(_cursorIndexOfShortQstContent)) {
          _tmpShortQstContent = null;
        } else {
          _tmpShortQstContent = _cursor.getString(_cursorIndexOfShortQstContent);
        }
        final String _tmpRightAnswer;
        if (_cursor.isNull(_cursorIndexOfRightAnswer)) {
          _tmpRightAnswer = null;
        } else {
          _tmpRightAnswer = _cursor.getString(_cursorIndexOfRightAnswer);
        }
        final String _tmpQuestionType;
        if (_cursor.isNull(_cursorIndexOfQuestionType)) {
          _tmpQuestionType = null;
        } else {
          _tmpQuestionType = _cursor.getString(_cursorIndexOfQuestionType);
        }
        final int _tmpQstType;
        _tmpQstType = _cursor.getInt(_cursorIndexOfQstType);
        final String _tmpQuestionVideoAnalyzeUrl;
        if (_cursor.isNull(_cursorIndexOfQuestionVideoAnalyzeUrl)) {
          _tmpQuestionVideoAnalyzeUrl = null;
        } else {
          _tmpQuestionVideoAnalyzeUrl = _cursor.getString(_cursorIndexOfQuestionVideoAnalyzeUrl);
        }
        final String _tmpQstAnalyze;
        if (_cursor.isNull(_cursorIndexOfQstAnalyze)) {
          _tmpQstAnalyze = null;
        } else {
          _tmpQstAnalyze = _cursor.getString(_cursorIndexOfQstAnalyze);
        }
        final String _tmpVideoViewErmission;
        if (_cursor.isNull(_cursorIndexOfVideoViewErmission)) {
          _tmpVideoViewErmission = null;
        } else {
          _tmpVideoViewErmission = _cursor.getString(_cursorIndexOfVideoViewErmission);
        }
        final List<String> _tmpFillList;
        // The raw text, or null for an SQL NULL, goes to stringToList; what list comes back for
        // null is up to the converter.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFillList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFillList);
        }
        _tmpFillList = __roomConvert.stringToList(_tmp);
        final List<String> _tmpUserFillList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserFillList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserFillList);
        }
        _tmpUserFillList = __roomConvert.stringToList(_tmp_1);
        final int _tmpExtend_content_type;
        _tmpExtend_content_type = _cursor.getInt(_cursorIndexOfExtendContentType);
        final String _tmpContentAddress;
        if (_cursor.isNull(_cursorIndexOfContentAddress)) {
          _tmpContentAddress = null;
        } else {
          _tmpContentAddress = _cursor.getString(_cursorIndexOfContentAddress);
        }
        final double _tmpScore;
        // getDouble matches the bindDouble used when saving, so the score keeps its fractional
        // part.
        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
        final String _tmpErrorQuestionId;
        if (_cursor.isNull(_cursorIndexOfErrorQuestionId)) {
          _tmpErrorQuestionId = null;
        } else {
          _tmpErrorQuestionId = _cursor.getString(_cursorIndexOfErrorQuestionId);
        }
        final String _tmpUserAnswer;
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _tmpUserAnswer = null;
        } else {
          _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        final long _tmpFavoritesId;
        _tmpFavoritesId = _cursor.getLong(_cursorIndexOfFavoritesId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        // Arguments must follow the order of QuestionEntity's constructor parameters; they are the
        // same 23 values, in the same order, that the insert adapter binds.
        _result = new QuestionEntity(_tmpId,_tmpParentQuestionId,_tmpQuestionMain,_tmpQstContent,_tmpShortQstContent,_tmpRightAnswer,_tmpQuestionType,_tmpQstType,_tmpQuestionVideoAnalyzeUrl,_tmpQstAnalyze,_tmpVideoViewErmission,_tmpFillList,_tmpUserFillList,_tmpExtend_content_type,_tmpContentAddress,_tmpScore,_tmpErrorQuestionId,_tmpUserAnswer,_tmpCommentCount,_tmpFavoritesId,_tmpPointId,_tmpLevel,_tmpSource);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object returns to the pool; both steps sit in
      // finally, so an exception while reading still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the direct children of parentId within one source, or an empty list when there are
  // none. With no ORDER BY, the order is whatever SQLite returns.
  @Override
  public List<QuestionEntity> getQuestionListByParentId(long parentId, int source) {
    final String _sql = "SELECT * FROM t_question WHERE question_parent_id=? AND source=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, source);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfParentQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_parent_id");
      final int _cursorIndexOfQuestionMain = CursorUtil.getColumnIndexOrThrow(_cursor, "questionMain");
      final int _cursorIndexOfQstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "qstContent");
      final int _cursorIndexOfShortQstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "shortQstContent");
      final int _cursorIndexOfRightAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "rightAnswer");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "questionType");
      final int _cursorIndexOfQstType = CursorUtil.getColumnIndexOrThrow(_cursor, "qstType");
      final int _cursorIndexOfQuestionVideoAnalyzeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "questionVideoAnalyzeUrl");
      final int _cursorIndexOfQstAnalyze = CursorUtil.getColumnIndexOrThrow(_cursor, "qstAnalyze");
      final int _cursorIndexOfVideoViewErmission = CursorUtil.getColumnIndexOrThrow(_cursor, "videoViewErmission");
      final int _cursorIndexOfFillList = CursorUtil.getColumnIndexOrThrow(_cursor, "fillList");
      final int _cursorIndexOfUserFillList = CursorUtil.getColumnIndexOrThrow(_cursor, "userFillList");
      final int _cursorIndexOfExtendContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_content_type");
      final int _cursorIndexOfContentAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contentAddress");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfErrorQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "errorQuestionId");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfFavoritesId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesId");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      // Sizing the list to the cursor's row count avoids growing it while the loop adds items.
      final List<QuestionEntity> _result = new ArrayList<QuestionEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and the
      // loop does not run for an empty result.
      while(_cursor.moveToNext()) {
        final QuestionEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfQuestionId);
        final long _tmpParentQuestionId;
        _tmpParentQuestionId = _cursor.getLong(_cursorIndexOfParentQuestionId);
        final String _tmpQuestionMain;
        if (_cursor.isNull(_cursorIndexOfQuestionMain)) {
          _tmpQuestionMain = null;
        } else {
          _tmpQuestionMain = _cursor.getString(_cursorIndexOfQuestionMain);
        }
        final String _tmpQstContent;
        if (_cursor.isNull(_cursorIndexOfQstContent)) {
          _tmpQstContent = null;
        } else {
          _tmpQstContent = _cursor.getString(_cursorIndexOfQstContent);
        }
        final String _tmpShortQstContent;
        if (_cursor.isNull(_cursorIndexOfShortQstContent)) {
          _tmpShortQstContent = null;
        } else {
          _tmpShortQstContent = _cursor.getString(_cursorIndexOfShortQstContent);
        }
        final String _tmpRightAnswer;
        if (_cursor.isNull(_cursorIndexOfRightAnswer)) {
          _tmpRightAnswer = null;
        } else {
          _tmpRightAnswer = _cursor.getString(_cursorIndexOfRightAnswer);
        }
        final String _tmpQuestionType;
        if (_cursor.isNull(_cursorIndexOfQuestionType)) {
          _tmpQuestionType = null;
        } else {
          _tmpQuestionType = _cursor.getString(_cursorIndexOfQuestionType);
        }
        final int _tmpQstType;
        _tmpQstType = _cursor.getInt(_cursorIndexOfQstType);
        final String _tmpQuestionVideoAnalyzeUrl;
        if (_cursor.isNull(_cursorIndexOfQuestionVideoAnalyzeUrl)) {
          _tmpQuestionVideoAnalyzeUrl = null;
        } else {
          _tmpQuestionVideoAnalyzeUrl = _cursor.getString(_cursorIndexOfQuestionVideoAnalyzeUrl);
        }
        final String _tmpQstAnalyze;
        if (_cursor.isNull(_cursorIndexOfQstAnalyze)) {
          _tmpQstAnalyze = null;
        } else {
          _tmpQstAnalyze = _cursor.getString(_cursorIndexOfQstAnalyze);
        }
        final String _tmpVideoViewErmission;
        if (_cursor.isNull(_cursorIndexOfVideoViewErmission)) {
          _tmpVideoViewErmission = null;
        } else {
          _tmpVideoViewErmission = _cursor.getString(_cursorIndexOfVideoViewErmission);
        }
        final List<String> _tmpFillList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFillList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFillList);
        }
        _tmpFillList = __roomConvert.stringToList(_tmp);
        final List<String> _tmpUserFillList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserFillList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserFillList);
        }
        _tmpUserFillList = __roomConvert.stringToList(_tmp_1);
        final int _tmpExtend_content_type;
        _tmpExtend_content_type = _cursor.getInt(_cursorIndexOfExtendContentType);
        final String _tmpContentAddress;
        if (_cursor.isNull(_cursorIndexOfContentAddress)) {
          _tmpContentAddress = null;
        } else {
          _tmpContentAddress = _cursor.getString(_cursorIndexOfContentAddress);
        }
        final double _tmpScore;
        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
        final String _tmpErrorQuestionId;
        if (_cursor.isNull(_cursorIndexOfErrorQuestionId)) {
          _tmpErrorQuestionId = null;
        } else {
          _tmpErrorQuestionId = _cursor.getString(_cursorIndexOfErrorQuestionId);
        }
        final String _tmpUserAnswer;
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _tmpUserAnswer = null;
        } else {
          _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        final long _tmpFavoritesId;
        _tmpFavoritesId = _cursor.getLong(_cursorIndexOfFavoritesId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        // Built from the same 23 values and constructor order as in getQuestion.
        _item = new QuestionEntity(_tmpId,_tmpParentQuestionId,_tmpQuestionMain,_tmpQstContent,_tmpShortQstContent,_tmpRightAnswer,_tmpQuestionType,_tmpQstType,_tmpQuestionVideoAnalyzeUrl,_tmpQstAnalyze,_tmpVideoViewErmission,_tmpFillList,_tmpUserFillList,_tmpExtend_content_type,_tmpContentAddress,_tmpScore,_tmpErrorQuestionId,_tmpUserAnswer,_tmpCommentCount,_tmpFavoritesId,_tmpPointId,_tmpLevel,_tmpSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns top-level questions, with parent id 0, whose pointId equals menuId; the source is
  // fixed at 0 and cannot be chosen by the caller. For menuId 5, a row with pointId 5, parent 0
  // and source 1 is left out, and so is a child row with parent 10.
  @Override
  public List<QuestionEntity> getQuestionListByMenuId(long menuId) {
    final String _sql = "SELECT * FROM t_question WHERE pointId=? AND question_parent_id=0 AND source=0";
    // One argument, because parent id and source are literals in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfParentQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_parent_id");
      final int _cursorIndexOfQuestionMain = CursorUtil.getColumnIndexOrThrow(_cursor, "questionMain");
      final int _cursorIndexOfQstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "qstContent");
      final int _cursorIndexOfShortQstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "shortQstContent");
      final int _cursorIndexOfRightAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "rightAnswer");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "questionType");
      final int _cursorIndexOfQstType = CursorUtil.getColumnIndexOrThrow(_cursor, "qstType");
      final int _cursorIndexOfQuestionVideoAnalyzeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "questionVideoAnalyzeUrl");
      final int _cursorIndexOfQstAnalyze = CursorUtil.getColumnIndexOrThrow(_cursor, "qstAnalyze");
      final int _cursorIndexOfVideoViewErmission = CursorUtil.getColumnIndexOrThrow(_cursor, "videoViewErmission");
      final int _cursorIndexOfFillList = CursorUtil.getColumnIndexOrThrow(_cursor, "fillList");
      final int _cursorIndexOfUserFillList = CursorUtil.getColumnIndexOrThrow(_cursor, "userFillList");
      final int _cursorIndexOfExtendContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_content_type");
      final int _cursorIndexOfContentAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contentAddress");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfErrorQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "errorQuestionId");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfFavoritesId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesId");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      // Same per-row mapping as getQuestionListByParentId, including the empty-list case.
      final List<QuestionEntity> _result = new ArrayList<QuestionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfQuestionId);
        final long _tmpParentQuestionId;
        _tmpParentQuestionId = _cursor.getLong(_cursorIndexOfParentQuestionId);
        final String _tmpQuestionMain;
        if (_cursor.isNull(_cursorIndexOfQuestionMain)) {
          _tmpQuestionMain = null;
        } else {
          _tmpQuestionMain = _cursor.getString(_cursorIndexOfQuestionMain);
        }
        final String _tmpQstContent;
        if (_cursor.isNull(_cursorIndexOfQstContent)) {
          _tmpQstContent = null;
        } else {
          _tmpQstContent = _cursor.getString(_cursorIndexOfQstContent);
        }
        final String _tmpShortQstContent;
        if (_cursor.isNull(_cursorIndexOfShortQstContent)) {
          _tmpShortQstContent = null;
        } else {
          _tmpShortQstContent = _cursor.getString(_cursorIndexOfShortQstContent);
        }
        final String _tmpRightAnswer;
        if (_cursor.isNull(_cursorIndexOfRightAnswer)) {
          _tmpRightAnswer = null;
        } else {
          _tmpRightAnswer = _cursor.getString(_cursorIndexOfRightAnswer);
        }
        final String _tmpQuestionType;
        if (_cursor.isNull(_cursorIndexOfQuestionType)) {
          _tmpQuestionType = null;
        } else {
          _tmpQuestionType = _cursor.getString(_cursorIndexOfQuestionType);
        }
        final int _tmpQstType;
        _tmpQstType = _cursor.getInt(_cursorIndexOfQstType);
        final String _tmpQuestionVideoAnalyzeUrl;
        if (_cursor.isNull(_cursorIndexOfQuestionVideoAnalyzeUrl)) {
          _tmpQuestionVideoAnalyzeUrl = null;
        } else {
          _tmpQuestionVideoAnalyzeUrl = _cursor.getString(_cursorIndexOfQuestionVideoAnalyzeUrl);
        }
        final String _tmpQstAnalyze;
        if (_cursor.isNull(_cursorIndexOfQstAnalyze)) {
          _tmpQstAnalyze = null;
        } else {
          _tmpQstAnalyze = _cursor.getString(_cursorIndexOfQstAnalyze);
        }
        final String _tmpVideoViewErmission;
        if (_cursor.isNull(_cursorIndexOfVideoViewErmission)) {
          _tmpVideoViewErmission = null;
        } else {
          _tmpVideoViewErmission = _cursor.getString(_cursorIndexOfVideoViewErmission);
        }
        final List<String> _tmpFillList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFillList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFillList);
        }
        _tmpFillList = __roomConvert.stringToList(_tmp);
        final List<String> _tmpUserFillList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserFillList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserFillList);
        }
        _tmpUserFillList = __roomConvert.stringToList(_tmp_1);
        final int _tmpExtend_content_type;
        _tmpExtend_content_type = _cursor.getInt(_cursorIndexOfExtendContentType);
        final String _tmpContentAddress;
        if (_cursor.isNull(_cursorIndexOfContentAddress)) {
          _tmpContentAddress = null;
        } else {
          _tmpContentAddress = _cursor.getString(_cursorIndexOfContentAddress);
        }
        final double _tmpScore;
        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
        final String _tmpErrorQuestionId;
        if (_cursor.isNull(_cursorIndexOfErrorQuestionId)) {
          _tmpErrorQuestionId = null;
        } else {
          _tmpErrorQuestionId = _cursor.getString(_cursorIndexOfErrorQuestionId);
        }
        final String _tmpUserAnswer;
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _tmpUserAnswer = null;
        } else {
          _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        final long _tmpFavoritesId;
        _tmpFavoritesId = _cursor.getLong(_cursorIndexOfFavoritesId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _item = new QuestionEntity(_tmpId,_tmpParentQuestionId,_tmpQuestionMain,_tmpQstContent,_tmpShortQstContent,_tmpRightAnswer,_tmpQuestionType,_tmpQstType,_tmpQuestionVideoAnalyzeUrl,_tmpQstAnalyze,_tmpVideoViewErmission,_tmpFillList,_tmpUserFillList,_tmpExtend_content_type,_tmpContentAddress,_tmpScore,_tmpErrorQuestionId,_tmpUserAnswer,_tmpCommentCount,_tmpFavoritesId,_tmpPointId,_tmpLevel,_tmpSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows with pointId equal to menuId and a parent id of 0 or less, across every source.
  // For pointId 5 with rows (parent 0, source 0), (parent -1, source 0) and (parent 0, source 2),
  // this returns 3, while getQuestionListByMenuId(5) returns only the first row.
  @Override
  public int getTotalQuestionNum(long menuId) {
    final String _sql = "SELECT COUNT(*) FROM t_question WHERE pointId=? AND question_parent_id <= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always gives one row, so the fallback of 0 is used only if the cursor is
      // unexpectedly empty.
      if(_cursor.moveToFirst()) {
        // Column 0 holds the count, read directly by position because the result has no named
        // entity columns.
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

  // Returns the options of one question for one source, or an empty list; with no ORDER BY, the
  // order is not sorted by optOrder.
  @Override
  public List<QuestionOptionEntity> getOptionListByQuestionId(long questionId, int source) {
    final String _sql = "SELECT * FROM t_question_option WHERE qstId=? AND option_source=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, source);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // option_id and option_source are read into the entity's id and source, matching how the
      // insert adapter wrote them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
      final int _cursorIndexOfQstId = CursorUtil.getColumnIndexOrThrow(_cursor, "qstId");
      final int _cursorIndexOfOptContent = CursorUtil.getColumnIndexOrThrow(_cursor, "optContent");
      final int _cursorIndexOfOptOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "optOrder");
      final int _cursorIndexOfOptAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "optAnswer");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfQstType = CursorUtil.getColumnIndexOrThrow(_cursor, "qstType");
      final int _cursorIndexOfDoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "doNum");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "option_source");
      // Sized to the row count; the loop below builds one option per row.
      final List<QuestionOptionEntity> _result = new ArrayList<QuestionOptionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionOptionEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpQstId;
        _tmpQstId = _cursor.getLong(_cursorIndexOfQstId);
        final String _tmpOptContent;
        if (_cursor.isNull(_cursorIndexOfOptContent)) {
          _tmpOptContent = null;
        } else {
          _tmpOptContent = _cursor.getString(_cursorIndexOfOptContent);
        }
        final String _tmpOptOrder;
        if (_cursor.isNull(_cursorIndexOfOptOrder)) {
          _tmpOptOrder = null;
        } else {
          _tmpOptOrder = _cursor.getString(_cursorIndexOfOptOrder);
        }
        final String _tmpOptAnswer;
        if (_cursor.isNull(_cursorIndexOfOptAnswer)) {
          _tmpOptAnswer = null;
        } else {
          _tmpOptAnswer = _cursor.getString(_cursorIndexOfOptAnswer);
        }
        final String _tmpAddTime;
        if (_cursor.isNull(_cursorIndexOfAddTime)) {
          _tmpAddTime = null;
        } else {
          _tmpAddTime = _cursor.getString(_cursorIndexOfAddTime);
        }
        final int _tmpQstType;
        _tmpQstType = _cursor.getInt(_cursorIndexOfQstType);
        final int _tmpDoNum;
        _tmpDoNum = _cursor.getInt(_cursorIndexOfDoNum);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        // Argument order must follow QuestionOptionEntity's constructor, the same order the insert
        // adapter binds.
        _item = new QuestionOptionEntity(_tmpId,_tmpQstId,_tmpOptContent,_tmpOptOrder,_tmpOptAnswer,_tmpAddTime,_tmpQstType,_tmpDoNum,_tmpSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the audio rows of one question for one source, or an empty list when there are none.
  @Override
  public List<QuestionAudioEntity> getAudioList(long quesitonId, int source) {
    final String _sql = "SELECT * FROM t_question_audio WHERE question_id_audio=? AND audio_source=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, quesitonId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, source);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id_audio");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
      final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_source");
      final List<QuestionAudioEntity> _result = new ArrayList<QuestionAudioEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionAudioEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // Kept as a boxed Long so an SQL NULL stays null, matching the nullable binding in the
        // audio insert adapter.
        final Long _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
        }
        final String _tmpAudioUrl;
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _tmpAudioUrl = null;
        } else {
          _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        final String _tmpXCoordinate;
        if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
          _tmpXCoordinate = null;
        } else {
          _tmpXCoordinate = _cursor.getString(_cursorIndexOfXCoordinate);
        }
        final String _tmpYCoordinate;
        if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
          _tmpYCoordinate = null;
        } else {
          _tmpYCoordinate = _cursor.getString(_cursorIndexOfYCoordinate);
        }
        final int _tmpCode;
        // code and source are read as plain ints; a NULL would read as 0.
        _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        // Argument order must follow QuestionAudioEntity's constructor, the same order the insert
        // adapter binds.
        _item = new QuestionAudioEntity(_tmpId,_tmpQuestionId,_tmpAudioUrl,_tmpXCoordinate,_tmpYCoordinate,_tmpCode,_tmpSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds SQL with one placeholder per id, followed by the source placeholder. For qids [7, 8, 9]
  // and source 2 it runs SELECT ... WHERE questionId IN (?,?,?) AND source=? with the arguments 7,
  // 8, 9, 2. Duplicate ids do not duplicate rows, and the result is not in qids order.
  @Override
  public List<QuestionEntity> getQuestionListByIds(List<Long> qids, int source) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM t_question WHERE questionId IN (");
    // With an empty qids the list is IN (), which SQLite accepts and which matches no row, so the
    // result is empty. Each id adds one host parameter, and SQLite limits how many one statement
    // may have.
    final int _inputSize = qids.size();
    // Appends the given number of comma-separated question marks.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND source=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Arguments 1 to n take the ids and argument n + 1 takes the source.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null element is bound as NULL, which never equals any questionId, so it adds no row.
    for (Long _item : qids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Reset explicitly to the last placeholder, so the source binding does not depend on the
    // loop's final counter.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, source);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfParentQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_parent_id");
      final int _cursorIndexOfQuestionMain = CursorUtil.getColumnIndexOrThrow(_cursor, "questionMain");
      final int _cursorIndexOfQstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "qstContent");
      final int _cursorIndexOfShortQstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "shortQstContent");
      final int _cursorIndexOfRightAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "rightAnswer");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "questionType");
      final int _cursorIndexOfQstType = CursorUtil.getColumnIndexOrThrow(_cursor, "qstType");
      final int _cursorIndexOfQuestionVideoAnalyzeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "questionVideoAnalyzeUrl");
      final int _cursorIndexOfQstAnalyze = CursorUtil.getColumnIndexOrThrow(_cursor, "qstAnalyze");
      final int _cursorIndexOfVideoViewErmission = CursorUtil.getColumnIndexOrThrow(_cursor, "videoViewErmission");
      final int _cursorIndexOfFillList = CursorUtil.getColumnIndexOrThrow(_cursor, "fillList");
      final int _cursorIndexOfUserFillList = CursorUtil.getColumnIndexOrThrow(_cursor, "userFillList");
      final int _cursorIndexOfExtendContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_content_type");
      final int _cursorIndexOfContentAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contentAddress");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfErrorQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "errorQuestionId");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfFavoritesId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritesId");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final List<QuestionEntity> _result = new ArrayList<QuestionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable used for binding above; the
        // mapping is the same as in getQuestion.
        final QuestionEntity _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfQuestionId);
        final long _tmpParentQuestionId;
        _tmpParentQuestionId = _cursor.getLong(_cursorIndexOfParentQuestionId);
        final String _tmpQuestionMain;
        if (_cursor.isNull(_cursorIndexOfQuestionMain)) {
          _tmpQuestionMain = null;
        } else {
          _tmpQuestionMain = _cursor.getString(_cursorIndexOfQuestionMain);
        }
        final String _tmpQstContent;
        if (_cursor.isNull(_cursorIndexOfQstContent)) {
          _tmpQstContent = null;
        } else {
          _tmpQstContent = _cursor.getString(_cursorIndexOfQstContent);
        }
        final String _tmpShortQstContent;
        if (_cursor.isNull(_cursorIndexOfShortQstContent)) {
          _tmpShortQstContent = null;
        } else {
          _tmpShortQstContent = _cursor.getString(_cursorIndexOfShortQstContent);
        }
        final String _tmpRightAnswer;
        if (_cursor.isNull(_cursorIndexOfRightAnswer)) {
          _tmpRightAnswer = null;
        } else {
          _tmpRightAnswer = _cursor.getString(_cursorIndexOfRightAnswer);
        }
        final String _tmpQuestionType;
        if (_cursor.isNull(_cursorIndexOfQuestionType)) {
          _tmpQuestionType = null;
        } else {
          _tmpQuestionType = _cursor.getString(_cursorIndexOfQuestionType);
        }
        final int _tmpQstType;
        _tmpQstType = _cursor.getInt(_cursorIndexOfQstType);
        final String _tmpQuestionVideoAnalyzeUrl;
        if (_cursor.isNull(_cursorIndexOfQuestionVideoAnalyzeUrl)) {
          _tmpQuestionVideoAnalyzeUrl = null;
        } else {
          _tmpQuestionVideoAnalyzeUrl = _cursor.getString(_cursorIndexOfQuestionVideoAnalyzeUrl);
        }
        final String _tmpQstAnalyze;
        if (_cursor.isNull(_cursorIndexOfQstAnalyze)) {
          _tmpQstAnalyze = null;
        } else {
          _tmpQstAnalyze = _cursor.getString(_cursorIndexOfQstAnalyze);
        }
        final String _tmpVideoViewErmission;
        if (_cursor.isNull(_cursorIndexOfVideoViewErmission)) {
          _tmpVideoViewErmission = null;
        } else {
          _tmpVideoViewErmission = _cursor.getString(_cursorIndexOfVideoViewErmission);
        }
        final List<String> _tmpFillList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFillList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFillList);
        }
        _tmpFillList = __roomConvert.stringToList(_tmp);
        final List<String> _tmpUserFillList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserFillList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserFillList);
        }
        _tmpUserFillList = __roomConvert.stringToList(_tmp_1);
        final int _tmpExtend_content_type;
        _tmpExtend_content_type = _cursor.getInt(_cursorIndexOfExtendContentType);
        final String _tmpContentAddress;
        if (_cursor.isNull(_cursorIndexOfContentAddress)) {
          _tmpContentAddress = null;
        } else {
          _tmpContentAddress = _cursor.getString(_cursorIndexOfContentAddress);
        }
        final double _tmpScore;
        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
        final String _tmpErrorQuestionId;
        if (_cursor.isNull(_cursorIndexOfErrorQuestionId)) {
          _tmpErrorQuestionId = null;
        } else {
          _tmpErrorQuestionId = _cursor.getString(_cursorIndexOfErrorQuestionId);
        }
        final String _tmpUserAnswer;
        if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
          _tmpUserAnswer = null;
        } else {
          _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
        }
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        final long _tmpFavoritesId;
        _tmpFavoritesId = _cursor.getLong(_cursorIndexOfFavoritesId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _item_1 = new QuestionEntity(_tmpId,_tmpParentQuestionId,_tmpQuestionMain,_tmpQstContent,_tmpShortQstContent,_tmpRightAnswer,_tmpQuestionType,_tmpQstType,_tmpQuestionVideoAnalyzeUrl,_tmpQstAnalyze,_tmpVideoViewErmission,_tmpFillList,_tmpUserFillList,_tmpExtend_content_type,_tmpContentAddress,_tmpScore,_tmpErrorQuestionId,_tmpUserAnswer,_tmpCommentCount,_tmpFavoritesId,_tmpPointId,_tmpLevel,_tmpSource);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
