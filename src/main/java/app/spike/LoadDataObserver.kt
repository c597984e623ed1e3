/*
 * Handles a successful page load for the spike fragment. It first stamps every entity with the
 * device time and its gap to the server time. It then replaces the list on refresh or appends on
 * load-more, and finally tells the adapter whether more pages remain.
 */
package app.spike

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.hdf.movable.ui.main.spike.SpikeFrag
import com.zallerel.module_public.entity.LoadDataEvent
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

//加载数据
class LoadDataObserver<T>(val frag:SpikeFrag):Observer<LoadDataEvent<List<SpikeEntity>>>{

    override fun onChanged(event: LoadDataEvent<List<SpikeEntity>>) {

        //****************************记录服务器时间差*************************************//
        val currMillis = TimeUtils.getNowMills()
        val currConvert = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA)
        if(event.data.isNotEmpty()){
            event.data.forEach {
                it.lastMillis = currMillis
                val serverMillis = currConvert.parse(it.serverTime).time
                // lastMillis plus this difference equals the server time at load: device 10:00:00
                // and server 10:00:05 give +5000 ms.
                it.serverDiffTime = serverMillis - currMillis
            }
        }
        //*********************************************************************************//

        if(!event.isLoadMore){
            // view!! throws if the fragment's view is gone when the event arrives.
            frag.view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
            frag.getAdapter()?.setNewData(event.data)
        }else{
            frag.getAdapter()?.addData(event.data)
        }
        frag.getAdapter()?.loadMoreComplete()
        // The last page ends load-more.
        if(event.isLoadEnd){
            frag.getAdapter()?.loadMoreEnd()
        }
    }
}
