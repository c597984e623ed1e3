/*
 * Clickable span that, when tapped, uses ARouter to open the /main/web route, passing the user
 * agreement page address as the "url" string extra.
 */
package app.dialog

import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class UserAgreementSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        ARouter.getInstance().build("/main/web")
                .withString("url", "https://www.edu-app.example/static/html/user-agreement.html")
                .navigation()
    }
}
