/*
 * Opens the detail screen's reply dialog for a nested reply, addressed to that reply's author
 * under the activity's commentCode.
 */
package exam.comment.detail

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.entity.CommentItem
import com.zallerel.hdf.exam.ui.comment.comment_detail.CommentDetailActivity

/**
 * 回复
 */
class DetailCommentClickListener(private val activity: CommentDetailActivity,
                                 private val holder: BaseViewHolder, private val item: CommentItem) :  View.OnClickListener{
    override fun onClick(view: View?) {
        // Falls back to an empty questionId while the activity's commentDetail is still null.
        activity.showCommentDialog(holder.adapterPosition,activity.commentCode,item.userId,activity.commentDetail?.questionId ?: "","${item.userName}: ${item.commentContent ?: ""}")
    }

}
