/*
 * Opens the play-history screen for the logged-in user, ticks one record and deletes it, then
 * clears the rest. After each step it checks both the list and the studyHistory rows stored for
 * user 1. When the list is empty, ListStateView must be shown.
 */
package cn.torlaro.module_video_hw

import android.widget.Button
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.text
import cn.torlaro.module_video_hw.ui.me.notes.VideoNotesActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.view
import com.zallerel.module_public.widget.ListStateView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Play history /video/record: the user's records, newest first; the ticked ones deleted, then all cleared. */
@RunWith(RobolectricTestRunner::class)
class VideoNotesTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    /**
     * Reads the lesson names stored for user 1 in store order, so they can be compared with what
     * the delete and clear calls left.
     */
    private fun stored() = Backend.store.rows("studyHistory") { it.text("userId") == "1" }.map { it.text("kpointName") }

    @Test
    fun recordsDeletedThenCleared() {
        driver.loginAs("13800000001", "123456")
        val activity = driver.openScreen(VideoNotesActivity::class.java)
        val list = activity.view<RecyclerView>(R.id.viewRecordListView)
        driver.await("the records") { list.rows().size == 3 }
        assertEquals(listOf("临床执业医师直播课-第1讲", "临床执业医师精讲班-1.1 课程介绍", "临床执业医师公开课-1.2 第2讲"), list.rows())

        // Setting the CheckBox directly selects the record without a click on the row.
        list.row("1.1 课程介绍").view<CheckBox>(R.id.viewCheck).isChecked = true
        activity.view<Button>(R.id.viewBtnDelete).performClick()
        driver.await("the record deleted") { list.rows().size == 2 }
        // Stored rows hold the bare lesson name, while the list rows prefix it with the course
        // name.
        assertEquals(listOf("第1讲", "1.2 第2讲"), stored())

        activity.view<Button>(R.id.viewBtnClear).performClick()
        driver.await("the records cleared") { list.rows().isEmpty() }
        assertEquals(emptyList<String>(), stored())
        assertEquals(true, activity.view<ListStateView>(R.id.viewStateList).isShown)
    }
}
