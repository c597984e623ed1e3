/*
 * Opens comment details when a list row is tapped, passing that row's commentCode and the hosting
 * activity to CommentDetailActivity.start.
 */
package exam.comment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.entity.CommentDetail
import com.zallerel.hdf.exam.ui.comment.CommentActivity
import com.zallerel.hdf.exam.ui.comment.comment_detail.CommentDetailActivity

/**
 * 打开评论详情事件
 */
class CommentDetailOpenListener(private val activity: CommentActivity)  : BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // The cast requires every adapter item to be a CommentDetail; any other item type throws.
        val commentDetail = adapter.getItem(position) as CommentDetail
        CommentDetailActivity.start(activity,commentDetail.commentCode)
    }

}
