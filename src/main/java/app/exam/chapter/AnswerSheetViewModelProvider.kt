/*
 * Supplies the answer-sheet view model on demand: each invoke asks the given fragment's
 * setViewModel for an ExamAnswerSheetViewModel instance.
 */
package app.exam.chapter

import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag
import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel

class AnswerSheetViewModelProvider(private val fragment: ExamChapterListFrag):Function0<ExamAnswerSheetViewModel>{
    override fun invoke(): ExamAnswerSheetViewModel {
        return fragment.setViewModel(ExamAnswerSheetViewModel::class.java)
    }
}
