/*
 * Shows each emitted message as a toast, then triggers an automatic refresh of the fragment's
 * list.
 */
package exam.list.callback

import androidx.lifecycle.Observer
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui.list.ExamListFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RefreshToastObserver(private val fragment: ExamListFragment) : Observer<String>{
    /**
     * A null message is shown as an empty toast rather than being skipped.
     */
    override fun onChanged(t: String?) {
        fragment.context?.toast(t?:"")
        //通知刷新
        fragment.view!!.findViewById<SmartRefreshLayout>(R.id.viewRefreshLayout).autoRefresh()
    }
}
