/*
 * Checks the feedback text. If it is long enough, the code closes the dialog and passes the text
 * and the dialog's result entity to the optional callback.
 */
package app.exam.listeners

import android.view.View
import android.widget.EditText
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.view.FeedbackDialog

class FeedbackSubmitListener constructor(private val dialog: FeedbackDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // Needs the dialog's view to exist; the !! throws if it is null.
        val inputText = dialog.view!!.findViewById<EditText>(R.id.viewEditFeedbackContent)
        val text = inputText.text.toString()
        // Length is counted without trimming: "abc" is rejected with a toast and the dialog stays
        // open, while "abcd" passes.
        if (text.length < 4){
            dialog.context?.toast("请输入4个字以上内容")
            return
        }
        dialog.dismiss()
        dialog.callBack?.invoke(text, dialog.resultEntity)
    }
}
