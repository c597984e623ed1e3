package feedback.image

import cn.torlaro.module_arch.extend.toast
import java.io.File

/**
 * Shows a toast naming the file that failed to compress (UI thread)
 */
internal class CompressFailToast(
        private val file: File,
        private val task: ImageCompressTask)
    : Runnable {
    /**
     * Uses the name without its extension, so a photo named "a.jpg" is reported as "a".
     */
    override fun run() {
        task.activity.toast(file.nameWithoutExtension + " 图片不能压缩，该图片不能上传")
    }
}
