/*
 * Stateless click handler that opens the "/live/me" route through ARouter and ignores the clicked
 * view.
 */
package app.me.profile

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object LiveMeClickListener: View.OnClickListener  {

    override fun onClick(v: View?) {
        ARouter.getInstance()
            .build("/live/me")
            .navigation()

    }
}
