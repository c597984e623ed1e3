/*
 * Dialog button handler for the detail screen: sends the reply text through the detail activity's
 * presenter and then dismisses the dialog.
 */
package exam.comment.detail

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui.comment.comment_detail.CommentDetailActivity

class DetailReplyDialogListener(private val activity: CommentDetailActivity,
                                private val position: Int,
                                private val commentCode:String,
                                private val questionId:String,
                                private val toUserId:String,
                                private val view: View) :  DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {

        // The reply text comes from the viewFeedback EditText in view, read when the button is
        // pressed; position is passed on to sendReply, which hands it to showCommentResult.
        activity.presenter?.sendReply(position,commentCode,questionId,toUserId,view.findViewById<EditText>(R.id.viewFeedback).text.toString())

        dialog!!.dismiss()
    }

}
