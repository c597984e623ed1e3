package login.listener

import android.view.View
import d.a.a.a.d.a_2

object PrivacyAgreementClick : View.OnClickListener {
    override fun onClick(v: View?) {
        // The privacy page opens in the same web route.
        a_2.b().a("/main/web")
            .withString("url", "https://www.learning-site.example/static/html/private-agreement.html")
            .navigation()
    }

}
