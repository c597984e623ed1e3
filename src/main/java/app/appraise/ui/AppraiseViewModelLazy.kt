/*
 * Function object that returns the fragment's AppraiseViewModel; each invoke calls setViewModel
 * again rather than keeping a result.
 */
package app.appraise.ui

import com.zallerel.hdf.appraise.ui.AppraiseFrag
import com.zallerel.hdf.appraise.viewmodel.AppraiseViewModel

class AppraiseViewModelLazy(private val fragment: AppraiseFrag) : () -> AppraiseViewModel{
    override fun invoke(): AppraiseViewModel {
        return fragment.setViewModel(AppraiseViewModel::class.java)
    }
}
