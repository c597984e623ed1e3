/*
 * Logs in, then checks that the seeded subject (262) is stored locally before anything is chosen.
 * It opens the chooser, waits for the server list, finds a subject row by name, scrolls until its
 * view holder is bound and clicks it, so the adapter selects 302. It removes that profession from
 * the backend store, and confirm is refused with the local subject unchanged. After the same row
 * is put back, confirm goes to the main screen and both the local and the server subject become
 * 302.
 */
package com.zallerel.hdf.user

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.text
import com.zallerel.hdf.ui.main.MainActivity
import com.zallerel.hdf.user.entity.ProfessionSubjectAdapterItemEntity
import com.zallerel.hdf.user.ui.choose_profession.ChooseProfessionAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Choose profession and subject /user/profession: the list from the server, a pick saved on the server and locally,
 * a refused one not.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseProfessionTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun chosenSubjectIsStoredAndReadBack() {
        driver.loginAs("13800000001", "123456")
        assertEquals(262L, userService.getProfessionSubject()!!.subjectId)
        val activity = driver.open("/user/profession") as ChooseProfessionAct
        val list = activity.view<RecyclerView>(R.id.viewChooseProfessionRecyclerView)
        // The list arrives asynchronously, so the test waits for the full row count.
        driver.await("the profession list") { (list.adapter?.itemCount ?: 0) == 7 } // 2 professions, 5 subjects

        val adapter = activity.adapter!!
        // The adapter data mixes profession and subject rows; the safe cast skips rows that are
        // not subjects.
        val position = adapter.data.indexOfFirst { (it as? ProfessionSubjectAdapterItemEntity)?.subjectName == "护师" }
        list.scrollToPosition(position)
        // RecyclerView binds only laid-out rows, so the holder stays null until the scroll takes
        // effect.
        driver.await("the row of 护师") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertEquals(302L, adapter.getSelectedSubjectId())

        // refused by the server (it no longer has the profession): the error shows, nothing is stored
        val nurse = Backend.store.rows("professions").first { it.text("professionalName") == "护士资格考试" }
        // Removal is by identity, so only this row object goes and reinserting the same object
        // restores it.
        Backend.store.remove("professions") { it === nurse }
        activity.view<Button>(R.id.viewBtnConfirm).performClick()
        driver.await("the refusal") { driver.alert() == "专业不存在" }
        assertEquals(262L, userService.getProfessionSubject()!!.subjectId)
        Backend.store.insert("professions", nurse)

        activity.view<Button>(R.id.viewBtnConfirm).performClick()
        driver.await("the main screen") { driver.top is MainActivity }
        assertEquals(302L, userService.getProfessionSubject()!!.subjectId)
        assertEquals("护士资格考试", userService.getProfessionSubject()!!.professionalName)
        // The server keeps the subject on the user row as text.
        assertEquals("302", userRow("13800000001")!!.text("examSubject"))
    }
}
