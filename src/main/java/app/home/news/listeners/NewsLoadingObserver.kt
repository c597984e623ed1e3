/*
 * Hides the banner container whenever the observed loading flag changes. The Boolean value itself
 * is not read, so true and false act alike.
 */
package app.home.news.listeners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.ui.news.NewsFrag

class NewsLoadingObserver(private val frag: NewsFrag) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        frag.view!!.findViewById<ConstraintLayout>(R.id.viewConstraintLayout).visibility = View.GONE
    }
}
