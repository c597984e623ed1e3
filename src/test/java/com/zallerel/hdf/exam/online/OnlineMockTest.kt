package com.zallerel.hdf.exam.online

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import backend.Backend
import backend.text
import cn.sharesdk.framework.Platform
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zallerel.hdf.exam.choose
import com.zallerel.hdf.exam.db
import com.zallerel.hdf.exam.handIn
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct
import com.zallerel.hdf.exam.ui_new.exam.list.ExamOnlineMockListAct
import com.zallerel.hdf.exam.ui_new.result.OnlineMockResultAct
import com.zallerel.hdf.shopping.shopApp
import com.zallerel.hdf.shopping.shows
import com.zallerel.hdf.shopping.tap
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.userService
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Online mock /exam/online/mock/index: signing up by sharing, a paper of the running mock answered with its own
 * questions and handed in, its result, analysis, ranking and answering again, the past mocks; an ended mock's make-up
 * exam, a mock not begun yet setting its reminder, and a subject with no online mock.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineMockTest {
    private val driver = shopApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun theRunningMockIsSignedUpForAndAPaperStarted() {
        driver.app.startActivity(Intent(driver.app, ExamIndexAct::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        driver.await("the running mock") { driver.shows("临床执业医师第一次线上模考") && driver.shows("第一单元") && driver.shows("报名") }

        driver.tap("报名")
        driver.tap("微信")
        // the share service reports the share done (the stand-in ends every share in onError, as with no client)
        Platform.lastShared!!.platformActionListener!!.onComplete(Platform.lastShared, Platform.ACTION_SHARE, hashMapOf())
        driver.await("the sign-up") { driver.shows("进行中") }
        assertEquals(1, Backend.store.rows("onlineMockSigns") { it.text("userId") == "1" && it.text("mockExamId") == "701" }.size)

        driver.tap("第一单元")
        driver.await("the answer screen") { driver.top is AnswerAct }
        assertEquals(150 * 60 * 1000L, driver.top!!.intent.getLongExtra("answer_time", 0))
        assertEquals(701L, driver.top!!.intent.getBundleExtra("answer_extra_data")!!.getLong("mockId"))
        // the paper's own questions, stored at the join where the answer page reads them
        driver.await("the first question") { driver.visibleTexts().any { it.contains("心脏的正常起搏点是") } }
        driver.choose("A. 窦房结")
        driver.handIn()
        // the first result, with the ranking asked after the commit
        driver.await("the result") { driver.top is OnlineMockResultAct && driver.shows("题数：1/2") && driver.shows("正确率：50.0%") }
        driver.await("the ranking card") { driver.shows("本期考生：1(人)") }
        driver.await("the first result kept, judged by the stand-in") {
            Backend.store.rows("onlineMockResults") { it.text("userId") == "1" && it.text("paperId") == "7011" }.singleOrNull()?.text("score") == "1.0"
        }

        // 查看解析 downloads the paper's questions again (source 2) before the analysis opens
        driver.db { getQuestionDao().deleteQuestions(listOf(9001L, 9002L), 2) }
        driver.tap("查看解析")
        driver.await("the analysis") { driver.top is AnswerAct && driver.visibleTexts().any { it.contains("心脏的正常起搏点是") } }
        assertEquals(2, driver.db { getQuestionDao().getQuestionListByIds(listOf(9001L, 9002L), 2) }!!.size)
        driver.top!!.finish()
        driver.await("back on the mock") { driver.top is ExamIndexAct }

        // pulled to refresh, the paper taken opens its result, with the ranking, and is answered again from there
        (driver.top as ExamIndexAct).onRefresh()
        driver.await("the paper taken") { driver.shows("成绩") }
        driver.tap("第一单元")
        driver.await("the result with the ranking") { driver.top is OnlineMockResultAct && driver.shows("本期考生：1(人)") }
        // the first result's counts, and the average right rate of the results (one of 1 right of 2)
        driver.await("the result's counts") { driver.shows("题数：1/2") && driver.shows("正确率：50.0%") && driver.shows("50.0%") }
        driver.tap("重新作答")
        driver.tap("练习模式")
        driver.await("answering again") { driver.top is AnswerAct && driver.visibleTexts().any { it.contains("心脏的正常起搏点是") } }
        assertEquals("T", driver.top!!.intent.getBundleExtra("answer_extra_data")!!.getString("commitType"))
        driver.top!!.finish()
        driver.await("back on the mock") { driver.top is ExamIndexAct }

        driver.tap("往期模考")
        driver.await("the past mocks") { driver.top is ExamOnlineMockListAct && driver.shows("临床执业医师往期线上模考") }
    }

    @Test
    fun anEndedMocksPaperStartsTheMakeUpExamAndASubjectWithoutAMockSaysSo() {
        driver.app.startActivity(Intent(driver.app, ExamIndexAct::class.java).putExtra("mockId", 700L).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        driver.await("the ended mock") { driver.shows("临床执业医师往期线上模考") && driver.shows("报名") }
        driver.tap("报名")
        driver.tap("微信")
        Platform.lastShared!!.platformActionListener!!.onComplete(Platform.lastShared, Platform.ACTION_SHARE, hashMapOf())
        driver.await("the sign-up") { driver.shows("已结束") }
        driver.tap("第一单元")
        driver.await("the make-up exam") { driver.top is AnswerAct && driver.visibleTexts().any { it.contains("心脏的正常起搏点是") } }
        assertEquals("N", driver.top!!.intent.getBundleExtra("answer_extra_data")!!.getString("commitType"))
        driver.top!!.finish()
        driver.await("back on the mock") { driver.top is ExamIndexAct }
        driver.top!!.finish()

        // a mock not begun yet: its paper sets a reminder in the phone's calendar at the mock's beginning
        val begin = System.currentTimeMillis() + 86400000L
        Backend.store.insert("onlineMocks", JsonParser.parseString("""{"id": 702, "subjectId": 262, "mockExamName": "临床执业医师第二次线上模考",
            "beginTime": $begin, "endTime": ${begin + 86400000L}, "papers": [{"paperId": 7021, "paperName": "第一单元", "paperTime": 150, "questionIds": [9001]}]}""").asJsonObject)
        Backend.store.insert("onlineMockSigns", JsonObject().apply { addProperty("mockExamId", 702); addProperty("userId", 1) })
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val calendar = Robolectric.setupContentProvider(Calendar::class.java, CalendarContract.AUTHORITY)
        driver.app.startActivity(Intent(driver.app, ExamIndexAct::class.java).putExtra("mockId", 702L).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        driver.await("the mock not begun") { driver.shows("临床执业医师第二次线上模考") }
        driver.tap("第一单元")
        assertEquals(begin, calendar.events.single().getAsLong(CalendarContract.Events.DTSTART))
        driver.top!!.finish()

        // a subject with no online mock: the stand-in's message in the empty layout
        userService.saveProfessionSubject(ProfessionSubjectEntity(263, "临床助理医师", 14, "医师资格考试"))
        driver.app.startActivity(Intent(driver.app, ExamIndexAct::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        driver.await("the message") { driver.top is ExamIndexAct && driver.shows("暂时没有线上模考") }
    }
}

/** The phone's calendar: one calendar, the events inserted kept. */
class Calendar : ContentProvider() {
    val events = ArrayList<ContentValues>()
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(arrayOf(CalendarContract.Calendars._ID)).apply { addRow(arrayOf(1L)) }
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, events.apply { add(values!!) }.size.toLong())
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
