/*
 * Copies new living entries into the fragment's livingList, treating null as empty, and refreshes
 * the course list. Loading ends first, even when the update is skipped because there is no
 * adapter.
 */
package app.home.main

import androidx.lifecycle.Observer

import com.zallerel.hdf.home.entity.LivingEntity
import com.zallerel.hdf.home.ui.main.MainFragNew

/**
 * 直播观察者
 */
class LivingListObserver(private val fragment: MainFragNew) : Observer<List<LivingEntity>> {
    override fun onChanged(t: List<LivingEntity>?) {
        fragment.cancelLoadingHolder()
        if (fragment.getLivingAdapter() == null || fragment.livingList == null) return
        fragment.livingList.clear()
        fragment.livingList.addAll(t ?: emptyList())
        fragment.refreshCourseList()
    }
}
