/*
 * Lets live tests open a course detail through its ARouter route and find the directory list
 * inside it. openLive returns only after the directory adapter has items, so callers can read
 * lessons straight away.
 */
package cn.torlaro.module_live

import androidx.recyclerview.widget.RecyclerView
import app.start.AppDriver
import cn.torlaro.module_live.ui.live.LiveDetailActivityNew
import cn.torlaro.module_live.ui.live.LiveDirectoryFragment
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.open

/** Opens a live course's detail by its route, as the list, the home page and the promotions do. */
fun AppDriver.openLive(courseId: Long, kpointId: Long = -1): LiveDetailActivityNew {
    val activity = open("/live/detail") { withLong("courseId", courseId).withLong("kpointId", kpointId) } as LiveDetailActivityNew
    // The wait ends only when the directory exists and its adapter has at least one item; a null
    // fragment or a null adapter counts as not ready.
    await("the course's lessons") { activity.directory()?.let { (it.adapter?.itemCount ?: 0) > 0 } == true }
    return activity
}

/** The lessons of the directory tab now showing. */
fun LiveDetailActivityNew.directory(): RecyclerView? = supportFragmentManager.fragments
    .filterIsInstance<LiveDirectoryFragment>().lastOrNull { it.view != null }
    ?.view?.findViewById(R.id.viewGoodsListView)
