/*
 * Click handler that calls the activity's createOrder with true and 1.
 */
package app.book.detail.handlers

import android.view.View
import com.zallerel.hdf.book.ui.detail.BookDetailAct

class BookAllTabClickListener(private val activity: BookDetailAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.createOrder(true, 1)
    }
}
