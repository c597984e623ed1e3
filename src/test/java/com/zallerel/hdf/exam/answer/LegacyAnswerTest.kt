/*
 * Drives the older AnswerAct, opened with bundles of extras, and checks answers both on screen and
 * in the backend's legacy tables. Each question is a BasicAnswerFragment inside a ViewPager. The
 * helpers get the shown page's fragment from the adapter, read its TextViews, and tap option rows
 * by their text. Answers, records and favorites arrive asynchronously, so each step waits on the
 * screen or the store. Ending a chapter goes through the confirm button of the last dialog, which
 * opens ExamResultAct.
 */
package com.zallerel.hdf.exam.answer

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import backend.Backend
import backend.text
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.allTexts
import com.zallerel.hdf.exam.ui.answer.AnswerAct
import com.zallerel.hdf.exam.ui.answer.BasicAnswerFragment
import com.zallerel.hdf.exam.ui.result.ExamResultAct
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
import org.robolectric.shadows.ShadowToast

/** The older answer screen, opened with the extras its callers send: a chapter answered to its result and its wrong question redone, a fill-in refused empty, then judged and committed right; the collected questions with one uncollected; the star collecting and uncollecting. */
@RunWith(RobolectricTestRunner::class)
class LegacyAnswerTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    private fun answerScreen() = driver.top as AnswerAct

    private fun pager() = answerScreen().view<ViewPager>(R.id.viewPagerQuestionContent)

    /** Taps the option row that starts with [option] on the page shown, once its question [question] shows. */
    private fun choose(question: String, vararg option: String) {
        driver.await("the question $question") { pager().adapter != null && rows().any { it.text.toString() == question } }
        option.forEach { name -> rows().first { it.text.startsWith("$name. ") }.performClick() }
        if (option.size > 1) rows().first { it.text.toString() == "确定" }.performClick()
        driver.settle()
    }

    /** The texts of the page shown. */
    private fun rows(): List<TextView> = (pager().adapter!!.instantiateItem(pager(), pager().currentItem) as BasicAnswerFragment).view!!.let { allTexts(it) }

    @Test
    fun chapterAnsweredToItsResultItsErrorRedoneAndAFillInCommitted() {
        driver.loginAs("13800000001", "123456")
        // categoryId 501 becomes the uploaded record's pointId.
        AnswerAct.start(driver.top!!, bundleOf("categoryId" to 501L, "examType" to 1, "examTypeLocal" to "chapter", "examAnswerTitle" to "心血管"))
        // The counter "1/3" means all three questions of the chapter have loaded.
        driver.await("the chapter's questions") { driver.top is AnswerAct && answerScreen().view<TextView>(R.id.viewTvCurrentAndTotal).text == "1/3" }

        choose("急性心肌梗死最典型的心电图表现是", "A")
        // A right answer shows its analysis and moves on to page 1.
        driver.await("the analysis and the next question") { driver.visibleTexts().any { it.contains("心肌梗死急性期可见ST段弓背向上抬高") } && pager().currentItem == 1 }
        choose("下列属于β受体阻滞剂的是", "A", "C")
        driver.await("the third question") { pager().currentItem == 2 }
        choose("成人正常静息心率范围是", "A")
        // The third answer is wrong, so its analysis stays on the page.
        driver.await("the wrong answer's analysis stays") { driver.visibleTexts().any { it.contains("正常成人静息心率为60～100次/分") } }

        // Confirming the last dialog ends the chapter and sends the record.
        driver.dialogs().last().findViewById<TextView>(cn.pedant.SweetAlert.R.id.confirm_button)!!.performClick()
        driver.await("the result") { driver.top is ExamResultAct && Backend.store.rows("legacyRecords").isNotEmpty() }
        driver.await("the counts") { driver.top!!.view<TextView>(R.id.viewRightCount).text.toString() == "2" }
        assertEquals("1", driver.top!!.view<TextView>(R.id.viewErrorCount).text.toString())
        val record = Backend.store.rows("legacyRecords").single()
        // The record matches the screen: 3 answered, 1 wrong, 2 right, for point 501 and user 1.
        assertEquals(listOf("501", "3", "1", "2", "1"), listOf("pointId", "answerCount", "errorCount", "rightCount", "userId").map { record.text(it) })
        // Sorted because the order of the answers is not fixed; the two-option choice is uploaded
        // as "AC".
        assertEquals(listOf("A", "A", "AC"), record.getAsJsonArray("answerList").map { it.asJsonObject.text("userAnswer").orEmpty() }.sorted())

        // The one wrong question, 90003, is the only row in legacyErrors.
        assertEquals(listOf("90003"), Backend.store.rows("legacyErrors").map { it.text("questionId") })
        driver.top!!.view<TextView>(R.id.viewErrorRedo).performClick()
        // The redo opens only the wrong questions, hence "1/1".
        driver.await("the wrong question to redo") { driver.top is AnswerAct && answerScreen().view<TextView>(R.id.viewTvCurrentAndTotal).text == "1/1" }
        choose("成人正常静息心率范围是", "B")
        driver.dialogs().last().findViewById<TextView>(cn.pedant.SweetAlert.R.id.confirm_button)!!.performClick()
        // Answering 90003 right on the redo takes it out of legacyErrors.
        driver.await("the redone question off the wrong ones") { driver.top is ExamResultAct && Backend.store.rows("legacyErrors").isEmpty() }

        // the fill-in chapter: refused empty, then judged, and committed right it joins no wrong questions
        AnswerAct.start(driver.top!!, bundleOf("categoryId" to 502L, "examType" to 1, "examTypeLocal" to "chapter", "examAnswerTitle" to "填空"))
        // Reads page 0 directly; the fill-in chapter's blanks sit on the first page.
        fun boxes() = (pager().adapter!!.instantiateItem(pager(), 0) as BasicAnswerFragment).view!!.let { allTexts(it) }.filterIsInstance<EditText>()
        driver.await("the two blanks") { driver.top is AnswerAct && pager().adapter != null && boxes().size == 2 }
        val commit = driver.top!!.view<View>(R.id.viewBtnCommitAnswer)
        commit.performClick()
        driver.settle()
        assertEquals("请填写答案", ShadowToast.getTextOfLatestToast())
        // The refusal shows only a toast; no dialog opens.
        assertTrue(driver.dialogs().isEmpty())
        boxes().zip(listOf("窦房结", "房室结")).forEach { (box, text) -> box.setText(text) }
        commit.performClick()
        driver.await("the boxes locked, the answer shown and the end asked") {
            // After the commit the boxes are disabled and the answer is shown with its blanks
            // joined by "；".
            boxes().none { it.isEnabled } && driver.visibleTexts().containsAll(listOf("您的答案：窦房结；房室结", "是否结束答题？"))
        }
        driver.dialogs().last().findViewById<TextView>(cn.pedant.SweetAlert.R.id.confirm_button)!!.performClick()
        driver.await("the fill-in's result") { driver.top is ExamResultAct && Backend.store.rows("legacyRecords").any { it.text("pointId") == "502" } }
        // A fill-in committed right leaves legacyErrors empty.
        assertEquals(emptyList<String>(), Backend.store.rows("legacyErrors").map { it.text("questionId") })
    }

    @Test
    fun theStarToggles() {
        driver.loginAs("13800000001", "123456")
        AnswerAct.start(driver.top!!, bundleOf("categoryId" to 501L, "examType" to 1, "examTypeLocal" to "chapter", "examAnswerTitle" to "心血管"))
        driver.await("the chapter's questions") { driver.top is AnswerAct && answerScreen().view<TextView>(R.id.viewTvCurrentAndTotal).text == "1/3" }
        val star = answerScreen().view<CheckBox>(R.id.viewImgCollect)
        star.performClick()
        // The toast and the box's state change only after the request returns, so both are awaited
        // together.
        driver.await("collected") { ShadowToast.getTextOfLatestToast() == "已收藏" && !star.isChecked }
        star.performClick()
        driver.await("uncollected") { ShadowToast.getTextOfLatestToast() == "已取消收藏" && star.isChecked }
        assertEquals(listOf("90003"), Backend.store.rows("legacyFavorites").map { it.text("questionId") })
    }

    @Test
    fun collectedQuestionsAnsweredAndOneUncollected() {
        driver.loginAs("13800000001", "123456")
        // Collect mode needs no categoryId; the counter "1/2" shows the two collected questions.
        AnswerAct.start(driver.top!!, bundleOf("examTypeLocal" to "collect", "examAnswerTitle" to "我收藏的题"))
        driver.await("the collected questions") { driver.top is AnswerAct && answerScreen().view<TextView>(R.id.viewTvCurrentAndTotal).text == "1/2" }

        choose("急性心肌梗死最典型的心电图表现是", "A")
        driver.await("the next collected question") { pager().currentItem == 1 }
        choose("成人正常静息心率范围是", "B")
        // Answering the last page shows the last-question toast instead of moving on.
        assertEquals("最后一题了!", ShadowToast.getTextOfLatestToast())

        answerScreen().view<TextView>(R.id.viewImgCollect).performClick()
        // The page shown is 90003, so uncollecting it leaves only 90001.
        driver.await("the question uncollected") { Backend.store.rows("legacyFavorites").map { it.text("questionId") } == listOf("90001") }
    }
}
