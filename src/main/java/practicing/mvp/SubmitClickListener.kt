/*
 * Checks the form before submitting. A project and a level must be chosen, the name must be
 * non-empty, and the phone must pass a simple mobile-number check. Each failure shows its own
 * toast and stops.
 */
package practicing.mvp

import android.view.View
import android.widget.EditText
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.practicing.PracticingFragment
import com.blankj.utilcode.util.RegexUtils

class SubmitClickListener(val fragment: PracticingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.project != null && fragment.level != null) {
            val viewUserName = fragment.view!!.findViewById<EditText>(R.id.viewUserName)
            if (viewUserName.text.isNullOrEmpty()) {
                fragment.activity?.toast(fragment.getString(R.string.please_enter_name))
                return
            }

            val viewUserPhone = fragment.view!!.findViewById<EditText>(R.id.viewUserPhone)
            // A blank phone field fails this check too, so it needs no separate empty check.
            if (!RegexUtils.isMobileSimple(viewUserPhone.text)) {
                fragment.activity?.toast(fragment.getString(R.string.please_enter_right_phone))
                return
            }
            // Both text fields are read again here and sent as plain strings. The empty-string id
            // fallbacks only satisfy nullability, because project and level were checked above.
            fragment.presenter?.submit(
                fragment.project?.id ?: "", fragment.level?.id ?: ""
                , fragment.view!!.findViewById<EditText>(R.id.viewUserName).text.toString()
                , fragment.view!!.findViewById<EditText>(R.id.viewUserPhone).text.toString()
            )
        } else {
            fragment.activity?.toast(fragment.getString(R.string.projectAndLevel_error))
        }
    }

}
