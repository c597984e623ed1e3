/*
 * Opens a detail screen for a tapped spike row, choosing the route from the adapter's view type;
 * every route receives the spike id.
 */
package app.spike

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.hdf.movable.ui.main.spike.SpikeFrag

/**
 * item点击
 */
class SpikeItemClickListener(val frag:SpikeFrag): BaseQuickAdapter.OnItemClickListener{

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {

        // Throws NullPointerException when there is no adapter or no item at the position.
        val entity = frag.getAdapter()?.getItem(position) as SpikeEntity? ?: throw NullPointerException()

        val itemType: Int = frag.getAdapter()?.getItemViewType(position) ?: throw NullPointerException()

        // Types 1 to 4 open the live, video, book and class detail screens. Each passes productId
        // under the key that screen reads: courseId for live and video, bookId, and classesId. Any
        // other type opens the basic spike detail with only the spike id.
        when (itemType){

            1-> ARouter.getInstance().build("/live/detail").withLong("spikeId", entity.id).withLong("courseId", entity.productId).navigation()

            2-> ARouter.getInstance().build("/video/detail").withLong("spikeId", entity.id).withLong("courseId", entity.productId).navigation()

            3-> ARouter.getInstance().build("/book/detail").withLong("spikeId", entity.id).withLong("bookId", entity.productId).navigation()

            4-> ARouter.getInstance().build("/movable/classes/detail").withLong("spikeId", entity.id).withLong("classesId", entity.productId).navigation()

            else-> ARouter.getInstance().build("/movable/detail/basic").withLong("spikeId", entity.id).navigation()
        }
    }
}
