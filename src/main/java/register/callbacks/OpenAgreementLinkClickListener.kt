/*
 * On any click, opens the user agreement page in the in-app web screen through ARouter, whichever
 * view fired.
 */
package register.callbacks

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object OpenAgreementLinkClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        ARouter.getInstance().build("/main/web")
            .withString("url", "https://edu-app.example/static/html/user-agreement.html")
            .navigation()
    }

}
