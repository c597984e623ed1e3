/*
 * Confirm-button handler for a dialog: it closes the dialog, then asks the answer view model to
 * generate a chapter sheet for the chosen menu.
 */
package app.exam.chapter

import cn.torlaro.SweetAlertDialog.SweetAlertDialog

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class ChapterBuyConfirmListener(
    val dialog: SweetAlertDialog,
    val fragment: ExamChapterListFrag,
    val menuResult: QuestionMenuResult,
    val sheet: QuestionAnswerSheet
) : SweetAlertDialog.OnSweetClickListener {

    override fun onClick(sweetDialog: SweetAlertDialog?) {
        // The dialog is closed before generation starts, so it is gone whatever the request does.
        dialog.dismiss()
        fragment.viewModelAnswer.generateChapterSheet(menuResult.id, menuResult.name)
    }
}
