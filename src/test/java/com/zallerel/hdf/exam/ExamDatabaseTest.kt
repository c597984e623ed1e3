/*
 * Checks how the exam database handles a file left by an older install. olderInstall writes
 * exam.db at version 1 before the app starts. It uses the version 2 tables, except that
 * t_question_chapter has the old layout without sort, and holds one chapter row. Starting the app
 * must then open and migrate that file to version 2 and keep the row with sort 0. After that,
 * clearing the tables empties them, and clearQuestionDatabase removes the file.
 */
package com.zallerel.hdf.exam

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.database.QuestionDatabaseHelper
import app.database.QuestionDbDelegate
import com.zallerel.hdf.exam.app.ExamApp
import com.zallerel.hdf.user.startedApp
import app.start.AppDriver
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The exam database: a version 1 file from an older install is migrated to version 2 on open, and it clears. */
@RunWith(RobolectricTestRunner::class)
class ExamDatabaseTest {
    /**
     * The application is taken from Robolectric because the driver starts only after the file has
     * been written.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * lateinit, so the test must assign driver before tearDown runs.
     */
    private lateinit var driver: AppDriver

    @After
    fun tearDown() = driver.stop()

    /** The tables of version 2 as QuestionDbDelegate writes them, with the chapter table as version 1 had it (no sort). */
    private fun olderInstall() {
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(app).name("exam.db")
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    // All version 2 tables are created first, and then the chapter table alone is
                    // swapped for its version 1 form.
                    QuestionDbDelegate(null, 1).createAllTables(db)
                    db.execSQL("DROP TABLE t_question_chapter")
                    db.execSQL("CREATE TABLE `t_question_chapter` (`chapter_id` INTEGER NOT NULL, `chapterParentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `subjectId` INTEGER NOT NULL, `type` TEXT NOT NULL, `qstNum` INTEGER NOT NULL, `state` INTEGER NOT NULL, `isView` TEXT NOT NULL, `viewWay` TEXT NOT NULL, `level` INTEGER NOT NULL, `mpackage` TEXT NOT NULL, PRIMARY KEY(`chapter_id`))")
                    db.execSQL("CREATE INDEX `index_t_question_chapter_chapter_id` ON `t_question_chapter` (`chapter_id`)")
                    db.execSQL("CREATE INDEX `index_t_question_chapter_chapterParentId` ON `t_question_chapter` (`chapterParentId`)")
                    // One known chapter row, 3001, to read back after migration.
                    db.execSQL("INSERT INTO t_question_chapter VALUES (3001, 0, '第一章 循环系统', 262, '1', 2, 1, 'Y', '1', 1, 'p1')")
                }

                // No upgrade is needed here, because the file is always created fresh at version
                // 1.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build()
        // Reading writableDatabase runs onCreate, and close releases the file so the app can open
        // it.
        FrameworkSQLiteOpenHelperFactory().create(configuration).apply { writableDatabase; close() }
    }

    @Test
    fun olderFileMigratesAndClears() {
        // the file is on disk before the app starts: the exam tab on the main screen opens the database at once
        olderInstall()
        // The app starts only after the file exists, so its first open finds the version 1 file.
        driver = startedApp()
        assertSame(driver.app, ExamApp.getApp())
        driver.db {
            val chapter = getChapterDao().getChapter(3001)!!
            assertEquals("第一章 循环系统", chapter.name)
            // The sort column, absent in version 1, reads 0 after migration.
            assertEquals(0, chapter.sort)
            assertEquals(2, openHelper.readableDatabase.version)

            clearAllTables()
            assertNull(getChapterDao().getChapter(3001))
            // The database is closed before its file is deleted below.
            close()
        }
        QuestionDatabaseHelper.clearQuestionDatabase(driver.app)
        assertFalse(driver.app.getDatabasePath("exam.db").exists())
    }
}
