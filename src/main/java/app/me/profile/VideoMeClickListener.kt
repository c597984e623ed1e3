/*
 * Stateless click handler that opens the "/video/me" route through ARouter and ignores the clicked
 * view.
 */
package app.me.profile

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object VideoMeClickListener: View.OnClickListener  {

    override fun onClick(v: View?) {
        ARouter.getInstance()
            .build("/video/me")
            .navigation()
    }
}
