/*
 * Shows or hides MainFrag's book section as the observed book list changes, and feeds non-empty
 * lists to the fragment's book adapter.
 */
package app.home.main

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.entity.BookHomeEntity
import com.zallerel.hdf.home.ui.main.MainFrag

class BookListObserver2<T>(val fragment: MainFrag) : Observer<List<BookHomeEntity>> {
    override fun onChanged(it: List<BookHomeEntity>) {
        // An empty list only hides groupBook and leaves the adapter's earlier items in place.
        if (it.isNotEmpty()) {
            // fragment.view must be non-null here, so emissions must arrive only while the
            // fragment's view exists.
            fragment.view!!.findViewById<Group>(R.id.groupBook).visibility = View.VISIBLE
            fragment.mBookAdapter?.setNewData(it)
        } else {
            fragment.view!!.findViewById<Group>(R.id.groupBook).visibility = View.GONE
        }
    }

}
