/*
 * Runs a full question-bank sync through ExamSyncViewModel and checks what ends up in Room.
 * syncQuestionRecord must run first. It fills getResultSync with the version files newer than the
 * stored version, and getResultLastVersion with that stored version. syncQuestion then applies the
 * downloaded files, and the result is read back through the DAOs. A second view model run
 * afterwards shows the stored version has advanced, because it finds no new files.
 */
package com.zallerel.hdf.exam

import com.zallerel.hdf.exam.viewmodel.ExamSyncViewModel
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Question-bank sync as the exam tab runs it: version files from the server, questions and deletions into Room, the version kept. */
@RunWith(RobolectricTestRunner::class)
class QuestionSyncTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun versionFilesAreStoredAndASecondSyncFindsNothingNew() {
        driver.loginAs("13800000001", "123456")
        val viewModel = ExamSyncViewModel()
        viewModel.syncQuestionRecord()
        driver.await("the version list") { viewModel.getResultSync().value != null }
        // A fresh login has no stored version yet, so both version files come back, oldest first.
        assertNull(viewModel.getResultLastVersion().value)
        val versions = viewModel.getResultSync().value!!.syncQuestionFile!!
        assertEquals(listOf(1700000000000L, 1700000500000L), versions.map { it.timestr })

        // The version list and the downloaded files are passed together, so each file must line up
        // with its version.
        viewModel.syncQuestion(versions, download(versions, File(driver.app.cacheDir, "exam")))
        // The wait ends only at progress 101.0, the value this test treats as both files applied.
        driver.await("both versions applied") { viewModel.getResultSyncState().value?.progress == 101.0 }
        assertEquals("试题同步完成", viewModel.getResultSyncState().value!!.message)

        driver.db {
            val stomach = getQuestionDao().getQuestionAll(9004, 0)!!
            assertEquals("胃酸由哪种细胞分泌", stomach.qstContent)
            assertEquals("A", stomach.rightAnswer)
            assertEquals(listOf("壁细胞", "主细胞"), stomach.options!!.map { it.optContent })
            assertEquals(2, getQuestionDao().getTotalQuestionNum(3001))
            // 9003 must be gone: the second version's deletions apply after the first version's
            // inserts.
            assertNull("deleted by the second version", getQuestionDao().getQuestion(9003, 0))
            // The stored sync time for subject 262 is the newer of the two versions,
            // 1700000500000.
            assertEquals(1700000500000L, getSyncDao().getLastQuestionRecord(262)!!.syncTime)
        }

        val again = ExamSyncViewModel()
        again.syncQuestionRecord()
        driver.await("the second version list") { again.getResultSync().value != null }
        // A second run reads that stored version back and gets an empty file list, because nothing
        // on the server is newer.
        assertEquals(1700000500000L, again.getResultLastVersion().value!!.syncTime)
        assertTrue(again.getResultSync().value!!.syncQuestionFile!!.isEmpty())
    }
}
