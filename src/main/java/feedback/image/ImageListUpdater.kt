package feedback.image

import java.io.File

/**
 * Adds a compressed image path back onto the Feedback activity (UI thread)
 */
internal class ImageListUpdater(
        private val file: File,
        private val task: ImageCompressTask)
    : Runnable {
    /**
     * Passes a one-element list holding only this file's path, so each successful compression is
     * reported to the activity on its own.
     */
    override fun run() {
        task.activity.setImgData(mutableListOf(file.toString()))
    }
}
