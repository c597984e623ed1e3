/*
 * Share dialog callback for the result activity: each of the three options first dismisses the
 * dialog, then shares through the activity. The first and third options share the bitmap, and the
 * second shares the file.
 */
package app.exam.result.listener

import android.graphics.Bitmap
import com.zallerel.hdf.exam.ui_new.result.OnlineMockResultAct
import com.zallerel.module_public.widget.ShareDialog
import java.io.File

class ShareCallbackImpl(
    private val activity: OnlineMockResultAct, private val bitmap: Bitmap, private val file: File)
    :ShareDialog.ShareCallback{
    override fun onThirdOption(dialog: ShareDialog) {
        dialog.dismiss()
        activity.showWeChatMoments(bitmap)
    }

    override fun onSecondOption(dialog: ShareDialog) {
        dialog.dismiss()
        activity.showQQ(file)
    }

    override fun onFirstOption(dialog: ShareDialog) {
        dialog.dismiss()
        activity.showWeChat(bitmap)
    }
}
