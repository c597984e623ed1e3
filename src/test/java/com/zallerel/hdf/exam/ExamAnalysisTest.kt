/*
 * Checks the learning analysis screen against two seeded sheets. The test stores one sheet
 * finished now with 3 of 4 right and one finished a day earlier with 1 of 4 right, all through the
 * cloudSheet helper. It then opens the analysis screen and checks the strong and weak chapters. It
 * also checks three line charts, whose last two points stand for yesterday and today, and the
 * single analysis banner.
 */
package com.zallerel.hdf.exam

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonObject
import com.stx.xhb.xbanner.XBanner
import com.zallerel.hdf.exam.ui_new.index.analysis.ExamAnalysisAct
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

/** Learning analysis: the analysis banner, the 30-day charts and the strong and weak chapters from the synced answer sheets. */
@RunWith(RobolectricTestRunner::class)
class ExamAnalysisTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    /**
     * Adds one answer sheet to the backend's "cloudSheets" for userId 1, keyed as "1&subjectId".
     */
    private fun cloudSheet(id: String, subjectId: Long, name: String, finished: Long, right: Int, answered: Int) =
        Backend.store.insert("cloudSheets", JsonObject().apply {
            addProperty("key", "1&$subjectId"); addProperty("id", id); addProperty("userId", 1)
            addProperty("subjectId", subjectId); addProperty("sheetName", name); addProperty("finishAnswerTime", finished)
            addProperty("rightQuestionNum", right); addProperty("answerNum", answered)
        })

    /**
     * Each chart's y-values are taken from its only data set, and single() fails if a chart has
     * more than one.
     */
    private fun LineChart.values() = data!!.dataSets.single().values.map { it.y }

    @Test
    fun chartsAndSuggestions() {
        driver.loginAs("13800000001", "123456")
        val subject = userService.getProfessionSubject()!!.subjectId
        val now = System.currentTimeMillis()
        cloudSheet("s1", subject, "第一章", now, 3, 4)
        // This sheet is finished exactly 24 hours earlier, so it falls on the previous day's
        // point.
        cloudSheet("s2", subject, "第二章", now - 24 * 60 * 60 * 1000L, 1, 4)

        // The screen is started from whatever activity is on top after the login.
        driver.top!!.startActivity(Intent(driver.top, ExamAnalysisAct::class.java))
        driver.await("the analysis screen") { driver.top is ExamAnalysisAct }
        val act = driver.top as ExamAnalysisAct
        // The label is awaited until non-empty, then compared in full.
        driver.await("the suggestion") { act.view<TextView>(R.id.viewTvAdvantage).text.isNotEmpty() }
        // The chapter with 3/4 right is the strong one, and the one with 1/4 right is the weak
        // one.
        assertEquals("优势章节：第一章", act.view<TextView>(R.id.viewTvAdvantage).text.toString())
        assertEquals("薄弱章节：第二章", act.view<TextView>(R.id.viewTvInferiority).text.toString())
        assertEquals(View.GONE, act.view<View>(R.id.viewLayoutNoSuggest).visibility)

        val everyday = act.view<LineChart>(R.id.viewChartEveryday)
        driver.await("the charts") { everyday.data != null }
        // The chart holds one point for each of 30 days.
        assertEquals(30, everyday.values().size)
        // Each day's rate: yesterday 1/4 = 0.25, today 3/4 = 0.75.
        assertEquals(listOf(0.25f, 0.75f), everyday.values().takeLast(2))
        // The running rate: 1/4 = 0.25 up to yesterday, then (1+3)/(4+4) = 0.5 through today.
        assertEquals(listOf(0.25f, 0.5f), act.view<LineChart>(R.id.viewChartAnswerAll).values().takeLast(2))
        // Answers per day, 4 on each of the two days.
        assertEquals(listOf(4f, 4f), act.view<LineChart>(R.id.viewChartEverydayList).values().takeLast(2))

        // The XBanner's first child is the ViewPager that holds its pages.
        val pager = act.view<XBanner>(R.id.viewXBanner).getChildAt(0) as ViewPager
        driver.await("the analysis banner") { pager.adapter!!.count == 1 }
    }
}
