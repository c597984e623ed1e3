/*
 * Fetches the unlock options for a code from the pay repository and publishes them to
 * resultPayMode, tagged with the caller's type.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel

suspend fun chapterPayModeCoroutine(viewModel: ExamMenuListViewModel,code: String,type: Int) {
    viewModel.uiState.showProcessed("查询相应解锁方式")
    val result = viewModel.repositoryPay.fetchMenuPayData(code)
    // A successful call that returns a null or empty list still takes the error branch.
    if (result.isSuccess && !result.data.isNullOrEmpty()) {
        viewModel.uiState.dismissTips()
        viewModel.resultPayMode.value  = ExamMenuListViewModel.PayModeResult(type,result.data ?: mutableListOf())
    } else {
        viewModel.uiState.showError("-1", result.message ?: "未查到解锁方式")
    }
}
