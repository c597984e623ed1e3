package exam.index.banner.binding

import android.view.View
import d.a.a.a.d.a_2

/**
 * 在此处进行跳转.
 */
object PaperIndexClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // Stateless, so one shared instance opens the paper index.
        a_2.b().a("/exam/paper/index").navigation()
    }
}
