/*
 * Routes a tap on a list row to the view model's onSheetClick, passing the answer sheet at that
 * position.
 */
package exam.mock.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.mock.MockAct

class MockItemClickListener(val activity: MockAct): BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View?,
        position: Int
    ) {
        // The cast assumes every adapter item is a QuestionAnswerSheet; any other item type throws
        // ClassCastException.
        activity.viewModel.onSheetClick(adapter.getItem(position) as QuestionAnswerSheet)
    }
}
