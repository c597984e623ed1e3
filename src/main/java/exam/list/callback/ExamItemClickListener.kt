/*
 * Routes taps on exam list rows. Each row is read from the fragment's adapter as a
 * QuestionMenuResult. Rows that fail the adapter's permission check go to the fragment's menu
 * action handler. The rest either expand or collapse (item type 100) or open the exam.
 */
package exam.list.callback

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.ui.list.ExamListFragment

/**
 * @Description: 点击事件
 */
class ExamItemClickListener(private val fragment: ExamListFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws if the row is not a QuestionMenuResult, and the !! throws if the
        // fragment has no adapter.
        val result = fragment.adapter!!.getItem(position) as QuestionMenuResult
        // When the fragment type is 1 or 3, the expand or collapse index is shifted by one, so a
        // tap at position 2 toggles index 3.
        if (result.itemType == 100) {
            if(!fragment.adapter!!.checkItemPermission(result)){
                fragment.handleMenuAction(result, position)
            }else if(result.isExpanded){
                //关闭
                fragment.adapter!!.collapse(if (fragment.type == 1 || fragment.type == 3) position + 1 else position,true)
            }else{
                //展开
                fragment.adapter!!.expand(if (fragment.type == 1 || fragment.type == 3) position + 1 else position,true)
            }
        } else if(!fragment.adapter!!.checkItemPermission(result)){
            fragment.handleMenuAction(result,position)
        }else{//打开试卷
            //打开考试
            fragment.openAnswer(result)
        }
    }
}
