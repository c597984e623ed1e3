/*
 * Takes a list position, sets that row's isRead flag to "Y" and redraws only that row; a null
 * adapter or a row that is not a message is skipped.
 */
package app.home.message

import androidx.lifecycle.Observer
import com.zallerel.hdf.home.entity.MessageDataEntity
import com.zallerel.hdf.home.ui.message.MessageAct

//更新本地已读状态，通知 listAdapter 刷新
class MessageReadObserver<T>(val activity: MessageAct) : Observer<Int> {
    override fun onChanged(it: Int?) {
        val item = activity.adapter?.getItem(it!!) as? MessageDataEntity
        item?.run {
            isRead = "Y"
            activity.adapter?.notifyItemChanged(it!!)
        }
    }
}
