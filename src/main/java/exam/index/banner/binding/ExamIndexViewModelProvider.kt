/*
 * No-argument function returning ExamIndexViewModel from BannerFrag.getViewModel for the held
 * fragment, cast to that type.
 */
package exam.index.banner.binding

import com.zallerel.hdf.exam.ui_new.index.banner.BannerFrag
import com.zallerel.hdf.exam.viewmodel.ExamIndexViewModel

class ExamIndexViewModelProvider(private val frag: BannerFrag) : () -> ExamIndexViewModel {
    override fun invoke(): ExamIndexViewModel {
        return BannerFrag.getViewModel(frag, ExamIndexViewModel::class.java) as ExamIndexViewModel
    }
}
