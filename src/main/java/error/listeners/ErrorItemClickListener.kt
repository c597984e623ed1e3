/*
 * Handles taps on the error menu rows: group rows expand or collapse, and other rows show a
 * progress message and request an error answer sheet for that entry.
 */
package error.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.ui_new.mistakes.error.ErrorFrag

class ErrorItemClickListener(
    private val fragment: ErrorFrag
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast requires every adapter item to be a QuestionMenuResult; position refers to the
        // adapter's current list, including the children of expanded groups.
        val data = fragment.menuAdapter.getItem(position) as QuestionMenuResult
        val type = data.itemType
        // Type 100 is an expandable group row; any other row opens an answer sheet
        if (type == 100) {
            if (data.isExpanded) fragment.menuAdapter.collapse(position, true)
            else fragment.menuAdapter.expand(position, true)
        } else {
            fragment.showWarningMessage("生成答题卡信息中")
            fragment.answerSheetViewModel.generateErrorSheet(data.name, data.id)
        }
    }
}
