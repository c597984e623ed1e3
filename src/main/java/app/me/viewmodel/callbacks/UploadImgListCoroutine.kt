/*
 * Uploads feedback images one by one on the IO dispatcher and publishes their URLs only when every
 * upload returned a non-empty URL; otherwise it posts a failure message instead.
 */
package app.me.viewmodel.callbacks

import com.zallerel.hdf.me.viewmodel.FeedbackViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 反馈-提交-图片上传
 */
suspend fun uploadImgListCoroutine(viewModel: FeedbackViewModel,images:List<File>){
    val result = withContext(Dispatchers.IO) {
        val imageResult = mutableListOf<String>()
        images.forEach {
            val imageUrl = viewModel.repositoryOf().uploadFile(it)
            if (imageUrl.isNotEmpty()) {
                imageResult.add(imageUrl)
            }
        }
        return@withContext imageResult
    }
    // Empty URLs were dropped, so any failed upload shows as a size mismatch: three images with
    // one failure give 2 versus 3. No images give 0 equal to 0 and publish an empty list.
    if (result.size != images.size) {
        viewModel.resultCommit.value = "有图片上传失败了"
        viewModel.uiStateOf().dismissTips()
        return
    }
    viewModel.resultUpload.value = result
    viewModel.uiStateOf().dismissTips()
}
