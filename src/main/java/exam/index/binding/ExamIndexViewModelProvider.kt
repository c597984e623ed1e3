/*
 * No-argument function returning ExamIndexViewModel from ExamMainFrag.getViewModel for the held
 * fragment, cast to that type.
 */
package exam.index.binding

import com.zallerel.hdf.exam.ui_new.index.ExamMainFrag
import com.zallerel.hdf.exam.viewmodel.ExamIndexViewModel

class ExamIndexViewModelProvider(private val frag: ExamMainFrag) : () -> ExamIndexViewModel {
    override fun invoke(): ExamIndexViewModel {
        return ExamMainFrag.getViewModel(frag, ExamIndexViewModel::class.java) as ExamIndexViewModel
    }
}
