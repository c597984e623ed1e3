/*
 * Handles the result of a WeChat pay order. On success the entity map is assigned to
 * resultWeChatPay; otherwise an error with code "-1" is shown.
 */
package app.exam.coroutine

import cn.torlaro.module_arch.architecture.mvvm.UiStateResource
import com.zallerel.hdf.exam.viewmodel.ExamListViewModel
import com.zallerel.module_public.entity.ResultDataBase

class ExamListResultHandler(private val viewModel: ExamListViewModel) : (ResultDataBase<Map<String, String>>) -> Unit {
    override fun invoke(it: ResultDataBase<Map<String, String>>) {
        if (it.success) {
            viewModel.resultWeChatPay.value = it.entity
        } else {
            val resource: UiStateResource = viewModel.getUiState()
            // A null message becomes an empty string, so showError always gets non-null text.
            resource.showError("-1", it.message.orEmpty())
        }
    }
}
