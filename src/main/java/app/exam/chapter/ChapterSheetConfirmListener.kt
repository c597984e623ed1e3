/*
 * Confirm-button handler that closes its dialog, then generates a chapter sheet from the stored
 * QuestionAnswerSheet instead of from the menu's id and name.
 */
package app.exam.chapter

import cn.torlaro.SweetAlertDialog.SweetAlertDialog

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class ChapterSheetConfirmListener(
    val dialog: SweetAlertDialog,
    val fragment: ExamChapterListFrag,
    val menuResult: QuestionMenuResult,
    val sheet: QuestionAnswerSheet
) : SweetAlertDialog.OnSweetClickListener {

    override fun onClick(sweetDialog: SweetAlertDialog?) {
        // The dialog is closed before generation begins.
        dialog.dismiss()
        fragment.viewModelAnswer.generateChapterSheet(sheet)
    }
}
