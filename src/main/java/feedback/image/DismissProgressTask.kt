package feedback.image

/**
 * Dismisses the progress dialog on the UI thread once compression finishes
 */
internal class DismissProgressTask(private val task: ImageCompressTask) : Runnable {
    /**
     * Posted after every per-image result, so the dialog closes only once the whole batch is done.
     */
    override fun run() {
        task.activity.dismissDialog()
    }
}
