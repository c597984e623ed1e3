package exam.index.banner.binding

import android.view.View
import d.a.a.a.d.a_2

/**
 * 在线模考
 */
object OnlineMockClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // Stateless, so one shared instance opens the online mock index.
        a_2.b().a("/exam/online/mock/index").navigation()
    }
}
