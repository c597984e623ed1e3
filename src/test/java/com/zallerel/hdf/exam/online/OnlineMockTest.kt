package com.zallerel.hdf.exam.online

import android.content.Intent
import backend.Backend
import backend.text
import cn.sharesdk.framework.Platform
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct
import com.zallerel.hdf.exam.ui_new.exam.list.ExamOnlineMockListAct
import com.zallerel.hdf.shopping.shopApp
import com.zallerel.hdf.shopping.shows
import com.zallerel.hdf.shopping.tap
import com.zallerel.hdf.user.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Online mock /exam/online/mock/index: signing up by sharing, starting a paper of the running mock, the past mocks. */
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
        driver.top!!.finish()
        driver.await("back on the mock") { driver.top is ExamIndexAct }

        driver.tap("往期模考")
        driver.await("the past mocks") { driver.top is ExamOnlineMockListAct && driver.shows("临床执业医师往期线上模考") }
    }
}
