/*
 * Types into the search field, taps search and checks the matching rows. It then searches with an
 * empty field and expects the full list, whose first row is the first course found.
 */
package cn.torlaro.module_video_hw

import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.torlaro.module_video_hw.ui.search.SearchActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Course search: courses whose name holds the words; an empty query is sent as it is and finds every course. */
@RunWith(RobolectricTestRunner::class)
class VideoSearchTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun searchByName() {
        val activity = driver.openScreen(SearchActivity::class.java)
        val list = activity.view<RecyclerView>(R.id.viewGoodsListView)
        activity.view<EditText>(R.id.viewEditSearch).setText("公开课")
        activity.view<Button>(R.id.viewBtnSearch).performClick()
        driver.await("the found courses") { list.rows().size == 2 }
        // Only the course name before the first space is compared, so prices and other row text do
        // not matter.
        assertEquals(listOf("临床执业医师公开课", "病理学基础公开课"), list.rows().map { it.substringBefore(" ") })

        activity.view<EditText>(R.id.viewEditSearch).setText("")
        activity.view<Button>(R.id.viewBtnSearch).performClick()
        // The wait watches the first row, because until the new answer arrives the list still
        // holds the previous two results.
        driver.await("every course") { list.rows().firstOrNull()?.startsWith("临床执业医师精讲班") == true }
    }
}
