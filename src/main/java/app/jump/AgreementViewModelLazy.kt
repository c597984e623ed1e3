/*
 * Supplies the AgreementViewModel as a no-argument function, asking the activity's setViewModel
 * for it on every invocation.
 */
package app.jump

import com.zallerel.hdf.ui.jump.SchemeFilterAct
import com.zallerel.hdf.viewmodel.AgreementViewModel

/*
 * 通过 Activity 的 setViewModel 获取 AgreementViewModel。
 */
class AgreementViewModelLazy(
    private val activity: SchemeFilterAct
) : () -> AgreementViewModel {

    override fun invoke(): AgreementViewModel =
        activity.setViewModel(AgreementViewModel::class.java)
}
