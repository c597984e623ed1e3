/*
 * Child-click listener for the image list that, when the delete icon is tapped, removes that
 * position from a copy of the activity's enclosure list and rebuilds the image data from what
 * remains.
 */
package feedback.image

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.ui.feedback.FeedbackAct

internal class ImageDeleteListener(
        private val activity: FeedbackAct)
    : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // 删除点击事件
        if (view.id == R.id.viewImgDelete) {
            // 移除数据集中指定的数据
            val list = mutableListOf<Any>()
            list.addAll(activity.enclosureList)
            // position must be a valid index into enclosureList, or removeAt throws.
            list.removeAt(position)
            // resets the image list to the remaining images
            activity.enclosureList.clear()
            // filterIsInstance drops every non-string entry, so setImgData receives only the
            // remaining paths.
            activity.setImgData(list.filterIsInstance<String>().toMutableList())
        }
    }
}
