/*
 * Drives the mistakes screen through the shared app driver on Robolectric. Before each test, the
 * chapter menu is cached, the question bank synced, and one wrong question and one collected
 * question stored for user 1 in subject 262. Each test then starts MistakesAct and works only
 * through taps and awaits, because loading, clearing and rule handling finish asynchronously. The
 * first test redoes the error set, clears it through the rule dialog, then clears the collects,
 * checking both the local rows and the backend's cloud deletes. The second answers the wrong
 * question right twice under a stored rule, then applies a rule picked in the dialog.
 */
package com.zallerel.hdf.exam.mistakes

import android.content.Intent
import app.exam.repository.ExamMenuRepository
import backend.Backend
import backend.text
import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity
import com.zallerel.hdf.exam.database.entity.QuestionCollectEntity
import com.zallerel.hdf.exam.database.entity.QuestionErrorEntity
import androidx.recyclerview.widget.RecyclerView
import com.zallerel.hdf.R
import com.zallerel.hdf.exam.allTexts
import com.zallerel.hdf.exam.choose
import com.zallerel.hdf.exam.handIn
import com.zallerel.hdf.exam.db
import com.zallerel.hdf.exam.syncQuestions
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.mistakes.index.MistakesAct
import com.zallerel.hdf.shopping.lastToast
import com.zallerel.hdf.shopping.shopApp
import com.zallerel.hdf.shopping.shows
import com.zallerel.hdf.shopping.tap
import com.zallerel.hdf.user.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Mistakes and collection /exam/mistakes: wrong questions by chapter, all redone in one sheet, cleared by the rule dialog; collects by chapter, cleared; a wrong question redone right as often as the rule says leaves on return under the stored rule. */
@RunWith(RobolectricTestRunner::class)
class MistakesTest {
    /**
     * JUnit builds a new instance for every test, so each test gets a fresh app, which tearDown
     * stops.
     */
    private val driver = shopApp()

    /**
     * Runs before every test. fetchMenuData is run blocking so the chapter cache is full before
     * any screen opens, and the rows are saved before MistakesAct first loads, so its first list
     * already holds them.
     */
    @Before
    fun practised() {
        // the chapters as the chapter list caches them
        runBlocking { ExamMenuRepository().fetchMenuData(262, 1, "0", false) }
        driver.syncQuestions()
        driver.db {
            // A single wrong question, 9001, of from type "W", whose sixth argument is 0. The row
            // saved again in the second test differs only in that argument, which is 1 there.
            getErrorDao().saveErrorList(listOf(QuestionErrorEntity(9001, 1, 262, 3001, 1700000700000, 0, "", "W")))
            getCollectDao().saveCollect(QuestionCollectEntity(1, 9004, 3002, 262, 1700000700000, ""))
        }
    }

    @After
    fun tearDown() = driver.stop()

    @Test
    fun wrongAndCollectedQuestionsAreRedoneAndCleared() {
        driver.app.startActivity(Intent(driver.app, MistakesAct::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // Waits for the chapter title and a "1" together, not for the title alone.
        driver.await("the wrong questions") { driver.top is MistakesAct && driver.shows("第一篇 生理学") && driver.shows("1") }

        // redo every wrong question: a sheet of the error set opens in AnswerAct
        driver.tap("重做全部错题")
        driver.await("the error sheet") { driver.top is AnswerAct }
        // The sheet id comes from the intent extra. The stored sheet must hold exactly the one
        // wrong question, nothing from the collects.
        val sheetId = driver.top!!.intent.getStringExtra("answer_sheet_id")!!
        assertEquals(listOf(9001L), driver.db { getQuestionSheetDao().getSheetQuestionList(sheetId) }.map { it.questionId })
        // Finishing AnswerAct and settling brings MistakesAct back on top, which the following
        // taps act on.
        driver.top!!.finish()
        driver.settle()

        // Clearing goes through the rule dialog: its clear-all entry, then the confirmation.
        driver.tap("移出规则")
        driver.tap("清空全部错题")
        driver.tap("确定")
        driver.await("the errors cleared") { lastToast() == "清空完成" && !driver.shows("第一篇 生理学") }
        assertTrue(driver.db { getErrorDao().getErrorList(subjectId = 262, userId = 1) }.isEmpty())
        // Clearing also leaves one backend cloud delete per cleared wrong question, holding its id
        // as text and the from type "W".
        assertEquals(listOf("9001"), Backend.store.rows("cloudDeletes") { it.text("fromType") == "W" }.map { it.text("questionId") })

        driver.tap("收藏")
        driver.await("the collected questions") { driver.shows("第一篇 生理学") }
        driver.tap("清空收藏")
        // the toast is the same as the errors' clearing left: wait for the rows to go
        driver.await("the collects cleared") { driver.db { getCollectDao().getCollectList(subjectId = 262, userId = 1) }.isEmpty() }
        assertEquals("清空完成", lastToast())
    }

    /**
     * Unlike the first test's opening, this waits only for the chapter title.
     */
    private fun openMistakes() {
        driver.app.startActivity(Intent(driver.app, MistakesAct::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        driver.await("the wrong questions") { driver.top is MistakesAct && driver.shows("第一篇 生理学") }
    }

    /**
     * Opens the rule dialog, then searches only the rows its RecyclerView has laid out for the
     * first whose texts include rule, clicks it and confirms. If no laid-out row matches, first
     * throws NoSuchElementException.
     */
    private fun chooseRule(rule: String) {
        driver.tap("移出规则")
        val rules = driver.dialogs().last().findViewById<RecyclerView>(R.id.viewRuleList)!!
        (0 until rules.childCount).map { rules.getChildAt(it) }.first { row -> allTexts(row).any { it.text.toString() == rule } }.performClick()
        driver.tap("确定")
    }

    @Test
    fun wrongQuestionRedoneRightAsTheRuleSaysLeaves() {
        // The rule is stored before the list opens, so it is already in force on the first return.
        driver.db { getExamConfigDao().setRule(ErrorRuleEntity(2, 262, 1)) }
        openMistakes()
        // Each round redoes the set, answers the heart question with A and hands in, then waits
        // until the stored right count equals the round number: 1 after the first round, 2 after
        // the second.
        for (rightNum in 1..2) {
            driver.tap("重做全部错题")
            driver.await("the error sheet") { driver.top is AnswerAct && driver.visibleTexts().any { it.contains("心脏的正常起搏点是") } }
            driver.choose("A. 窦房结")
            driver.handIn()
            driver.await("the right answer counted") { driver.db { getErrorDao().getErrorList(262, 1) }.single { it.questionId == 9001L }.rightNum == rightNum }
            // Finishes every screen above the list one at a time, result screens included, because
            // the list applies the rule when it is back on top.
            while (driver.top !is MistakesAct) { driver.top!!.finish(); driver.settle() }
        }
        // back on the list the stored rule takes it out; the synced wrong question 9002, never redone, stays
        driver.await("the question out by the stored rule") { driver.db { getErrorDao().getErrorList(262, 1) }.map { it.questionId } == listOf(9002L) }
        // applying it reloads the chapters only: no clearing told, no reload looping
        assertTrue(lastToast() != "清空完成")
        // a rule chosen is stored and applied
        driver.db { getErrorDao().saveErrorListReplace(listOf(QuestionErrorEntity(9001, 1, 262, 3001, 1700000700000, 1, "", "W"))) }
        // The row was just saved back with 1 in place of 0, so the rule picked here finds it
        // already answered right once.
        chooseRule("答对1次后移出错题")
        driver.await("the question out by the chosen rule") { driver.db { getErrorDao().getErrorList(262, 1) }.map { it.questionId } == listOf(9002L) }
    }
}
