/*
 * Supplies Room's open helper with the full schema of a twelve-table store of questions, chapters,
 * answer sheets, options, audio, favourites, error records and sync records, and reacts to the
 * database's lifecycle events. createAllTables builds every table and index and writes an identity
 * hash into room_master_table. dropAllTables removes the twelve tables and then notifies the
 * registered callbacks. onOpen passes the opened SupportSQLiteDatabase to the owning
 * RoomAppDataBase_Impl, starts invalidation tracking and then runs the open callbacks.
 * onValidateSchema rebuilds the expected TableInfo for each table in creation order, compares it
 * with the table read from disk and stops at the first mismatch. Any change to the CREATE
 * statements must be matched in the validation maps, or opening an existing database fails
 * validation.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zallerel.hdf.exam.database.RoomAppDataBase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room drives this delegate from RoomOpenHelper. createAllTables and onCreate run for a brand-new
 * file, dropAllTables runs for a destructive migration, onPreMigrate runs before migrations,
 * onValidateSchema checks the result, and onOpen runs once the database is usable. The class keeps
 * no state of its own apart from the owning database object. All callback lists and the stored
 * database handle are reached through static accessors on RoomAppDataBase_Impl.
 */
public class QuestionDbDelegate extends RoomOpenHelper.Delegate {
    /**
     * Owning database object. Every callback list is read from it through the static getCallbacks
     * accessors, and onOpen hands it the live SupportSQLiteDatabase. Because the field is final,
     * it is fixed for the delegate's lifetime.
     */
    public final RoomAppDataBase_Impl appDatabase;

    /**
     * The version goes to RoomOpenHelper.Delegate. Room compares it with the version stored in the
     * file to choose between create, migrate and a plain open, so it has to be raised whenever the
     * schema below changes.
     */
    public QuestionDbDelegate(RoomAppDataBase_Impl database, int version) {
        super(version);
        this.appDatabase = database;
    }

    /**
     * Runs only against an empty database. Each statement uses IF NOT EXISTS, so running it again
     * leaves existing tables and indices untouched. It does not, however, adjust a table that
     * exists with different columns; onValidateSchema is what catches that case.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // The primary key is the pair (questionId, source), so the same questionId can be stored
        // once for each distinct source value. For example, rows (100, 1) and (100, 2) coexist,
        // and a second (100, 1) conflicts. Text columns such as qstContent and userAnswer may be
        // null, while the numeric columns and score are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_question` (`questionId` INTEGER NOT NULL, `question_parent_id` INTEGER NOT NULL, `questionMain` TEXT, `qstContent` TEXT, `shortQstContent` TEXT, `rightAnswer` TEXT, `questionType` TEXT, `qstType` INTEGER NOT NULL, `questionVideoAnalyzeUrl` TEXT, `qstAnalyze` TEXT, `videoViewErmission` TEXT, `fillList` TEXT, `userFillList` TEXT, `extend_content_type` INTEGER NOT NULL, `contentAddress` TEXT, `score` REAL NOT NULL, `errorQuestionId` TEXT, `userAnswer` TEXT, `commentCount` INTEGER NOT NULL, `favoritesId` INTEGER NOT NULL, `pointId` INTEGER NOT NULL, `level` INTEGER NOT NULL, `source` INTEGER NOT NULL, PRIMARY KEY(`questionId`, `source`))");
        // Indices on the first key column and on question_parent_id support lookups by question
        // and by parent question. Their names must equal the names declared for t_question in
        // onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_question_questionId` ON `t_question` (`questionId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_question_question_parent_id` ON `t_question` (`question_parent_id`)");
        // Every column in the chapter table is NOT NULL, including the text columns name, type,
        // isView, viewWay and mpackage. An insert that leaves any of them null is rejected by
        // SQLite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_question_chapter` (`chapter_id` INTEGER NOT NULL, `chapterParentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `subjectId` INTEGER NOT NULL, `type` TEXT NOT NULL, `qstNum` INTEGER NOT NULL, `state` INTEGER NOT NULL, `isView` TEXT NOT NULL, `viewWay` TEXT NOT NULL, `level` INTEGER NOT NULL, `mpackage` TEXT NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`chapter_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_question_chapter_chapter_id` ON `t_question_chapter` (`chapter_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_question_chapter_chapterParentId` ON `t_question_chapter` (`chapterParentId`)");
        // Each answer row is keyed by the sheet's text id plus the question id, so a given
        // question can hold at most one answer per sheet. No index is created for this table, and
        // the validation block declares an empty index set to match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_question_sheet_answer` (`answer_sheet_id` TEXT NOT NULL, `question_id_answer` INTEGER NOT NULL, `rightAnswer` TEXT, `userAnswer` TEXT, `isRight` TEXT, `qstType` INTEGER NOT NULL, `fillAnswer` TEXT, `userFillAnswer` TEXT, `score` REAL NOT NULL, `parentQuestionId` INTEGER NOT NULL, `audioFilePath` TEXT, PRIMARY KEY(`answer_sheet_id`, `question_id_answer`))");
        // The sheet id is TEXT and is the only primary-key column. All counters, times, score and
        // rightRate are NOT NULL, so writers must supply values such as 0 rather than null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_question_sheet` (`sheet_id` TEXT NOT NULL, `subjectId` INTEGER NOT NULL, `paperId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `startAnswerTime` INTEGER NOT NULL, `finishAnswerTime` INTEGER NOT NULL, `totalQuestionNum` INTEGER NOT NULL, `answerTime` INTEGER NOT NULL, `score` REAL NOT NULL, `rightRate` REAL NOT NULL, `errorQuestionNum` INTEGER NOT NULL, `rightQuestionNum` INTEGER NOT NULL, `answerNum` INTEGER NOT NULL, `sheetName` TEXT NOT NULL, `lastAnsweredQuestionId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`sheet_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_question_sheet_sheet_id` ON `t_question_sheet` (`sheet_id`)");
        // question_id_audio is the one nullable INTEGER column in the schema, and onValidateSchema
        // marks it notNull false to match. Audio rows are keyed by (audio_id, audio_source).
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_question_audio` (`audio_id` INTEGER NOT NULL, `question_id_audio` INTEGER, `audioUrl` TEXT, `xCoordinate` TEXT, `yCoordinate` TEXT, `code` INTEGER NOT NULL, `audio_source` INTEGER NOT NULL, PRIMARY KEY(`audio_id`, `audio_source`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_question_audio_audio_id` ON `t_question_audio` (`audio_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_question_audio_question_id_audio` ON `t_question_audio` (`question_id_audio`)");
        // A favourite is keyed by (userId, question_id), so one user can store a question only
        // once. The three extra indices let queries filter by user, by question or by chapter.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_question_collect` (`userId` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `subjectId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`userId`, `question_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_question_collect_userId` ON `t_question_collect` (`userId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_question_collect_question_id` ON `t_question_collect` (`question_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_question_collect_chapterId` ON `t_question_collect` (`chapterId`)");
        // The error-config row is keyed by (config_id, userId), and only config_id receives a
        // separate index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_question_error_config` (`config_id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `moveOutNum` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`config_id`, `userId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_question_error_config_config_id` ON `t_question_error_config` (`config_id`)");
        // Error records are keyed by (question_id_error, userId). uuid and source are TEXT here,
        // whereas t_question.source is INTEGER, so values cannot be copied between the two columns
        // without conversion.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_question_error` (`question_id_error` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `subjectId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `rightNum` INTEGER NOT NULL, `uuid` TEXT, `source` TEXT, PRIMARY KEY(`question_id_error`, `userId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_question_error_question_id_error` ON `t_question_error` (`question_id_error`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_question_error_chapterId` ON `t_question_error` (`chapterId`)");
        // Options follow the same pattern as questions and audio: an id plus a source column forms
        // the key (option_id, option_source). qstId is indexed for fetching all options of one
        // question.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_question_option` (`option_id` INTEGER NOT NULL, `qstId` INTEGER NOT NULL, `optContent` TEXT, `optOrder` TEXT, `optAnswer` TEXT, `addTime` TEXT, `qstType` INTEGER NOT NULL, `doNum` INTEGER NOT NULL, `option_source` INTEGER NOT NULL, PRIMARY KEY(`option_id`, `option_source`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_question_option_option_id` ON `t_question_option` (`option_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_question_option_qstId` ON `t_question_option` (`qstId`)");
        // The key lists subjectId, userId and id in that order, which differs from the column
        // order. That key order is what the primary-key positions 1, 2 and 3 in the validation map
        // reflect.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_question_error_rule_config` (`id` INTEGER NOT NULL, `num` INTEGER NOT NULL, `subjectId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`subjectId`, `userId`, `id`))");
        // One sync record exists per (subjectId, userId, syncType). Saving a second record with
        // the same three values conflicts with the existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_question_sync_record` (`subjectId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `syncTime` INTEGER NOT NULL, `syncType` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`subjectId`, `userId`, `syncType`))");
        // Every column of this table belongs to the four-part key, so a row either exists or it
        // does not, and there is nothing else to update.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_question_mistakes` (`subjectId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `fromType` TEXT NOT NULL, PRIMARY KEY(`subjectId`, `userId`, `questionId`, `fromType`))");
        // Room's bookkeeping table. It is created here beside the entity tables so that the
        // identity hash is stored in the same creation pass.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single bookkeeping row. Room compares the stored hash with the
        // one its generated code expects on later opens, so this literal has to change together
        // with the schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b971215af7907158a548e7ab4ebcc78')");
    }

    /**
     * Removes the twelve entity tables but leaves room_master_table in place. IF EXISTS lets the
     * method run on a partly created database without failing.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `t_question`");
        db.execSQL("DROP TABLE IF EXISTS `t_question_chapter`");
        db.execSQL("DROP TABLE IF EXISTS `t_question_sheet_answer`");
        db.execSQL("DROP TABLE IF EXISTS `t_question_sheet`");
        db.execSQL("DROP TABLE IF EXISTS `t_question_audio`");
        db.execSQL("DROP TABLE IF EXISTS `t_question_collect`");
        db.execSQL("DROP TABLE IF EXISTS `t_question_error_config`");
        db.execSQL("DROP TABLE IF EXISTS `t_question_error`");
        db.execSQL("DROP TABLE IF EXISTS `t_question_option`");
        db.execSQL("DROP TABLE IF EXISTS `t_question_error_rule_config`");
        db.execSQL("DROP TABLE IF EXISTS `t_question_sync_record`");
        db.execSQL("DROP TABLE IF EXISTS `t_question_mistakes`");
        // When getCallbacks1 yields null, no destructive-migration callback runs. The drops above
        // have already happened regardless.
        if (RoomAppDataBase_Impl.getCallbacks1(appDatabase) != null) {
            // The size is read once before the loop, and each element is cast to
            // RoomDatabase.Callback and told about the destructive migration with the same db that
            // was just emptied.
            for (int _i = 0, _size = RoomAppDataBase_Impl.getCallbacks2(appDatabase).size(); _i < _size; _i++) {
                ((RoomDatabase.Callback) RoomAppDataBase_Impl.getCallbacks4(appDatabase).get(_i)).onDestructiveMigration(db);
            }
        }
    }

    /**
     * Runs after createAllTables for a new database. Its only work is to give each registered
     * callback, if there is a list, the chance to act on the freshly created db.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        if (RoomAppDataBase_Impl.getCallbacks5(appDatabase) != null) {
            for (int _i = 0, _size = RoomAppDataBase_Impl.getCallbacks6(appDatabase).size(); _i < _size; _i++) {
                ((RoomDatabase.Callback) RoomAppDataBase_Impl.getCallbacks7(appDatabase).get(_i)).onCreate(db);
            }
        }
    }

    /**
     * The order matters. The handle is stored and invalidation tracking is started before any open
     * callback runs, so a callback that queries through the database object does so with both
     * already in place.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        RoomAppDataBase_Impl.setDatabase(appDatabase, db);
        RoomAppDataBase_Impl.initInvalidationTracker(appDatabase, db);
        if (RoomAppDataBase_Impl.getCallbacks8(appDatabase) != null) {
            for (int _i = 0, _size = RoomAppDataBase_Impl.getCallbacks9(appDatabase).size(); _i < _size; _i++) {
                ((RoomDatabase.Callback) RoomAppDataBase_Impl.getCallbacks3(appDatabase).get(_i)).onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes the triggers Room uses to keep FTS tables in sync before a migration runs. None
        // of the tables created above is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Nothing is done after migration; validation follows separately through onValidateSchema.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Builds an expected TableInfo for each table, reads the actual one with TableInfo.read and
     * compares them with equals. The first table that differs returns a failed result carrying
     * both descriptions, and later tables are not checked. Success is returned only when all
     * twelve match.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The map capacity of 23 equals the column count of t_question. Each Column gives name,
        // declared type, whether NOT NULL applies, its position in the primary key (0 when it is
        // not a key column), a default value (none here) and the origin flag.
        final HashMap<String, TableInfo.Column> _columnsTQuestion = new HashMap<String, TableInfo.Column>(23);
        // Position 1 here and position 2 for source below mirror PRIMARY KEY(`questionId`,
        // `source`). Swapping the numbers would describe a different key and make validation fail
        // against a table created by createAllTables.
        _columnsTQuestion.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("question_parent_id", new TableInfo.Column("question_parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("questionMain", new TableInfo.Column("questionMain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("qstContent", new TableInfo.Column("qstContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("shortQstContent", new TableInfo.Column("shortQstContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("rightAnswer", new TableInfo.Column("rightAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("questionType", new TableInfo.Column("questionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("qstType", new TableInfo.Column("qstType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("questionVideoAnalyzeUrl", new TableInfo.Column("questionVideoAnalyzeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("qstAnalyze", new TableInfo.Column("qstAnalyze", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("videoViewErmission", new TableInfo.Column("videoViewErmission", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("fillList", new TableInfo.Column("fillList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("userFillList", new TableInfo.Column("userFillList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("extend_content_type", new TableInfo.Column("extend_content_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("contentAddress", new TableInfo.Column("contentAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("errorQuestionId", new TableInfo.Column("errorQuestionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("userAnswer", new TableInfo.Column("userAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("favoritesId", new TableInfo.Column("favoritesId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("pointId", new TableInfo.Column("pointId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestion.put("source", new TableInfo.Column("source", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // The schema declares no foreign keys anywhere, so every table in this method gets an
        // empty foreign-key set.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTQuestion = new HashSet<TableInfo.Index>(2);
        // Index entries give name, uniqueness (false), columns and sort order. They must match the
        // CREATE INDEX statements by name and column, because TableInfo equality also compares
        // indices.
        _indicesTQuestion.add(new TableInfo.Index("index_t_question_questionId", false, Arrays.asList("questionId"), Arrays.asList("ASC")));
        _indicesTQuestion.add(new TableInfo.Index("index_t_question_question_parent_id", false, Arrays.asList("question_parent_id"), Arrays.asList("ASC")));
        final TableInfo _infoTQuestion = new TableInfo("t_question", _columnsTQuestion, _foreignKeysTQuestion, _indicesTQuestion);
        // Reads the live columns, keys and indices of t_question from the open db. A differing
        // type, nullability, key position or index makes the comparison below fail.
        final TableInfo _existingTQuestion = TableInfo.read(db, "t_question");
        if (!_infoTQuestion.equals(_existingTQuestion)) {
            // The message names the table and the entity type, then prints the expected and found
            // descriptions on separate lines. For example, a missing `level` column shows up in
            // the Expected block but not in the Found block.
            return new RoomOpenHelper.ValidationResult(false, "t_question(com.zallerel.hdf.exam.database.entity.QuestionEntity).\n"
                    + " Expected:\n" + _infoTQuestion + "\n"
                    + " Found:\n" + _existingTQuestion);
        }
        // Twelve columns, all with notNull true, matching the NOT NULL text and integer columns of
        // t_question_chapter. Only chapter_id carries a primary-key position.
        final HashMap<String, TableInfo.Column> _columnsTQuestionChapter = new HashMap<String, TableInfo.Column>(12);
        _columnsTQuestionChapter.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionChapter.put("chapterParentId", new TableInfo.Column("chapterParentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionChapter.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionChapter.put("subjectId", new TableInfo.Column("subjectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionChapter.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionChapter.put("qstNum", new TableInfo.Column("qstNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionChapter.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionChapter.put("isView", new TableInfo.Column("isView", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionChapter.put("viewWay", new TableInfo.Column("viewWay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionChapter.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionChapter.put("mpackage", new TableInfo.Column("mpackage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionChapter.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTQuestionChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTQuestionChapter = new HashSet<TableInfo.Index>(2);
        _indicesTQuestionChapter.add(new TableInfo.Index("index_t_question_chapter_chapter_id", false, Arrays.asList("chapter_id"), Arrays.asList("ASC")));
        _indicesTQuestionChapter.add(new TableInfo.Index("index_t_question_chapter_chapterParentId", false, Arrays.asList("chapterParentId"), Arrays.asList("ASC")));
        final TableInfo _infoTQuestionChapter = new TableInfo("t_question_chapter", _columnsTQuestionChapter, _foreignKeysTQuestionChapter, _indicesTQuestionChapter);
        final TableInfo _existingTQuestionChapter = TableInfo.read(db, "t_question_chapter");
        if (!_infoTQuestionChapter.equals(_existingTQuestionChapter)) {
            return new RoomOpenHelper.ValidationResult(false, "t_question_chapter(com.zallerel.hdf.exam.database.entity.ChapterEntity).\n"
                    + " Expected:\n" + _infoTQuestionChapter + "\n"
                    + " Found:\n" + _existingTQuestionChapter);
        }
        // The sheet id is primary-key position 1 and the question id is position 2, matching the
        // composite key. The index set further down is empty because no index is created for this
        // table.
        final HashMap<String, TableInfo.Column> _columnsTQuestionSheetAnswer = new HashMap<String, TableInfo.Column>(11);
        _columnsTQuestionSheetAnswer.put("answer_sheet_id", new TableInfo.Column("answer_sheet_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheetAnswer.put("question_id_answer", new TableInfo.Column("question_id_answer", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheetAnswer.put("rightAnswer", new TableInfo.Column("rightAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheetAnswer.put("userAnswer", new TableInfo.Column("userAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheetAnswer.put("isRight", new TableInfo.Column("isRight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheetAnswer.put("qstType", new TableInfo.Column("qstType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheetAnswer.put("fillAnswer", new TableInfo.Column("fillAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheetAnswer.put("userFillAnswer", new TableInfo.Column("userFillAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheetAnswer.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheetAnswer.put("parentQuestionId", new TableInfo.Column("parentQuestionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheetAnswer.put("audioFilePath", new TableInfo.Column("audioFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTQuestionSheetAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTQuestionSheetAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTQuestionSheetAnswer = new TableInfo("t_question_sheet_answer", _columnsTQuestionSheetAnswer, _foreignKeysTQuestionSheetAnswer, _indicesTQuestionSheetAnswer);
        final TableInfo _existingTQuestionSheetAnswer = TableInfo.read(db, "t_question_sheet_answer");
        if (!_infoTQuestionSheetAnswer.equals(_existingTQuestionSheetAnswer)) {
            return new RoomOpenHelper.ValidationResult(false, "t_question_sheet_answer(com.zallerel.hdf.exam.database.entity.QuestionAnswerEntity).\n"
                    + " Expected:\n" + _infoTQuestionSheetAnswer + "\n"
                    + " Found:\n" + _existingTQuestionSheetAnswer);
        }
        // Eighteen columns with sheet_id as the only key column. uuid and sheetName are notNull
        // true, matching their NOT NULL declarations.
        final HashMap<String, TableInfo.Column> _columnsTQuestionSheet = new HashMap<String, TableInfo.Column>(18);
        _columnsTQuestionSheet.put("sheet_id", new TableInfo.Column("sheet_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheet.put("subjectId", new TableInfo.Column("subjectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheet.put("paperId", new TableInfo.Column("paperId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheet.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheet.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheet.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheet.put("startAnswerTime", new TableInfo.Column("startAnswerTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheet.put("finishAnswerTime", new TableInfo.Column("finishAnswerTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheet.put("totalQuestionNum", new TableInfo.Column("totalQuestionNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheet.put("answerTime", new TableInfo.Column("answerTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheet.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheet.put("rightRate", new TableInfo.Column("rightRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheet.put("errorQuestionNum", new TableInfo.Column("errorQuestionNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheet.put("rightQuestionNum", new TableInfo.Column("rightQuestionNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheet.put("answerNum", new TableInfo.Column("answerNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheet.put("sheetName", new TableInfo.Column("sheetName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheet.put("lastAnsweredQuestionId", new TableInfo.Column("lastAnsweredQuestionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSheet.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTQuestionSheet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTQuestionSheet = new HashSet<TableInfo.Index>(1);
        _indicesTQuestionSheet.add(new TableInfo.Index("index_t_question_sheet_sheet_id", false, Arrays.asList("sheet_id"), Arrays.asList("ASC")));
        final TableInfo _infoTQuestionSheet = new TableInfo("t_question_sheet", _columnsTQuestionSheet, _foreignKeysTQuestionSheet, _indicesTQuestionSheet);
        final TableInfo _existingTQuestionSheet = TableInfo.read(db, "t_question_sheet");
        if (!_infoTQuestionSheet.equals(_existingTQuestionSheet)) {
            return new RoomOpenHelper.ValidationResult(false, "t_question_sheet(com.zallerel.hdf.exam.database.entity.QuestionAnswerSheetEntity).\n"
                    + " Expected:\n" + _infoTQuestionSheet + "\n"
                    + " Found:\n" + _existingTQuestionSheet);
        }
        // The audio key is audio_id at position 1 and audio_source at position 2.
        // question_id_audio is the only entry here with notNull false on an INTEGER column.
        final HashMap<String, TableInfo.Column> _columnsTQuestionAudio = new HashMap<String, TableInfo.Column>(7);
        _columnsTQuestionAudio.put("audio_id", new TableInfo.Column("audio_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionAudio.put("question_id_audio", new TableInfo.Column("question_id_audio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionAudio.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionAudio.put("xCoordinate", new TableInfo.Column("xCoordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionAudio.put("yCoordinate", new TableInfo.Column("yCoordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionAudio.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionAudio.put("audio_source", new TableInfo.Column("audio_source", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTQuestionAudio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTQuestionAudio = new HashSet<TableInfo.Index>(2);
        _indicesTQuestionAudio.add(new TableInfo.Index("index_t_question_audio_audio_id", false, Arrays.asList("audio_id"), Arrays.asList("ASC")));
        _indicesTQuestionAudio.add(new TableInfo.Index("index_t_question_audio_question_id_audio", false, Arrays.asList("question_id_audio"), Arrays.asList("ASC")));
        final TableInfo _infoTQuestionAudio = new TableInfo("t_question_audio", _columnsTQuestionAudio, _foreignKeysTQuestionAudio, _indicesTQuestionAudio);
        final TableInfo _existingTQuestionAudio = TableInfo.read(db, "t_question_audio");
        if (!_infoTQuestionAudio.equals(_existingTQuestionAudio)) {
            return new RoomOpenHelper.ValidationResult(false, "t_question_audio(com.zallerel.hdf.exam.database.entity.QuestionAudioEntity).\n"
                    + " Expected:\n" + _infoTQuestionAudio + "\n"
                    + " Found:\n" + _existingTQuestionAudio);
        }
        // userId and question_id take key positions 1 and 2, and all six columns are notNull true.
        // The three indices below match the three CREATE INDEX statements for this table.
        final HashMap<String, TableInfo.Column> _columnsTQuestionCollect = new HashMap<String, TableInfo.Column>(6);
        _columnsTQuestionCollect.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionCollect.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionCollect.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionCollect.put("subjectId", new TableInfo.Column("subjectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionCollect.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionCollect.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTQuestionCollect = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTQuestionCollect = new HashSet<TableInfo.Index>(3);
        _indicesTQuestionCollect.add(new TableInfo.Index("index_t_question_collect_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        _indicesTQuestionCollect.add(new TableInfo.Index("index_t_question_collect_question_id", false, Arrays.asList("question_id"), Arrays.asList("ASC")));
        _indicesTQuestionCollect.add(new TableInfo.Index("index_t_question_collect_chapterId", false, Arrays.asList("chapterId"), Arrays.asList("ASC")));
        final TableInfo _infoTQuestionCollect = new TableInfo("t_question_collect", _columnsTQuestionCollect, _foreignKeysTQuestionCollect, _indicesTQuestionCollect);
        final TableInfo _existingTQuestionCollect = TableInfo.read(db, "t_question_collect");
        if (!_infoTQuestionCollect.equals(_existingTQuestionCollect)) {
            return new RoomOpenHelper.ValidationResult(false, "t_question_collect(com.zallerel.hdf.exam.database.entity.QuestionCollectEntity).\n"
                    + " Expected:\n" + _infoTQuestionCollect + "\n"
                    + " Found:\n" + _existingTQuestionCollect);
        }
        // Four columns with a two-part key (config_id, userId) and a single index on config_id.
        final HashMap<String, TableInfo.Column> _columnsTQuestionErrorConfig = new HashMap<String, TableInfo.Column>(4);
        _columnsTQuestionErrorConfig.put("config_id", new TableInfo.Column("config_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionErrorConfig.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionErrorConfig.put("moveOutNum", new TableInfo.Column("moveOutNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionErrorConfig.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTQuestionErrorConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTQuestionErrorConfig = new HashSet<TableInfo.Index>(1);
        _indicesTQuestionErrorConfig.add(new TableInfo.Index("index_t_question_error_config_config_id", false, Arrays.asList("config_id"), Arrays.asList("ASC")));
        final TableInfo _infoTQuestionErrorConfig = new TableInfo("t_question_error_config", _columnsTQuestionErrorConfig, _foreignKeysTQuestionErrorConfig, _indicesTQuestionErrorConfig);
        final TableInfo _existingTQuestionErrorConfig = TableInfo.read(db, "t_question_error_config");
        if (!_infoTQuestionErrorConfig.equals(_existingTQuestionErrorConfig)) {
            return new RoomOpenHelper.ValidationResult(false, "t_question_error_config(com.zallerel.hdf.exam.database.entity.QuestionErrorConfigEntity).\n"
                    + " Expected:\n" + _infoTQuestionErrorConfig + "\n"
                    + " Found:\n" + _existingTQuestionErrorConfig);
        }
        // uuid and source are the nullable TEXT columns, and chapterId has its own index beside
        // the key column question_id_error.
        final HashMap<String, TableInfo.Column> _columnsTQuestionError = new HashMap<String, TableInfo.Column>(8);
        _columnsTQuestionError.put("question_id_error", new TableInfo.Column("question_id_error", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionError.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionError.put("subjectId", new TableInfo.Column("subjectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionError.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionError.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionError.put("rightNum", new TableInfo.Column("rightNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionError.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionError.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTQuestionError = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTQuestionError = new HashSet<TableInfo.Index>(2);
        _indicesTQuestionError.add(new TableInfo.Index("index_t_question_error_question_id_error", false, Arrays.asList("question_id_error"), Arrays.asList("ASC")));
        _indicesTQuestionError.add(new TableInfo.Index("index_t_question_error_chapterId", false, Arrays.asList("chapterId"), Arrays.asList("ASC")));
        final TableInfo _infoTQuestionError = new TableInfo("t_question_error", _columnsTQuestionError, _foreignKeysTQuestionError, _indicesTQuestionError);
        final TableInfo _existingTQuestionError = TableInfo.read(db, "t_question_error");
        if (!_infoTQuestionError.equals(_existingTQuestionError)) {
            return new RoomOpenHelper.ValidationResult(false, "t_question_error(com.zallerel.hdf.exam.database.entity.QuestionErrorEntity).\n"
                    + " Expected:\n" + _infoTQuestionError + "\n"
                    + " Found:\n" + _existingTQuestionError);
        }
        // option_id and option_source form the key at positions 1 and 2. The nullable text fields
        // optContent, optOrder, optAnswer and addTime are notNull false.
        final HashMap<String, TableInfo.Column> _columnsTQuestionOption = new HashMap<String, TableInfo.Column>(9);
        _columnsTQuestionOption.put("option_id", new TableInfo.Column("option_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionOption.put("qstId", new TableInfo.Column("qstId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionOption.put("optContent", new TableInfo.Column("optContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionOption.put("optOrder", new TableInfo.Column("optOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionOption.put("optAnswer", new TableInfo.Column("optAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionOption.put("addTime", new TableInfo.Column("addTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionOption.put("qstType", new TableInfo.Column("qstType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionOption.put("doNum", new TableInfo.Column("doNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionOption.put("option_source", new TableInfo.Column("option_source", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTQuestionOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTQuestionOption = new HashSet<TableInfo.Index>(2);
        _indicesTQuestionOption.add(new TableInfo.Index("index_t_question_option_option_id", false, Arrays.asList("option_id"), Arrays.asList("ASC")));
        _indicesTQuestionOption.add(new TableInfo.Index("index_t_question_option_qstId", false, Arrays.asList("qstId"), Arrays.asList("ASC")));
        final TableInfo _infoTQuestionOption = new TableInfo("t_question_option", _columnsTQuestionOption, _foreignKeysTQuestionOption, _indicesTQuestionOption);
        final TableInfo _existingTQuestionOption = TableInfo.read(db, "t_question_option");
        if (!_infoTQuestionOption.equals(_existingTQuestionOption)) {
            return new RoomOpenHelper.ValidationResult(false, "t_question_option(com.zallerel.hdf.exam.database.entity.QuestionOptionEntity).\n"
                    + " Expected:\n" + _infoTQuestionOption + "\n"
                    + " Found:\n" + _existingTQuestionOption);
        }
        final HashMap<String, TableInfo.Column> _columnsTQuestionErrorRuleConfig = new HashMap<String, TableInfo.Column>(4);
        // id is declared first in the map but holds key position 3, because positions follow the
        // PRIMARY KEY clause (subjectId 1, userId 2, id 3) and not the order in which columns are
        // listed.
        _columnsTQuestionErrorRuleConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionErrorRuleConfig.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionErrorRuleConfig.put("subjectId", new TableInfo.Column("subjectId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionErrorRuleConfig.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTQuestionErrorRuleConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTQuestionErrorRuleConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTQuestionErrorRuleConfig = new TableInfo("t_question_error_rule_config", _columnsTQuestionErrorRuleConfig, _foreignKeysTQuestionErrorRuleConfig, _indicesTQuestionErrorRuleConfig);
        final TableInfo _existingTQuestionErrorRuleConfig = TableInfo.read(db, "t_question_error_rule_config");
        if (!_infoTQuestionErrorRuleConfig.equals(_existingTQuestionErrorRuleConfig)) {
            return new RoomOpenHelper.ValidationResult(false, "t_question_error_rule_config(com.zallerel.hdf.exam.database.entity.ErrorRuleEntity).\n"
                    + " Expected:\n" + _infoTQuestionErrorRuleConfig + "\n"
                    + " Found:\n" + _existingTQuestionErrorRuleConfig);
        }
        // syncType takes key position 3 even though it is listed after syncTime. syncTime and
        // version are plain NOT NULL columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsTQuestionSyncRecord = new HashMap<String, TableInfo.Column>(5);
        _columnsTQuestionSyncRecord.put("subjectId", new TableInfo.Column("subjectId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSyncRecord.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSyncRecord.put("syncTime", new TableInfo.Column("syncTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSyncRecord.put("syncType", new TableInfo.Column("syncType", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionSyncRecord.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTQuestionSyncRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTQuestionSyncRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTQuestionSyncRecord = new TableInfo("t_question_sync_record", _columnsTQuestionSyncRecord, _foreignKeysTQuestionSyncRecord, _indicesTQuestionSyncRecord);
        final TableInfo _existingTQuestionSyncRecord = TableInfo.read(db, "t_question_sync_record");
        if (!_infoTQuestionSyncRecord.equals(_existingTQuestionSyncRecord)) {
            return new RoomOpenHelper.ValidationResult(false, "t_question_sync_record(com.zallerel.hdf.exam.database.entity.SyncRecordEntity).\n"
                    + " Expected:\n" + _infoTQuestionSyncRecord + "\n"
                    + " Found:\n" + _existingTQuestionSyncRecord);
        }
        // All four columns carry key positions 1 to 4 in the order of the PRIMARY KEY clause, and
        // the table has no indices.
        final HashMap<String, TableInfo.Column> _columnsTQuestionMistakes = new HashMap<String, TableInfo.Column>(4);
        _columnsTQuestionMistakes.put("subjectId", new TableInfo.Column("subjectId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionMistakes.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionMistakes.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTQuestionMistakes.put("fromType", new TableInfo.Column("fromType", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTQuestionMistakes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTQuestionMistakes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTQuestionMistakes = new TableInfo("t_question_mistakes", _columnsTQuestionMistakes, _foreignKeysTQuestionMistakes, _indicesTQuestionMistakes);
        final TableInfo _existingTQuestionMistakes = TableInfo.read(db, "t_question_mistakes");
        if (!_infoTQuestionMistakes.equals(_existingTQuestionMistakes)) {
            return new RoomOpenHelper.ValidationResult(false, "t_question_mistakes(com.zallerel.hdf.exam.database.entity.MistakesDeleteEntity).\n"
                    + " Expected:\n" + _infoTQuestionMistakes + "\n"
                    + " Found:\n" + _existingTQuestionMistakes);
        }
        // Reached only after every table has matched; the message is null because there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
