/*
 * Rebuilds MainFrag's live list from the new courses, keeping the banners stored in mLiveBanner
 * first, and hides the section only when both are empty.
 */
package app.home.main

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.entity.LiveHomeCourse
import com.zallerel.hdf.home.ui.main.MainFrag

class LiveListObserver<T>(val fragment: MainFrag) : Observer<List<LiveHomeCourse>> {
    override fun onChanged(it: List<LiveHomeCourse>) {
        // For example, no courses and 2 banners still show the section, with just those 2 banners
        // in it.
        if (it.isNotEmpty() || fragment.mLiveBanner.isNotEmpty()) {
            fragment.view!!.findViewById<Group>(R.id.groupLive).visibility = View.VISIBLE
            val temp = ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity>()
            temp.addAll(fragment.mLiveBanner)
            temp.addAll(it)
            fragment.mLiveAdapter?.setNewData(temp)
        } else {
            fragment.view!!.findViewById<Group>(R.id.groupLive).visibility = View.GONE
        }
    }

}
