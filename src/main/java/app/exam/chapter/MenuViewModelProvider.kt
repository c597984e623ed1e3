/*
 * Supplies the menu list view model on demand: each invoke asks the fragment's setViewModel for an
 * ExamMenuListViewModel instance.
 */
package app.exam.chapter

import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag
import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel

class MenuViewModelProvider(private val fragment: ExamChapterListFrag) : Function0<ExamMenuListViewModel> {
    override fun invoke(): ExamMenuListViewModel {
        return fragment.setViewModel(ExamMenuListViewModel::class.java)
    }
}
