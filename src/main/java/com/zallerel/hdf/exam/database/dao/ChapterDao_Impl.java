/*
 * Stores question chapters in the t_question_chapter table. Writes go through an insertion
 * adapter, an update adapter or one of four reusable statements, each run in its own transaction
 * that commits only when setTransactionSuccessful is reached. Reads build a query, bind its
 * arguments and hand it to one shared reader that maps each row to a ChapterEntity. Chapters form
 * a tree through chapterParentId, with 0 marking a top-level chapter. Deleting or updating state
 * by id reaches that chapter and its direct children only.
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

import com.zallerel.hdf.exam.database.entity.ChapterEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChapterDao_Impl extends ChapterDao {
  // The database that every statement and transaction here runs against.
  public final RoomDatabase __db;

  // The insert uses OR REPLACE, so saving a chapter that conflicts with a stored row replaces that
  // row instead of failing.
  public final EntityInsertionAdapter<ChapterEntity> __insertionAdapterOfChapterEntity;

  public final EntityDeletionOrUpdateAdapter<ChapterEntity> __updateAdapterOfChapterEntity;

  // Each shared statement compiles its SQL once and is lent out by acquire and taken back by
  // release, so every use releases it in a finally block.
  public final SharedSQLiteStatement __preparedStmtOfDeleteChapter;

  public final SharedSQLiteStatement __preparedStmtOfUpdateChapterState;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllBySubjectId;

  public ChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapterEntity = new EntityInsertionAdapter<ChapterEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_question_chapter` (`chapter_id`,`chapterParentId`,`name`,`subjectId`,`type`,`qstNum`,`state`,`isView`,`viewWay`,`level`,`mpackage`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterEntity value) {
        __bind(stmt, value);
      }
    };
    this.__updateAdapterOfChapterEntity = new EntityDeletionOrUpdateAdapter<ChapterEntity>(__db) {
      @Override
      public String createQuery() {
        // Binds twelve SET values plus a thirteenth for the WHERE clause. The entity's own id
        // fills both index 1 and index 13, so the row is updated in place and never moved to
        // another id.
        return "UPDATE OR REPLACE `t_question_chapter` SET `chapter_id` = ?,`chapterParentId` = ?,`name` = ?,`subjectId` = ?,`type` = ?,`qstNum` = ?,`state` = ?,`isView` = ?,`viewWay` = ?,`level` = ?,`mpackage` = ?,`sort` = ? WHERE `chapter_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterEntity value) {
        __bind(stmt, value);
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteChapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the chapter and its direct children. Grandchildren remain, because only rows
        // whose chapterParentId equals the given id are matched.
        return "DELETE FROM t_question_chapter WHERE chapter_id=? OR chapterParentId=?";
      }
    };
    this.__preparedStmtOfUpdateChapterState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same scope as the delete: the chapter row plus the rows whose parent is that
        // chapter.
        return "UPDATE t_question_chapter SET viewWay=?, isView=?, state=? WHERE chapter_id=? OR chapterParentId=?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM t_question_chapter";
      }
    };
    this.__preparedStmtOfDeleteAllBySubjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM t_question_chapter WHERE subjectId=?";
      }
    };
  }

  // The index order here must match the column list in both the insert and update SQL. name, type,
  // isView, viewWay and mpackage are bound with bindString and no null check, so they must be
  // non-null.
  private static void __bind(SupportSQLiteStatement stmt, ChapterEntity value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getParentId());
    stmt.bindString(3, value.getName());
    stmt.bindLong(4, value.getSubjectId());
    stmt.bindString(5, value.getType());
    stmt.bindLong(6, value.getQstNum());
    stmt.bindLong(7, value.getState());
    stmt.bindString(8, value.isView());
    stmt.bindString(9, value.getViewWay());
    stmt.bindLong(10, value.getLevel());
    stmt.bindString(11, value.getMpackage());
    stmt.bindLong(12, value.getSort());
  }

  @Override
  public void saveChapter(final ChapterEntity chapterEntity) {
    // A blocking call; assertNotSuspendingTransaction refuses to run it inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapterEntity.insert(chapterEntity);
      // The commit flag is set only after the insert, so if the insert throws, endTransaction in
      // the finally block rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChapter(final ChapterEntity chapterEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count from handle is dropped, so an entity with no stored row changes
      // nothing and raises no error.
      __updateAdapterOfChapterEntity.handle(chapterEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChapter(final long chapterId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChapter.acquire();
    // The same id is bound twice, once for chapter_id and once for chapterParentId.
    _stmt.bindLong(1, chapterId);
    _stmt.bindLong(2, chapterId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement goes back to its pool whether or not
      // the delete succeeded.
      __preparedStmtOfDeleteChapter.release(_stmt);
    }
  }

  @Override
  public void updateChapterState(final String viewWay, final String isView, final int state, final long chapterId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChapterState.acquire();
    // viewWay and isView may be null here, and are then stored as NULL.
    if (viewWay == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, viewWay);
    }
    if (isView == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, isView);
    }
    _stmt.bindLong(3, state);
    // Parameters 4 and 5 both take chapterId, as in deleteChapter.
    _stmt.bindLong(4, chapterId);
    _stmt.bindLong(5, chapterId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateChapterState.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every chapter of every subject.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllBySubjectId(final long subjectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBySubjectId.acquire();
    _stmt.bindLong(1, subjectId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBySubjectId.release(_stmt);
    }
  }

  @Override
  public List<ChapterEntity> getChapterListBySubject(final long subjectId) {
    // Returns top-level chapters only (chapterParentId 0), ordered by sort and then chapter_id, so
    // equal sort values still come back in a fixed order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_question_chapter WHERE subjectId=? AND chapterParentId=0 ORDER BY sort ASC,chapter_id ASC", 1);
    _statement.bindLong(1, subjectId);
    return __readList(_statement);
  }

  @Override
  public List<ChapterEntity> getChapterListBySubject(final long subjectId, final String type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_question_chapter WHERE subjectId=? AND chapterParentId=0 AND type=? ORDER BY sort ASC,chapter_id ASC", 2);
    _statement.bindLong(1, subjectId);
    // type is bound with bindString, so it must not be null.
    _statement.bindString(2, type);
    return __readList(_statement);
  }

  @Override
  public ChapterEntity getChapter(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_question_chapter WHERE chapter_id=?", 1);
    _statement.bindLong(1, id);
    final List<ChapterEntity> _list = __readList(_statement);
    // Returns null when no row has this id; if several rows matched, only the first would be
    // returned.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<ChapterEntity> getChapterChild(final long parentId) {
    // Returns direct children only, in the same sort-then-chapter_id order as the top-level lists.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_question_chapter WHERE chapterParentId=? ORDER BY sort ASC,chapter_id ASC", 1);
    _statement.bindLong(1, parentId);
    return __readList(_statement);
  }

  @Override
  public List<ChapterEntity> getChapterChild(final long parentId, final String type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_question_chapter WHERE chapterParentId=? AND type=? ORDER BY sort ASC,chapter_id ASC", 2);
    _statement.bindLong(1, parentId);
    _statement.bindString(2, type);
    return __readList(_statement);
  }

  // Reads every row of the given query into entities. The finally block always closes the cursor
  // and releases the query, even when a column lookup throws.
  private List<ChapterEntity> __readList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, so the mapping does not depend on the column
      // order of SELECT *; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterParentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfQstNum = CursorUtil.getColumnIndexOrThrow(_cursor, "qstNum");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfIsView = CursorUtil.getColumnIndexOrThrow(_cursor, "isView");
      final int _cursorIndexOfViewWay = CursorUtil.getColumnIndexOrThrow(_cursor, "viewWay");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfMpackage = CursorUtil.getColumnIndexOrThrow(_cursor, "mpackage");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // Capacity comes from getCount; an empty result gives an empty list, never null.
      final List<ChapterEntity> _result = new ArrayList<ChapterEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The constructor arguments follow the twelve columns above, with qstNum, state, level and
        // sort read as Int.
        _result.add(new ChapterEntity(_cursor.getLong(_cursorIndexOfId),_cursor.getLong(_cursorIndexOfParentId),_cursor.getString(_cursorIndexOfName),_cursor.getLong(_cursorIndexOfSubjectId),_cursor.getString(_cursorIndexOfType),_cursor.getInt(_cursorIndexOfQstNum),_cursor.getInt(_cursorIndexOfState),_cursor.getString(_cursorIndexOfIsView),_cursor.getString(_cursorIndexOfViewWay),_cursor.getInt(_cursorIndexOfLevel),_cursor.getString(_cursorIndexOfMpackage),_cursor.getInt(_cursorIndexOfSort)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, since every column is a plain long, int or string and needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
