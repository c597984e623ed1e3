/*
 * Seeds unsynced practice records, runs ExamSyncViewModel.syncRecord, and checks both the backend
 * store and Room. The @Before runs before each test, so both tests start from the same records for
 * user 1 in subject 262: one error, one collect and one two-answer sheet. The success test checks
 * that the local rows reach the cloud tables and that rows come back marked synced. The failure
 * test stops the backend first and checks that nothing is marked synced and no sync record is
 * written.
 */
package com.zallerel.hdf.exam

import android.os.Build
import backend.Backend
import backend.text
import com.zallerel.hdf.exam.database.entity.QuestionAnswerEntity
import com.zallerel.hdf.exam.database.entity.QuestionAnswerSheetEntity
import com.zallerel.hdf.exam.database.entity.QuestionCollectEntity
import com.zallerel.hdf.exam.database.entity.QuestionErrorEntity
import com.zallerel.hdf.exam.viewmodel.ExamSyncViewModel
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Record sync as SyncStartTask starts it: local errors, collects and answer sheets go up, the cloud's come down. */
@RunWith(RobolectricTestRunner::class)
class RecordSyncTest {
    private val driver = startedApp()
    /**
     * Lazy, so the view model is built on first use inside sync(), after practisedOffline has
     * logged in.
     */
    private val viewModel by lazy { ExamSyncViewModel() }

    @Before
    fun practisedOffline() {
        driver.loginAs("13800000001", "123456")
        driver.db {
            // Every seed uses user 1, subject 262 and the same timestamp, so the cloud rows land
            // under the single key that cloud() filters on.
            getErrorDao().saveErrorList(listOf(QuestionErrorEntity(9001, 1, 262, 3001, 1700000700000, 0, "", "W")))
            getCollectDao().saveCollect(QuestionCollectEntity(1, 9004, 3002, 262, 1700000700000, ""))
            getQuestionSheetDao().saveSheetAll(QuestionAnswerSheetEntity("sheet-1", 262, 3001, 0, 1, 1700000700000,
                1700000700000, 1700000760000, 2, 60000, 1.0, 0.5, 1, 1, 2, "第一章", 9002, "").apply {
                // The sheet's answers hold 9001 judged wrong ("N") and 9002 judged right ("Y").
                questionList = listOf(
                    QuestionAnswerEntity("sheet-1", 9001, "A", "B", "N", 1, null, null, 1.0, 0, null),
                    QuestionAnswerEntity("sheet-1", 9002, "B", "B", "Y", 1, null, null, 1.0, 0, null))
            })
        }
    }

    @After
    fun tearDown() = driver.stop()

    /**
     * Passes the device brand, plus the model joined with the SDK level, as device identifiers;
     * the brand is later read back as the syncDevices row's mobileFlag.
     */
    private fun sync() = viewModel.syncRecord(Build.BRAND, "${Build.MODEL}${Build.VERSION.SDK_INT}", true)

    /**
     * Cloud rows are keyed by user id and subject id joined with '&': user 1 and subject 262 give
     * "1&262".
     */
    private fun cloud(table: String) = Backend.store.rows(table) { it.text("key") == "1&262" }

    @Test
    fun localRecordsGoUpAndCloudRecordsComeDown() {
        sync()
        // The sync runs asynchronously; the code "finish" marks its end, and progress must then
        // read 100.
        driver.await("the record sync") { viewModel.getRecordSync().value?.code == "finish" }
        assertEquals(100, viewModel.getRecordSync().value!!.progress)

        // Compared as a set because the order of the cloud rows is not fixed.
        assertEquals(setOf("9001", "9002"), cloud("cloudErrors").map { it.text("questionId") }.toSet())
        assertEquals(listOf("9004"), cloud("cloudCollects").map { it.text("questionId") })
        assertEquals(listOf("sheet-1"), cloud("cloudSheets").map { it.text("id") })
        assertEquals(Build.BRAND, cloud("syncDevices").single().text("mobileFlag"))
        driver.db {
            val errors = getErrorDao().getErrorList(262, 1)
            assertEquals(setOf(9001L, 9002L), errors.map { it.questionId }.toSet())
            // A local error counts as synced once it holds a non-empty uuid; collects are checked
            // through the unsynced query instead.
            assertTrue("all synced", errors.all { !it.uuid.isNullOrEmpty() } && getCollectDao().getCollectListUnSync(262, 1).isEmpty())
            assertTrue(getQuestionSheetDao().getChapterUnSyncSheet(262, 1).isEmpty())
            // the cloud's version when the last sync began: the seed's, or later where the exam tab on the main screen synced first
            assertTrue(getSyncDao().getLastRecord(262, 1)!!.version >= 1700000600000L)
        }
    }

    @Test
    fun aServerErrorKeepsTheLocalRecordsUnsynced() {
        // With the backend stopped before the sync starts, the very first upload fails.
        Backend.stop()
        sync()
        driver.await("the failed record sync") { viewModel.getRecordSync().value?.code == "error" }
        // Only the message prefix is checked, because the rest carries the failure's detail.
        assertTrue(viewModel.getRecordSync().value!!.message.startsWith("数据提交失败"))
        driver.db {
            assertEquals(listOf(9001L), getErrorDao().getErrorListUnSync(262, 1).map { it.questionId })
            assertEquals(1, getQuestionSheetDao().getChapterUnSyncSheet(262, 1).size)
            // A failed sync writes no sync record, so the next run starts again without a stored
            // version.
            assertEquals(null, getSyncDao().getLastRecord(262, 1))
        }
    }
}
