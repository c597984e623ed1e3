/*
 * Opens the same "/video/record" route as RecordClickListener, as a separate stateless click
 * handler.
 */
package app.me.profile

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object RecordShortcutClickListener:View.OnClickListener  {

    override fun onClick(v: View?) {
        ARouter.getInstance()
            .build("/video/record")
            .navigation()
    }
}
