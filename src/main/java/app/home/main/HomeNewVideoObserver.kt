/*
 * Shows MainFragNew's video section with the new course list, or hides the section when the list
 * is empty.
 */
package app.home.main

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.entity.VideoHomeCourse
import com.zallerel.hdf.home.ui.main.MainFragNew

class HomeNewVideoObserver<T>(val fragment: MainFragNew) : Observer<List<VideoHomeCourse>> {
    override fun onChanged(it: List<VideoHomeCourse>) {
        // onDataLoaded is called on every emission, empty or not, before the section is updated.
        fragment.onDataLoaded()
        if (it.isNotEmpty()) {
            fragment.view!!.findViewById<ConstraintLayout>(R.id.groupVideo).visibility = View.VISIBLE
            fragment.mVideoAdapter?.setNewData(it)
        } else {
            fragment.view!!.findViewById<ConstraintLayout>(R.id.groupVideo).visibility = View.GONE
        }
    }

}
