/*
 * Drives the mock-exam screen after syncing the question bank. Generating a paper stores one sheet
 * for user 1 in the backend. The test opens it in AnswerAct with its time limit and sheet id,
 * answers the three single choices and types the fill-in, hands it in, and checks the result
 * screen. Finally it deletes the paper through the screen's view model. sheets() re-reads the
 * backend rows on each call, so awaits built on it see the deletion once it lands.
 */
package com.zallerel.hdf.exam.mock

import android.content.Intent
import android.widget.EditText
import backend.Backend
import backend.text
import com.zallerel.hdf.exam.allTexts
import com.zallerel.hdf.exam.db
import com.zallerel.hdf.exam.handIn
import com.zallerel.hdf.exam.syncQuestions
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

/** Mock exams /exam/mock: a written paper is made from the question bank, opened to answer with its time limit (its fill-in typed in its blanks), handed in to its result, deleted. */
@RunWith(RobolectricTestRunner::class)
class MockExamTest {
    private val driver = shopApp()

    @After
    fun tearDown() = driver.stop()

    private fun sheets() = Backend.store.rows("mockSheets") { it.text("userId") == "1" }

    @Test
    fun aWrittenPaperIsMadeAnsweredAndDeleted() {
        driver.syncQuestions()
        driver.app.startActivity(Intent(driver.app, MockAct::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        driver.await("the mock exams") { driver.top is MockAct && driver.shows("生成试卷") }

        driver.tap("生成试卷")
        driver.await("the new paper in the list") { driver.shows("笔试模拟考试1") && driver.shows("未完成") }
        val sheet = sheets().single()
        assertEquals("1", sheet.text("type"))
        // Type "1" with four questions: the three single choices tapped below plus one fill-in
        // with two blanks.
        assertEquals(4, sheet.getAsJsonArray("questionList").size())

        driver.tap("笔试模拟考试1")
        driver.await("the answer screen") { driver.top is AnswerAct }
        // 9000000 ms is 150 minutes, passed to AnswerAct as the time limit.
        assertEquals(9000000L, driver.top!!.intent.getLongExtra("answer_time", 0))
        assertEquals(sheet.text("id"), driver.top!!.intent.getStringExtra("answer_sheet_id"))
        // The sheet made in the backend must also exist in the local sheet table, where the answer
        // screen reads it.
        assertNotNull(driver.db { getQuestionSheetDao().getSheet(sheet.text("id")!!) })
        listOf("A. 窦房结", "A. 120 mmHg", "A. 壁细胞").forEach { driver.tap(it) }
        // A local function, so every call re-reads the window. It keeps only EditTexts that are
        // shown, so blanks of pages not on screen are not counted.
        fun blanks() = allTexts(driver.top!!.window.decorView).filterIsInstance<EditText>().filter { it.isShown }
        driver.await("the fill-in's two blanks") { blanks().size == 2 }
        blanks().zip(listOf("窦房结", "房室结")).forEach { (blank, text) -> blank.setText(text) }
        driver.handIn()
        // two of the three single choices right, and the fill-in
        driver.await("the result") { driver.shows("3分") && driver.shows("正确率：75.0%") && driver.shows("题数：4/4") }
        // From 填空题 on, the next text is that type's count, 1/1.
        assertEquals(listOf("填空题", "1/1"), driver.visibleTexts().dropWhile { it != "填空题" }.take(2))
        driver.top!!.finish()
        driver.await("back on the mock exams") { driver.top is MockAct }

        (driver.top as MockAct).viewModel.deleteSheet(sheet.text("id")!!, 0)
        driver.await("the paper deleted") { sheets().isEmpty() && !driver.shows("笔试模拟考试1") }
    }
}
