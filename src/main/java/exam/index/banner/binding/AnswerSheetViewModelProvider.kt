/*
 * No-argument function that gets ExamAnswerSheetViewModel through BannerFrag.getViewModel for the
 * held fragment and casts the result; a different returned type throws ClassCastException.
 */
package exam.index.banner.binding

import com.zallerel.hdf.exam.ui_new.index.banner.BannerFrag
import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel

class AnswerSheetViewModelProvider(private val frag: BannerFrag) : () -> ExamAnswerSheetViewModel {
    override fun invoke(): ExamAnswerSheetViewModel {
        return BannerFrag.getViewModel(frag, ExamAnswerSheetViewModel::class.java) as ExamAnswerSheetViewModel
    }
}
