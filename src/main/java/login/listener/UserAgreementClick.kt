package login.listener

import android.view.View
import d.a.a.a.d.a_2

/**
 * A shared object is used because it keeps no per-screen state.
 */
object UserAgreementClick : View.OnClickListener {
    override fun onClick(v: View?) {
        // The agreement page opens in the web route.
        a_2.b().a("/main/web")
            .withString("url", "https://www.learning-site.example/static/html/user-agreement.html")
            .navigation()
    }

}
