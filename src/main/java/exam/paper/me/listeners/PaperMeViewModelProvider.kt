/*
 * Supplies the paper list's ExamPaperMeViewModel through the activity's setViewModel, cast to that
 * type.
 */
package exam.paper.me.listeners

import com.zallerel.hdf.exam.ui_new.paper.me.PaperMeAct
import com.zallerel.hdf.exam.viewmodel.ExamPaperMeViewModel

class PaperMeViewModelProvider(private val activity: PaperMeAct): () -> ExamPaperMeViewModel {
    override fun invoke(): ExamPaperMeViewModel = (activity.setViewModel(ExamPaperMeViewModel::class.java) as ExamPaperMeViewModel)
}
