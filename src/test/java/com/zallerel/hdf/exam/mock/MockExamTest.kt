package com.zallerel.hdf.exam.mock

import android.content.Intent
import backend.Backend
import backend.text
import com.zallerel.hdf.exam.db
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.mock.MockAct
import com.zallerel.hdf.shopping.shopApp
import com.zallerel.hdf.shopping.shows
import com.zallerel.hdf.shopping.tap
import com.zallerel.hdf.user.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Mock exams /exam/mock: a written paper is made from the question bank, opened to answer with its time limit, deleted. */
@RunWith(RobolectricTestRunner::class)
class MockExamTest {
    private val driver = shopApp()

    @After
    fun tearDown() = driver.stop()

    private fun sheets() = Backend.store.rows("mockSheets") { it.text("userId") == "1" }

    @Test
    fun aWrittenPaperIsMadeAnsweredAndDeleted() {
        driver.app.startActivity(Intent(driver.app, MockAct::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        driver.await("the mock exams") { driver.top is MockAct && driver.shows("生成试卷") }

        driver.tap("生成试卷")
        driver.await("the new paper in the list") { driver.shows("笔试模拟考试1") && driver.shows("未完成") }
        val sheet = sheets().single()
        assertEquals("1", sheet.text("type"))
        assertEquals(4, sheet.getAsJsonArray("questionList").size())

        driver.tap("笔试模拟考试1")
        driver.await("the answer screen") { driver.top is AnswerAct }
        assertEquals(9000000L, driver.top!!.intent.getLongExtra("answer_time", 0))
        assertEquals(sheet.text("id"), driver.top!!.intent.getStringExtra("answer_sheet_id"))
        assertNotNull(driver.db { getQuestionSheetDao().getSheet(sheet.text("id")!!) })
        driver.top!!.finish()
        driver.await("back on the mock exams") { driver.top is MockAct }

        (driver.top as MockAct).viewModel.deleteSheet(sheet.text("id")!!, 0)
        driver.await("the paper deleted") { sheets().isEmpty() && !driver.shows("笔试模拟考试1") }
    }
}
