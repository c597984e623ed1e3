/*
 * Stateless singleton click listener that opens the user agreement page through the /main/web
 * route, passing its address as the url extra.
 */
package login.listener

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object UserAgreementClick : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/main/web")
            .withString("url", "https://www.learning-site.example/static/html/user-agreement.html")
            .navigation()
    }

}
