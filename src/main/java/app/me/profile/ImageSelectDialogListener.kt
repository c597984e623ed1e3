/*
 * On any button press, dismisses the dialog first and then starts the permission-checked image
 * selection for the fragment.
 */
package app.me.profile

import android.content.DialogInterface
import com.zallerel.hdf.me.ui.main.MainFragNew

/**
 * 图片选择对话框监听器
 */
class ImageSelectDialogListener(private val fragment: MainFragNew) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        selectImageWithPermissionCheck(fragment)
    }
}
