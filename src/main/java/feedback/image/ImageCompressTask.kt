/*
 * Runnable that decodes each given path to a bitmap and writes it into an img folder in the cache
 * directory under the same file name. For each image it posts a runnable to the UI thread:
 * ImageListUpdater when the save succeeds, CompressFailToast when it fails. After the last path it
 * posts DismissProgressTask, so every UI update goes through runOnUiThread.
 */
package feedback.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zallerel.hdf.me.ui.feedback.FeedbackAct
import com.blankj.utilcode.util.ImageUtils
import java.io.File

/**
 * Saves each selected image into the cache's img folder and reports each result on the UI thread
 */
internal class ImageCompressTask(
        val activity: FeedbackAct,
        private val paths: List<String>)
    : Runnable {

    override fun run() {
        // 获取传递的图片
        paths.forEach {
            val bitmap = BitmapFactory.decodeFile(it)
            val oldFile = File(it)
            // 压缩后的图片文件
            val file: File =
                if (activity.externalCacheDir == null) {
                    File(activity.cacheDir.path + "/img/" + oldFile.name)
                } else {
                    // The external cache is used when present; the internal cacheDir is the
                    // fallback when externalCacheDir is null.
                    File(activity.externalCacheDir?.path + "/img/" + oldFile.name)
                }
            // 压缩图片质量
            ImageUtils.compressByQuality(bitmap, 9L * 1024 * 1024)
            // 保存图片
            val isJPG = oldFile.extension.toUpperCase() == "JPG" ||
                    oldFile.extension.toUpperCase() == "JPEG"
            // The format follows the source extension, case-insensitively: jpg or JPEG save as
            // JPEG, and any other extension saves as PNG.
            if (ImageUtils.save(bitmap, file, if (isJPG) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG)) {
                activity.runOnUiThread(ImageListUpdater(file, this))
            } else {
                activity.runOnUiThread(CompressFailToast(oldFile, this))
            }
        }
        // Posted after the loop, so the progress dialog is closed only after every per-image
        // runnable has been queued; an empty path list closes it at once.
        activity.runOnUiThread(DismissProgressTask(this))
    }
}
