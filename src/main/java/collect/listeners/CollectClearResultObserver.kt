/*
 * Handles the result of clearing collections: on success it shows a toast and a loading state,
 * then re-queries the chapter list so the menu refreshes; on failure it only shows a toast.
 */
package collect.listeners

import androidx.lifecycle.Observer
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.ui_new.mistakes.collect.CollectFrag

class CollectClearResultObserver(
    private val fragment: CollectFrag
) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            fragment.context?.toast("清空完成")
            fragment.stateView?.showLoading("正在查询章节信息")
            fragment.collectViewModel.getCollectChapter()
        } else {
            fragment.context?.toast("清空失败了,请检查错题数量")
        }
    }
}
