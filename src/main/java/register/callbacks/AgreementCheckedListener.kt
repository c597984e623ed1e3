/*
 * Opens the user agreement page in the in-app web screen through ARouter whenever a checkbox
 * becomes checked; unchecking does nothing.
 */
package register.callbacks

import android.widget.CompoundButton
import com.alibaba.android.arouter.launcher.ARouter

object AgreementCheckedListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            ARouter.getInstance().build("/main/web")
                .withString("url", "https://edu-app.example/static/html/user-agreement.html")
                .navigation()
        }
    }

}
