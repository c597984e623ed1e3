/*
 * When the list has entries, shows the book section and replaces the adapter's data. An empty list
 * hides the whole groupBook section and leaves the adapter's data as it was.
 */
package app.home.main

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.entity.BookHomeEntity
import com.zallerel.hdf.home.ui.main.MainFragNew

/**
 * 书籍观察者
 */
class BookListObserver(private val fragment: MainFragNew) : Observer<List<BookHomeEntity>> {

    override fun onChanged(array: List<BookHomeEntity>) {
        if (array.isNotEmpty()) {
            fragment.view!!.findViewById<ConstraintLayout>(R.id.groupBook).visibility = View.VISIBLE
            fragment.bookAdapter?.setNewData(array)
        } else {
            fragment.view!!.findViewById<ConstraintLayout>(R.id.groupBook).visibility = View.GONE
        }
    }
}
