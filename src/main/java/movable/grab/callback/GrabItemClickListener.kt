/*
 * Opens the detail screen for a tapped row, chosen by the adapter's view type: 1 live, 2 video, 3
 * book, 4 classes. Each route gets grabId set to the item id and the product id under a
 * route-specific key. Any other type only shows a toast saying the activity type isn't supported
 * yet.
 */
package movable.grab.callback

import com.zallerel.hdf.movable.ui.main.grab.GrabFrag
import android.view.View

import cn.torlaro.module_arch.extend.toast

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.entity.GrabEntity

class GrabItemClickListener(
    private val fragment: GrabFrag
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Both !! throw when the adapter is null; the second also throws when no item exists at
        // position.
        val type = fragment.adapter?.getItemViewType(position)!!
        val item = (fragment.adapter?.getItem(position) as GrabEntity?)!!
        // The product id key differs by route: courseId for live and video, bookId for books,
        // classesId for classes. The target screens must read these exact keys.
        when (type) {
            1 -> {
                ARouter.getInstance().build("/live/detail")
                    .withLong("grabId", item.id).withLong("courseId", item.productId)
                    .navigation()
            }

            2 -> {
                ARouter.getInstance().build("/video/detail")
                    .withLong("grabId", item.id).withLong("courseId", item.productId)
                    .navigation()
            }

            3 -> {
                ARouter.getInstance().build("/book/detail")
                    .withLong("grabId", item.id).withLong("bookId", item.productId)
                    .navigation()
            }

            4 -> {
                ARouter.getInstance().build("/movable/classes/detail")
                    .withLong("grabId", item.id).withLong("classesId", item.productId)
                    .navigation()
            }

            else -> {
                // context is null once the fragment is detached, and then no toast appears.
                fragment.context?.toast("目前暂不支持的活动类型，请等待新版本")
            }
        }
    }
}
