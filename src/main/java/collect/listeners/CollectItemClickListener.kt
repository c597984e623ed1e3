/*
 * Handles taps on rows of the collection menu: group rows open or close, and other rows show a
 * progress message and ask the answer-sheet view model to build a sheet for that entry.
 */
package collect.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.ui_new.mistakes.collect.CollectFrag

class CollectItemClickListener(
    private val fragment: CollectFrag
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast requires every adapter item to be a QuestionMenuResult; position indexes the
        // adapter's current list, which includes the children of expanded groups.
        val data = fragment.menuAdapter.getItem(position) as QuestionMenuResult
        val type = data.itemType
        // Type 100 is an expandable group row; any other row opens an answer sheet
        if (type == 100) {
            if (data.isExpanded) fragment.menuAdapter.collapse(position, true)
            else fragment.menuAdapter.expand(position, true)
        } else {
            fragment.showWarningMessage("生成答题卡信息中")
            fragment.answerSheetViewModel.generateCollectSheet(data.name, data.id)
        }
    }
}
