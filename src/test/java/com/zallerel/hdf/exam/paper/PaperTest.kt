/*
 * Drives the boutique papers from PaperIndexAct. The paid paper 502 is bought through
 * OrderCreateAct and CoursePayActivity, and the free paper 501 is signed up for through the share
 * panel. Both are answered through answer(), which checks the time limit, the stored sheet size,
 * the result, the ranking and the backend record. Afterwards the test checks that the bank's own
 * question copies are untouched, then opens my papers, a paper's analysis and the analysis list.
 * back() keeps screens in order by finishing the top one and settling.
 */
package com.zallerel.hdf.exam.paper

import android.content.Intent
import backend.Backend
import backend.text
import com.zallerel.hdf.exam.choose
import com.zallerel.hdf.exam.db
import com.zallerel.hdf.exam.handIn
import com.zallerel.hdf.exam.syncQuestions
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.paper.PaperIndexAct
import com.zallerel.hdf.exam.ui_new.paper.analysis.PaperAnalysisAct
import com.zallerel.hdf.exam.ui_new.paper.analysis.PaperAnalysisDetailAct
import com.zallerel.hdf.exam.ui_new.paper.detail.ExamPaperDetailAct
import com.zallerel.hdf.exam.ui_new.paper.me.PaperMeAct
import com.zallerel.hdf.exam.ui_new.result.PaperResultAct
import com.zallerel.hdf.shopping.shopApp
import com.zallerel.hdf.shopping.shows
import com.zallerel.hdf.shopping.tap
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct
import com.zallerel.hdf.shopping.ui.order.pay.CoursePayActivity
import com.zallerel.hdf.user.alert
import com.zallerel.hdf.user.await
import com.zallerel.module_public.entity.ConfirmOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Boutique papers /exam/paper/index: a paid one is bought at the checkout, a free one signed up for by sharing; each
 * is answered with its own questions and handed in to its result; my papers and the analysis show the papers taken.
 */
@RunWith(RobolectricTestRunner::class)
class PaperTest {
    private val driver = shopApp()

    @After
    fun tearDown() = driver.stop()

    /**
     * Settling after finish lets the screen beneath come back on top before the next check.
     */
    private fun back() {
        driver.top!!.finish()
        driver.settle()
    }

    /** Starts paper [id], answers its first question right and hands it in: its result, and its record kept. */
    private fun answer(id: Long, minutes: Long, questions: Int) {
        // Needs the paper's detail on top with its start button. minutes and questions are the
        // paper's time limit and question count, checked against the intent and the local sheet.
        driver.tap("开始答题")
        driver.await("the answer screen") { driver.top is AnswerAct }
        assertEquals(minutes * 60 * 1000L, driver.top!!.intent.getLongExtra("answer_time", 0))
        val sheetId = driver.top!!.intent.getStringExtra("answer_sheet_id")!!
        // The local sheet holds the paper's full question count, though only the first question is
        // answered.
        assertEquals(questions, driver.db { getQuestionSheetDao().getSheetQuestionList(sheetId) }.size)
        // the paper's own questions, stored at the join where the answer page reads a paper's
        driver.await("the first question") { driver.visibleTexts().any { it.contains("心脏的正常起搏点是") } }
        driver.choose("A. 窦房结")
        driver.handIn()
        driver.await("the paper's result") { driver.top is PaperResultAct && driver.shows("答题：1/$questions") }
        // the ranking asked again after the commit: this attempt alone, its score (one right) the average and the top
        driver.await("the ranking") { driver.shows("得分：1.0") && driver.shows("排名：1/1") && driver.shows("平均分：1.0") && driver.shows("最高分：1.0") }
        // Exactly one record per paper for user 1, so a second hand-in of the same paper would
        // fail here.
        driver.await("the record kept") { Backend.store.rows("paperRecords") { it.text("userId") == "1" && it.text("boutiqueExamId") == "$id" }.size == 1 }
    }

    @Test
    fun papersAreSignedUpForBoughtStartedAndAnalysed() {
        driver.syncQuestions()
        driver.app.startActivity(Intent(driver.app, PaperIndexAct::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        driver.await("the papers") { driver.shows("护士资格考试精品卷（一）") && driver.shows("免费") && driver.shows("护士资格考试冲刺卷") }

        driver.tap("护士资格考试冲刺卷")
        driver.await("the paid paper") { driver.top is ExamPaperDetailAct && driver.shows("立即购买") }
        driver.tap("立即购买")
        driver.await("the checkout") { driver.top is OrderCreateAct }
        // The checkout gets the order as a parcelable "data" extra: id 502 and goods type
        // BOUTIQUEEXAM.
        val order = driver.top!!.intent.getParcelableExtra<ConfirmOrder>("data")!!
        assertEquals(502L, order.id)
        assertEquals("BOUTIQUEEXAM", order.goodsType)
        // bought with the balance, the paper opens to be answered
        driver.tap("支付宝支付")
        driver.tap("提交订单")
        driver.await("the payment screen") { driver.top is CoursePayActivity }
        driver.tap("立即支付")
        driver.await("the payment result") { driver.alert() == "支付成功" }
        // Backs out of payment and checkout until the list is on top, so the paper reopens with
        // its detail reloaded as bought.
        while (driver.top !is PaperIndexAct) back()
        driver.tap("护士资格考试冲刺卷")
        driver.await("the bought paper") { driver.top is ExamPaperDetailAct && driver.shows("开始答题") }
        // Paper 502: 60 minutes and 2 questions, so the result reads 答题：1/2.
        answer(502, 60, 2)
        back()

        driver.tap("护士资格考试精品卷（一）")
        // Matching on paperDetail.id waits for this paper's detail, not just any detail screen on
        // top.
        driver.await("the free paper") { (driver.top as? ExamPaperDetailAct)?.paperDetail?.id == 501L && driver.shows("立即报名") }
        driver.tap("立即报名")
        driver.tap("去分享")
        driver.tap("微信")
        // The start button replaces 立即报名 once the sign-up is stored.
        driver.await("the sign-up") { driver.shows("开始答题") }
        assertNotNull(Backend.store.rows("paperSigns") { it.text("userId") == "1" && it.text("boutiqueExamId") == "501" }.singleOrNull())
        // Paper 501: 30 minutes and 3 questions, with one right.
        answer(501, 30, 3)
        // the join replaced the paper's own copies only: the bank's copies (source 0) stay for the practice and redo
        assertEquals(3, driver.db { getQuestionDao().getQuestionListByIds(listOf(9001, 9002, 9004), 0) }!!.size)
        back()

        driver.app.startActivity(Intent(driver.app, PaperMeAct::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        driver.await("my papers") { driver.top is PaperMeAct && driver.shows("护士资格考试精品卷（一）") && driver.shows("护士资格考试冲刺卷") }
        driver.tap("分析")
        // 33.3% matches one right of the free paper's three questions, 1 ÷ 3.
        driver.await("the paper's analysis") { driver.top is PaperAnalysisDetailAct && driver.shows("《护士资格考试精品卷（一）》") && driver.shows("33.3%") }
        back()
        // Two backs: the analysis detail, then my papers.
        back()
        driver.app.startActivity(Intent(driver.app, PaperAnalysisAct::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        driver.await("the analysis") { driver.top is PaperAnalysisAct && driver.shows("护士资格考试精品卷（一）") }
    }
}
