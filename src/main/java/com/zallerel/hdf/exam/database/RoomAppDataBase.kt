/*
 * Defines the app's Room database over question, chapter, answer, collection, error, sync and
 * deletion tables, stored in a file named exam.db. Callers get one shared instance through
 * getDatabase and reach the tables through the abstract DAO getters, which Room implements. The
 * companion builds the database at most once through getDatabase. It registers the version 1 to 2
 * migration and a SafeRoom open helper, so the file is opened through SQLCipher with a passphrase
 * rather than as plain SQLite.
 */
package com.zallerel.hdf.exam.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.commonsware.cwac.saferoom.SafeHelperFactory
import app.database.converter.StringListConverter
import com.zallerel.hdf.exam.database.dao.ChapterDao
import com.zallerel.hdf.exam.database.dao.ExamConfigDao
import com.zallerel.hdf.exam.database.dao.MistakesDao
import com.zallerel.hdf.exam.database.dao.QuestionCollectDao
import com.zallerel.hdf.exam.database.dao.QuestionDao
import com.zallerel.hdf.exam.database.dao.QuestionErrorDao
import com.zallerel.hdf.exam.database.dao.QuestionSheetDao
import com.zallerel.hdf.exam.database.dao.SyncRecordDao
import com.zallerel.hdf.exam.database.entity.ChapterEntity
import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity
import com.zallerel.hdf.exam.database.entity.MistakesDeleteEntity
import com.zallerel.hdf.exam.database.entity.QuestionAnswerEntity
import com.zallerel.hdf.exam.database.entity.QuestionAnswerSheetEntity
import com.zallerel.hdf.exam.database.entity.QuestionAudioEntity
import com.zallerel.hdf.exam.database.entity.QuestionCollectEntity
import com.zallerel.hdf.exam.database.entity.QuestionEntity
import com.zallerel.hdf.exam.database.entity.QuestionErrorConfigEntity
import com.zallerel.hdf.exam.database.entity.QuestionErrorEntity
import com.zallerel.hdf.exam.database.entity.QuestionOptionEntity
import com.zallerel.hdf.exam.database.entity.SyncRecordEntity

/**
 * Version 2 must equal the end version of a registered migration. No destructive fallback is set,
 * so raising the version without a matching Migration makes opening fail on devices that already
 * have the older file.
 */
@Database(
    entities = [
        QuestionEntity::class,
        ChapterEntity::class,
        QuestionAnswerEntity::class,
        QuestionAnswerSheetEntity::class,
        QuestionAudioEntity::class,
        QuestionCollectEntity::class,
        QuestionErrorConfigEntity::class,
        QuestionErrorEntity::class,
        QuestionOptionEntity::class,
        ErrorRuleEntity::class,
        SyncRecordEntity::class,
        MistakesDeleteEntity::class
    ],
    version = 2,
    exportSchema = false
)
/**
 * Registers StringListConverter for every entity and DAO in this database.
 */
@TypeConverters(StringListConverter::class)
abstract class RoomAppDataBase : RoomDatabase() {


    abstract fun getQuestionDao(): QuestionDao

    abstract fun getChapterDao(): ChapterDao

    abstract fun getExamConfigDao(): ExamConfigDao

    abstract fun getQuestionSheetDao(): QuestionSheetDao

    abstract fun getCollectDao(): QuestionCollectDao

    abstract fun getErrorDao(): QuestionErrorDao

    //已同步数据库
    abstract fun getSyncDao(): SyncRecordDao

    //删除错题记录表
    abstract fun getMistakesDao():MistakesDao


    companion object{

        /**
         * Upgrading from version 1 only adds the sort column. The DEFAULT 0 is needed because
         * SQLite refuses to add a NOT NULL column without a default to a table that may already
         * hold rows.
         */
        private val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                //给t_question_chapter增加 sort
                database.execSQL("ALTER TABLE t_question_chapter ADD COLUMN sort INTEGER NOT NULL DEFAULT 0")
            }
        }


        fun getMigration(): Migration {
            return migration1To2
        }

        @Volatile
        private var instance: RoomAppDataBase? = null
        fun getDatabase(context: Context): RoomAppDataBase = instance ?: synchronized(this) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        /**
         * Calling this public function directly creates a separate database object outside the
         * cached instance. applicationContext keeps the database from holding an Activity. The
         * passphrase bytes come from the decimal text of the Long, and a different passphrase
         * cannot open an existing exam.db.
         */
        fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext, RoomAppDataBase::class.java, "exam.db")
                .addMigrations(getMigration())
                .openHelperFactory(SafeHelperFactory(814820718L.toString().toByteArray()))
                .build()
    }



}
