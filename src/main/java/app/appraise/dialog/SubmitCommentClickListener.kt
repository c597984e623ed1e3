/*
 * Handles the dialog's submit click. Empty input shows a toast and keeps the dialog open;
 * otherwise the text goes to dialog.listener and the dialog closes.
 */
package app.appraise.dialog

import android.view.View
import android.widget.EditText
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.appraise.R
import com.zallerel.hdf.appraise.view.EditDialogFrag

class SubmitCommentClickListener(private val dialog: EditDialogFrag): View.OnClickListener {
    override fun onClick(v: View?) {
        // Only empty text is refused; text made only of whitespace passes.
        if (dialog.requireView().findViewById<EditText>(R.id.viewEditContent).text.toString().isNullOrEmpty()) {
            dialog.context?.toast("请输入内容")
            return
        }
        dialog.listener?.let { it(dialog.requireView().findViewById<EditText>(R.id.viewEditContent).text.toString()) }
        dialog.dismiss()
    }

}
