/*
 * Supplies a PaperViewModel through the paper result activity's setViewModel, cast to that type.
 */
package app.exam.result.listener

import com.zallerel.hdf.exam.ui_new.result.PaperResultAct
import com.zallerel.hdf.exam.viewmodel.PaperViewModel

class PaperViewModelProvider(private val activity: PaperResultAct) : () -> PaperViewModel {
    override fun invoke(): PaperViewModel = (activity.setViewModel(PaperViewModel::class.java) as PaperViewModel)
}
