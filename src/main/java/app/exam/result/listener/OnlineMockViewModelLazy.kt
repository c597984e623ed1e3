/*
 * Supplies an OnlineMockViewModel from the activity's setViewModel, cast to that type; any other
 * returned type throws ClassCastException.
 */
package app.exam.result.listener

import com.zallerel.hdf.exam.ui_new.result.OnlineMockResultAct
import com.zallerel.hdf.exam.viewmodel.OnlineMockViewModel

class OnlineMockViewModelLazy(private val activity: OnlineMockResultAct) : () -> OnlineMockViewModel {
    override fun invoke(): OnlineMockViewModel = (activity.setViewModel(OnlineMockViewModel::class.java) as OnlineMockViewModel)
}
