/*
 * Click handler that calls the activity's createOrder with false.
 */
package app.book.detail.handlers

import android.view.View
import com.zallerel.hdf.book.ui.detail.BookDetailAct

class BookPurchaseClickListener(private val activity: BookDetailAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.createOrder(false)
    }
}
