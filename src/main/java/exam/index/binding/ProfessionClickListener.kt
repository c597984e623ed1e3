package exam.index.binding

import android.view.View
import d.a.a.a.d.a_2

object ProfessionClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
            // Opens the profession route; this listener keeps no state, so one shared instance
            // serves every view.
            a_2.b()
                .a("/user/profession").navigation()
    }
}
