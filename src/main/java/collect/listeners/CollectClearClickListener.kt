/*
 * Handles the button that clears all collections: with an empty menu list it only shows a toast,
 * otherwise it asks the collect view model to remove every collected question.
 */
package collect.listeners

import android.view.View
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.ui_new.mistakes.collect.CollectFrag

class CollectClearClickListener(
    private val fragment: CollectFrag
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.menuAdapter.data.isEmpty()) {
            fragment.context?.toast("没有试题可清空了")
            return
        }
        fragment.collectViewModel.cleanAllCollect()
    }
}
