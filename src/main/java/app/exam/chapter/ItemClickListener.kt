/*
 * Routes taps on chapter list rows: every row is first checked with checkItemPermission, and a
 * locked row opens the unlock mode for its position instead. Unlocked rows of itemType 100 toggle
 * their expansion in place; any other unlocked row goes to handleMenuAction.
 */
package app.exam.chapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class ItemClickListener(private val fragment: ExamChapterListFrag) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // The cast assumes every adapter item is a QuestionMenuResult; any other type would throw
        // ClassCastException.
        val item = fragment.adapter.getItem(position) as QuestionMenuResult
        if (item.itemType == 100) {
            ///检查本item是否有权限
            if (!fragment.adapter.checkItemPermission(item)) {
                fragment.showUnLockMode(position)
                return
            }
            if (item.isExpanded) {
                fragment.adapter.collapse(position, true)
            } else {
                fragment.adapter.expand(position,  true)
            }
        } else {
            if (!fragment.adapter.checkItemPermission(item)) {
                fragment.showUnLockMode(position)
                return
            }
            fragment.handleMenuAction(item)
        }
    }
}
