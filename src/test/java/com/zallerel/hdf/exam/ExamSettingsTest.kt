/*
 * Checks the exam settings screen's cache counts, its auto-next switch and clearing one kind of
 * cache. The test saves four sheets locally, opens the screen, and checks the three counts. It
 * then turns auto-next on and checks the "Config" preference. Last, it clears the finished cache
 * and checks that only that sheet left the database, and that the chapter count dropped with it.
 */
package com.zallerel.hdf.exam

import android.content.Intent
import com.allen.library.SuperTextView
import com.zallerel.hdf.exam.database.entity.QuestionAnswerSheetEntity
import com.zallerel.hdf.exam.ui_new.settings.ExamSettingsAct
import org.robolectric.shadows.ShadowToast
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.userService
import com.zallerel.hdf.user.view
import com.blankj.utilcode.util.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Exam settings /exam/setting: auto-next kept, cache counts of the user's subject, clearing one kind. */
@RunWith(RobolectricTestRunner::class)
class ExamSettingsTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    /**
     * Only the id, subject, type and finish time vary, and a finish time of 0 marks a sheet as not
     * handed in.
     */
    private fun sheet(id: String, subjectId: Long, type: Int, finished: Long) =
        QuestionAnswerSheetEntity(id, subjectId, 3001, type, 1, 1700000000000, 1700000000000, finished,
            2, 0, 0.0, 0.0, 0, 0, 0, "第一章", 0, "")

    @Test
    fun countsAndClearing() {
        driver.loginAs("13800000001", "123456")
        val subject = userService.getProfessionSubject()!!.subjectId
        driver.db {
            // The counts checked below come from the type-0 sheets of the user's subject: c1 and
            // c2 make 2, of which c2 alone is finished and c1 alone unfinished. m1 and "other" are
            // in none of them.
            getQuestionSheetDao().saveSheetList(listOf(sheet("c1", subject, 0, 0), sheet("c2", subject, 0, 1700000060000),
                sheet("m1", subject, 1, 0), sheet("other", subject + 1, 0, 0)))
        }
        driver.top!!.startActivity(Intent(driver.top, ExamSettingsAct::class.java))
        driver.await("the exam settings") { driver.top is ExamSettingsAct }
        val act = driver.top as ExamSettingsAct
        val chapter = act.view<SuperTextView>(R.id.viewTvChapterAllCache)
        val finished = act.view<SuperTextView>(R.id.viewTvFinishedCache)
        val unfinished = act.view<SuperTextView>(R.id.viewTvUnFinishCache)
        driver.await("the counts") { unfinished.leftString == "未交卷答题缓存(1条记录)" }
        assertEquals("章节所有答题记录(2条记录)", chapter.leftString)
        assertEquals("已交卷答题缓存(1条记录)", finished.leftString)

        // The click goes to the row's switch, not to the row itself.
        act.view<SuperTextView>(R.id.viewTvAutoNext).switch.performClick()
        assertTrue(SPUtils.getInstance("Config").getBoolean("exam_config_auto_next", false))

        // Tapping the finished row clears the finished sheets.
        finished.performClick()
        driver.await("the finished sheet cleared") { finished.leftString == "已交卷答题缓存(0条记录)" }
        assertEquals("清空完成", ShadowToast.getTextOfLatestToast())
        // With c2 gone, the chapter count falls from 2 to 1.
        assertEquals("章节所有答题记录(1条记录)", chapter.leftString)
        // Only c2 is deleted, and the unfinished, type-1 and other-subject sheets stay.
        assertEquals(listOf("c1", "m1", "other"), driver.db { listOf("c1", "c2", "m1", "other").filter { getQuestionSheetDao().getSheet(it) != null } })
    }
}
