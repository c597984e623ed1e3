/*
 * Handles the button that redoes all errors: with an empty menu list it only shows a toast,
 * otherwise it shows a progress message and requests an error sheet that covers every error.
 */
package error.listeners

import android.view.View
import android.widget.Toast
import com.zallerel.hdf.exam.ui_new.mistakes.error.ErrorFrag

class ErrorRetakeClickListener(
    private val fragment: ErrorFrag
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.menuAdapter.data.isEmpty()) {
            fragment.context?.apply {
                Toast.makeText(this, "没有试题能重做哦", Toast.LENGTH_SHORT).show()
            }
            return
        }
        fragment.showWarningMessage("生成答题卡信息中")
        fragment.answerSheetViewModel.generateErrorSheet("重做全部错题")
    }
}
