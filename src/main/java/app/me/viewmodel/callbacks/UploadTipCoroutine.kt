/*
 * Upload error handler that posts the message to resultCommit, then dismisses the UI state's tips;
 * the code is ignored.
 */
package app.me.viewmodel.callbacks

import com.zallerel.hdf.me.viewmodel.FeedbackViewModel

/**
 * 反馈-图片上传-错误处理
 */
suspend fun uploadTipCoroutine(viewModel: FeedbackViewModel,code: String,message: String){
    viewModel.resultCommit.value = message
    viewModel.uiStateOf().dismissTips()
}
