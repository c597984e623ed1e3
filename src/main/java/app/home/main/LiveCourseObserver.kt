/*
 * Replaces the contents of the fragment's liveList with the new courses, where null clears the
 * list, then ends loading and redraws the course list.
 */
package app.home.main

import androidx.lifecycle.Observer

import com.zallerel.hdf.home.entity.LiveHomeCourse
import com.zallerel.hdf.home.ui.main.MainFragNew

/**
 * 直播课程的观察者
 */
class LiveCourseObserver(private val fragment: MainFragNew) : Observer<List<LiveHomeCourse>> {

    override fun onChanged(t: List<LiveHomeCourse>?) {
        fragment.cancelLoadingHolder()
        fragment.liveList.clear()
        fragment.liveList.addAll(t ?: emptyList())
        fragment.refreshCourseList()
    }
}
