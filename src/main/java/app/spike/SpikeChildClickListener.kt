/*
 * Turns a tap on the state label of either spike row layout into a reminder request through the
 * fragment's view model, passing the item id and its position.
 */
package app.spike

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.hdf.movable.ui.main.spike.SpikeFrag

/**
 * 子视图点击预约提醒
 */
class SpikeChildClickListener(val frag:SpikeFrag): BaseQuickAdapter.OnItemChildClickListener{

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when(view.id){
            R.id.viewTvSpikeState,R.id.viewTvLiveSpikeState ->{//精英秒杀同意预约提醒

                // Throws when the adapter is missing or the position holds no item.
                val entity = frag.getAdapter()?.getItem(position) as SpikeEntity? ?: throw NullPointerException()
                // RemindObserver sets isRemind to 1 on success, so later taps on that row stop
                // here.
                if(entity.isRemind > 0){ //如果已经请求过则不再提请求
                    return
                }
                frag.getViewModel().remind(entity.id,position)
            }
        }
    }


}
