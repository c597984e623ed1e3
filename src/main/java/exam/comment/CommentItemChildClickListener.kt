/*
 * Handles taps on child views inside comment rows; only the viewNewComment view reacts, opening
 * the activity's reply dialog for that row's comment.
 */
package exam.comment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.CommentDetail
import com.zallerel.hdf.exam.ui.comment.CommentActivity

class CommentItemChildClickListener(private val activity: CommentActivity) :  BaseQuickAdapter.OnItemChildClickListener{
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        if (view.id == R.id.viewNewComment) {
            val commentDetail = adapter.getItem(position) as CommentDetail
            // The last argument is the quoted text shown with the dialog, built as userName,
            // colon, content; e.g. "u1" and "ok" give "u1: ok".
            activity.showCommentDialog(position,commentDetail.commentCode,commentDetail.userId,activity.questionId,"${commentDetail.userName}: ${commentDetail.commentContent}")
        }
    }

}
