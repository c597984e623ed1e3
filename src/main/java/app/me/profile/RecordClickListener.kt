/*
 * Stateless click handler that opens the "/video/record" route through ARouter and ignores the
 * clicked view.
 */
package app.me.profile

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object RecordClickListener:View.OnClickListener  {

    override fun onClick(v: View?) {
        ARouter.getInstance()
            .build("/video/record")
            .navigation()
    }
}
