/*
 * Item-click listener for the image list. A string item opens a full-size viewer with a
 * shared-element transition. A non-string item, when the enclosure list holds at most three
 * entries, is treated as the add slot and starts image selection through the permission check.
 */
package feedback.image

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import cn.torlaro.common_imgload.PhotoViewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.me.ui.feedback.FeedbackAct

internal class ImageItemClickListener(
        private val activity: FeedbackAct)
    : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // 获取图片数据
        val item = activity.adapter?.getItem(position)
        // A null item, as when the adapter is null, also counts as non-string; for example, with
        // two paths plus the add entry, the size is 3 and the branch runs.
        if (activity.enclosureList.size <= 3 && item !is String) {
            // Removes the last entry of the list before selecting images
            activity.enclosureList.removeAt(activity.enclosureList.size - 1)
            // The last entry is removed whichever non-string item was tapped, and the adapter is
            // refreshed before selection starts.
            activity.adapter?.notifyDataSetChanged()
            // 如果点击的项目是最后一个，则为添加图片，需要展开文件选择器
            activity.selectImageWithPermissionCheck()
        } else if (item is String) {
            // 查看大图
            val intent = PhotoViewActivity.handleIntent(activity, item)
            // The tapped view is passed as the shared element under the name imageUrl.
            activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "imageUrl").toBundle())
        }
    }
}
