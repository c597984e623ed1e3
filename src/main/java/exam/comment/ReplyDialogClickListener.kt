/*
 * Dialog button handler that sends the typed reply through the comment activity's presenter, then
 * closes the dialog.
 */
package exam.comment

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui.comment.CommentActivity

class ReplyDialogClickListener(private val activity: CommentActivity,
                               private val position: Int,
                               private val commentCode:String,
                               private val questionId:String,
                               private val toUserId:String,
                               private val view: View) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

        // Text is read from the viewFeedback EditText inside view when the button is pressed; if
        // the presenter is null nothing is sent, but the dialog still closes.
        activity.presenter?.sendReply(position,commentCode,questionId,toUserId,view.findViewById<EditText>(R.id.viewFeedback).text.toString())

        dialog!!.dismiss()
    }


}
