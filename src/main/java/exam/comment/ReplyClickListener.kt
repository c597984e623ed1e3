/*
 * Opens the reply dialog for a nested CommentItem, quoting its author and text.
 */
package exam.comment

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.entity.CommentItem
import com.zallerel.hdf.exam.ui.comment.CommentActivity

/**
 * 回复点击事件
 */
class ReplyClickListener(private val item: CommentItem,
                         private val activity: CommentActivity,
                         private val view: View,
                         private val holder: BaseViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        // adapterPosition is read at click time, not bind time; a null commentContent becomes an
        // empty string, e.g. "u1: ".
        activity.showCommentDialog(holder.adapterPosition,item.commentCode,item.userId,activity.questionId,"${item.userName}: ${item.commentContent ?: ""}")
    }

}
