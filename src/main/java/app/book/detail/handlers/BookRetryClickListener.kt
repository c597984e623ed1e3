/*
 * Retry click handler that calls createOrder with false, the same call the purchase button makes.
 */
package app.book.detail.handlers

import android.view.View
import com.zallerel.hdf.book.ui.detail.BookDetailAct

class BookRetryClickListener(private val activity: BookDetailAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.createOrder(false)
    }
}
