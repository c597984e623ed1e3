/*
 * Handles a submission result: success clears the tip, shows a toast and sets commitResult to
 * true, while failure shows the message as an error.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamResultViewModel
import com.zallerel.module_public.entity.ResultDataBase

class SubmitResultHandler internal constructor(private val viewModel: ExamResultViewModel) :
    Function1<ResultDataBase<Any>, Unit> {
    override fun invoke(result: ResultDataBase<Any>) {
        if (result.success) {
            viewModel.uiStateResource.dismissTips()
            viewModel.uiStateResource.showToast("提交成功")
            viewModel.commitResult.value = true
        } else {
            // Failures always use code "-1", and a null message is shown as an empty string.
            viewModel.uiStateResource.showError("-1", result.message ?: "")
        }
    }
}
