/*
 * Shows MainFrag's groupVideo section and loads the new courses into mVideoAdapter, or hides the
 * section when the list is empty.
 */
package app.home.main

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.entity.VideoHomeCourse
import com.zallerel.hdf.home.ui.main.MainFrag

class VideoListObserver<T>(val fragment: MainFrag) : Observer<List<VideoHomeCourse>> {
    override fun onChanged(it: List<VideoHomeCourse>) {
        // An empty list leaves the adapter's old items in place and changes only the section's
        // visibility.
        if (it.isNotEmpty()) {
            fragment.view!!.findViewById<Group>(R.id.groupVideo).visibility = View.VISIBLE
            fragment.mVideoAdapter?.setNewData(it)
        } else {
            fragment.view!!.findViewById<Group>(R.id.groupVideo).visibility = View.GONE
        }
    }

}
