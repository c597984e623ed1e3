/*
 * Confirm button handler that closes the dialog first and then clears the utilcode default disk
 * cache.
 */
package app.me.profile

import android.content.DialogInterface
import com.blankj.utilcode.util.CacheDiskStaticUtils

object ConfirmClearCacheListener:DialogInterface.OnClickListener  {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        CacheDiskStaticUtils.clear()
    }
}
