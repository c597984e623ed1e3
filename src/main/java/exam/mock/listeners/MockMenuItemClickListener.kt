/*
 * Handles taps on a row's swipe-menu item by closing the menu and asking the view model to delete
 * that row's sheet.
 */
package exam.mock.listeners

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.mock.MockAct
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge

class MockMenuItemClickListener(val activity: MockAct): OnItemMenuClickListener {
    override fun onItemClick(menuBridge: SwipeMenuBridge?, adapterPosition: Int) {
        // Only direction -1 acts; taps from any other direction are ignored and leave the menu
        // open. A null bridge throws through !!.
        if (-1 == menuBridge!!.direction) {
            menuBridge.closeMenu()
            // Both the sheet id and the position go to deleteSheet. A null adapter or item skips
            // the call, but the menu has already been closed.
            activity.adapter?.getItem(adapterPosition)?.let {
                activity.viewModel.deleteSheet((it as QuestionAnswerSheet).id, adapterPosition)
            }
        }
    }
}
