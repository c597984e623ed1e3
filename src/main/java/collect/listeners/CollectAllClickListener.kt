/*
 * Handles the button that answers every collected question: with an empty menu list it only shows
 * a toast, otherwise it shows a progress message and requests a sheet for all collections.
 */
package collect.listeners

import android.view.View
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.ui_new.mistakes.collect.CollectFrag

class CollectAllClickListener(
    private val fragment: CollectFrag
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.menuAdapter.data.isEmpty()) {
            fragment.context?.toast("没有试题能作答哦")
            return
        }
        fragment.showWarningMessage("生成答题卡信息中")
        fragment.answerSheetViewModel.generateCollectSheet("全部收藏")
    }
}
