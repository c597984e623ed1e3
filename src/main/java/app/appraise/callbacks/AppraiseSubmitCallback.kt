/*
 * Handles the result of an appraisal submission. On success it sets successData to true and
 * dismisses the tips. Otherwise it shows an error with code "-1" and the message, or an empty
 * string when there is none.
 */
package app.appraise.callbacks

import com.zallerel.hdf.appraise.viewmodel.AppraiseViewModel
import com.zallerel.module_public.entity.ResultDataBase

class AppraiseSubmitCallback(private val viewModel: AppraiseViewModel) :
    (ResultDataBase<Any>) -> Unit {

    override fun invoke(dataBase: ResultDataBase<Any>) {
        if (dataBase.success) {
            viewModel.successData.value = true
            viewModel.uiResource.dismissTips()
        } else {
            viewModel.uiResource.showError("-1", dataBase.message ?: "")
        }
    }
}
