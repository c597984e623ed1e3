/*
 * Checks the daily card on the exam tab against seeded data. The test seeds one finished cloud
 * sheet with 3 of 4 answers right and one collected question. It then opens the exam tab and reads
 * the summary, the collect count and today's line. It waits for the question bank, taps the daily
 * button, and checks that one unfinished sheet named 每日一练 now exists locally. After closing the
 * answer screen it opens the analysis.
 */
package com.zallerel.hdf.exam

import android.widget.TextView
import backend.Backend
import com.google.gson.JsonObject
import com.zallerel.hdf.exam.database.entity.QuestionCollectEntity
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.index.analysis.ExamAnalysisAct
import com.zallerel.hdf.exam.ui_new.index.daily.DailyAnalysisFrag
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.userService
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

/** The daily card of the exam tab: the study summary and collect count, today's questions, the daily sheet made and opened; the analysis opens. */
@RunWith(RobolectricTestRunner::class)
class DailyPracticeTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun summaryDailySheetAndAnalysis() {
        driver.loginAs("13800000001", "123456")
        // Registers free space for the cache directory, which the question download checks before
        // it writes.
        ShadowStatFs.registerStats(driver.app.cacheDir, 100000, 100000, 100000)
        val subject = userService.getProfessionSubject()!!.subjectId
        // The key joins userId 1 and the subject id as "1&subject".
        Backend.store.insert("cloudSheets", JsonObject().apply {
            addProperty("key", "1&$subject"); addProperty("id", "s1"); addProperty("userId", 1); addProperty("sheetName", "第一章")
            addProperty("finishAnswerTime", System.currentTimeMillis()); addProperty("rightQuestionNum", 3); addProperty("answerNum", 4)
        })
        // A single collected question, so the collect count must read "1".
        driver.db { getCollectDao().saveCollect(QuestionCollectEntity(1, 9001, 3001, subject, 1700000700000, "")) }
        val tab = driver.examTab()
        val daily = tab.childFragmentManager.fragments.filterIsInstance<DailyAnalysisFrag>().single()
        val root = daily.requireView()
        driver.await("the summary") { root.view<TextView>(R.id.viewTvAnswerNum).text == "做题 4 道" }
        // 3 right out of 4 answered gives 0.75, shown as 75.0%.
        assertEquals("正确率 75.0%", root.view<TextView>(R.id.viewTvRightRate).text.toString())
        driver.await("the collect count") { root.view<TextView>(R.id.viewTvCollectNum).text == "1" }
        driver.await("today's questions") { root.view<TextView>(R.id.viewTvDailyInfo).text.startsWith("今日 ") }
        // the question bank is there once the tab's sync has run
        driver.await("the question bank") { driver.db { getQuestionDao().getTotalQuestionNum(3001) } > 0 }

        root.view<TextView>(R.id.viewBtnDaily).performClick()
        driver.await("the daily sheet opened") { driver.top is AnswerAct }
        // Only a sheet that the daily button made counts, and it must be the only unfinished one
        // these arguments return.
        val sheets = driver.db { getQuestionSheetDao().getUnFinishSheet(subject, 0, 1, 3) }
        assertEquals(listOf("每日一练"), sheets.map { it.sheetName })
        // The answer screen is closed and the app settled, so the card's views are live again for
        // the next click.
        driver.top!!.finish()
        driver.settle()

        root.view<TextView>(R.id.viewTvAnalysis).performClick()
        driver.await("the analysis") { driver.top is ExamAnalysisAct }
    }
}
