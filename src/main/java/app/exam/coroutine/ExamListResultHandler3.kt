package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamListViewModel
import com.zallerel.module_public.entity.ResultDataBase

class ExamListResultHandler3(private val viewModel: ExamListViewModel) :
    (ResultDataBase<String>) -> Unit {
    override fun invoke(it: ResultDataBase<String>) {
        // On success the Alipay order string is written synchronously to resultAliPay, so this must
        // run on the main thread.
        if (it.success) {
            viewModel.resultAliPay.value = it.entity;
        } else {
            viewModel.run {
                // Failures always show code "-1", with an empty text when the message is null.
                uiState.showError("-1", it.message ?: "")
            }
        }
    }
}
