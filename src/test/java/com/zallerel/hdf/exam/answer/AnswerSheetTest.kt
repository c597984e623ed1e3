/*
 * Drives the new answer screen end to end against Room. openChapterSheet must run first. It logs
 * in, syncs the bank, and has ExamAnswerSheetViewModel make a chapter sheet. It then starts
 * AnswerAct with that sheet's id and answer config 0. Each test then works the screen and reads
 * stored answers, errors and totals back through the sheet id, polling because writes land
 * asynchronously.
 */
package com.zallerel.hdf.exam.answer

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.zallerel.hdf.R
import com.zallerel.hdf.exam.allTexts
import com.zallerel.hdf.exam.config.AnswerConfigUtils
import com.zallerel.hdf.exam.choose
import com.zallerel.hdf.exam.handIn
import com.zallerel.hdf.exam.db
import com.zallerel.hdf.exam.syncQuestions
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.result.ChapterResultAct
import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel
import com.zallerel.hdf.shopping.lastToast
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A chapter sheet answered on the answer screen: one right and one wrong answer stored, finished, the chapter result shown; a fill-in question refused empty, then judged. */
@RunWith(RobolectricTestRunner::class)
class AnswerSheetTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    /**
     * The cast throws unless AnswerAct is on top, so this is only called after a wait for it.
     */
    private fun answerScreen() = driver.top as AnswerAct

    /** Logged in with the bank synced, a chapter's sheet made and opened on the answer screen; its id. */
    private fun openChapterSheet(chapterId: Long, name: String): String {
        driver.loginAs("13800000001", "123456")
        driver.syncQuestions()
        val sheets = ExamAnswerSheetViewModel()
        sheets.generateChapterSheet(chapterId, name)
        driver.await("the chapter sheet") { sheets.getChapterGenerateResult().value != null }
        val sheetId = sheets.getChapterGenerateResult().value!!
        // The activity is started from the application context, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK.
        driver.app.startActivity(AnswerAct.newIntent(driver.app, sheetId, AnswerConfigUtils.getAnswerConfig(0)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return sheetId
    }

    @Test
    fun chapterSheetAnsweredAndFinished() {
        val sheetId = openChapterSheet(3001, "第一章 循环系统")
        driver.await("the first question") { driver.top is AnswerAct && driver.visibleTexts().any { it.contains("心脏的正常起搏点是") } }
        assertTrue(driver.visibleTexts().contains("第一章 循环系统"))

        driver.choose("A. 窦房结")
        // Storing the answer is asynchronous, so the wait polls Room until question 9001 is judged
        // "Y".
        driver.await("the right answer stored") {
            driver.db { getQuestionSheetDao().getSheetQuestionList(sheetId) }.any { it.questionId == 9001L && it.isRight == "Y" }
        }
        // Sets the pager page directly to reach the second question.
        answerScreen().view<ViewPager>(R.id.viewPagerQuestionContent).currentItem = 1
        driver.choose("A. 120 mmHg")
        // A wrong answer also writes an error record for user 1 in subject 262, so the wait needs
        // both rows.
        driver.await("the wrong answer stored with its error record") {
            driver.db { getQuestionSheetDao().getSheetQuestionList(sheetId) }.any { it.questionId == 9002L && it.isRight == "N" } &&
                driver.db { getErrorDao().getErrorList(262, 1) }.orEmpty().any { it.questionId == 9002L }
        }

        driver.handIn()
        // "50.0%" is one right out of two answered.
        driver.await("the chapter result") { driver.top is ChapterResultAct && driver.visibleTexts().contains("50.0%") }
        val sheet = driver.db { getQuestionSheetDao().getSheet(sheetId)!! }
        assertEquals(1, sheet.rightQuestionNum)
        assertEquals(1, sheet.errorQuestionNum)
        assertEquals(2, sheet.answerNum)
    }

    @Test
    fun emptyFillInRefusedAndFilledOneJudged() {
        val sheetId = openChapterSheet(3004, "填空")
        fun boxes() = allTexts(driver.top!!.window.decorView).filterIsInstance<EditText>()
        driver.await("the two blanks") { driver.top is AnswerAct && boxes().size == 2 }
        val commit = answerScreen().view<Button>(R.id.viewBtnCommitAnswer)

        // The first click comes with both blanks empty.
        commit.performClick()
        driver.settle()
        assertEquals("请填写答案", lastToast())
        // After the refusal the commit button stays shown, and no fill answer is stored.
        assertEquals(View.VISIBLE, commit.visibility)
        assertTrue(driver.db { getQuestionSheetDao().getSheetQuestionList(sheetId) }.single().userFillAnswer.isNullOrEmpty())

        // zip pairs the boxes in screen order with the two answers.
        boxes().zip(listOf("窦房结", "房室结")).forEach { (box, text) -> box.setText(text) }
        commit.performClick()
        driver.await("the fill-in judged right") { driver.db { getQuestionSheetDao().getSheetQuestionList(sheetId) }.single().isRight == "Y" }
        // Once the answer is judged, the commit button is hidden.
        assertEquals(View.GONE, commit.visibility)
    }
}
