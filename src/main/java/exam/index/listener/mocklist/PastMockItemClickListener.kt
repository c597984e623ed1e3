/*
 * Item click handler on the past mock list: opens the exam index activity with the clicked item's
 * id as the mockId extra, then finishes the list screen so back does not return to it.
 */
package exam.index.listener.mocklist

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct
import com.zallerel.hdf.exam.ui_new.exam.list.ExamOnlineMockListAct

class PastMockItemClickListener(private val activity: ExamOnlineMockListAct) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        activity.adapter.getItem(position)!!.apply {
            val intent = Intent(activity, ExamIndexAct::class.java)
            intent.putExtra("mockId", id)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
