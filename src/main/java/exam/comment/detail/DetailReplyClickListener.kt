/*
 * Replies to the detail screen's main comment.
 */
package exam.comment.detail

import android.view.View
import com.zallerel.hdf.exam.ui.comment.comment_detail.CommentDetailActivity

class DetailReplyClickListener(private val activity: CommentDetailActivity)  :  View.OnClickListener{
    override fun onClick(view: View?) {
        val comment = activity.commentDetail
        // Passes -1 as position since no list row is involved; null fields become empty strings.
        activity.showCommentDialog(-1,comment?.commentCode ?: "",comment?.userId ?: "",comment?.questionId ?: "","${comment?.userName}: ${comment?.commentContent ?: ""}")
    }

}
