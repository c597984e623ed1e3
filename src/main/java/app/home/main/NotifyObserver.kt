/*
 * Shows the notice text when an entity arrives and hides the notice view when the value is null.
 * The link is stored in the view's tag, which is where WebLinkClickListener looks for its URL.
 */
package app.home.main

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.entity.HomeNotifyEntity
import com.zallerel.hdf.home.ui.main.MainFragNew

/**
 * 通知观察者，一般为提示类型的消息
 */
class NotifyObserver(private val fragment: MainFragNew) : Observer<HomeNotifyEntity> {

    override fun onChanged(t: HomeNotifyEntity?) {
        if (t == null) {
            fragment.view!!.findViewById<TextView>(R.id.viewTvNotifyMessage).visibility =
                View.GONE
        } else {
            fragment.view!!.findViewById<TextView>(R.id.viewTvNotifyMessage).visibility =
                View.VISIBLE
            fragment.view!!.findViewById<TextView>(R.id.viewTvNotifyMessage).text = t.content
            // If informLink is null or not a String, WebLinkClickListener ignores the tag.
            fragment.view!!.findViewById<TextView>(R.id.viewTvNotifyMessage).tag = t.informLink
        }
    }
}
