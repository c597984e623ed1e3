package exam.mock.listeners

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.mock.MockAct
import d.y.a.k_2
import d.y.a.n_2

class MockMenuItemClickListener(val activity: MockAct): k_2 {
    override fun a(menuBridge: n_2?, adapterPosition: Int) {
        // Acts only when the bridge reports -1, closes the menu first, then deletes by the row's
        // sheet id and position.
        if (-1 == menuBridge!!.b()) {
            menuBridge.a()
            activity.adapter?.getItem(adapterPosition)?.let {
                activity.viewModel.deleteSheet((it as QuestionAnswerSheet).id, adapterPosition)
            }
        }
    }
}
