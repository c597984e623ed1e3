package exam.settings.ui

import android.widget.CompoundButton
import com.allen.library.SuperTextView
import d.e.a.a.D

/**
 * Stores the auto-next switch state under "exam_config_auto_next" in the "Config" store on every
 * toggle.
 */
object AutoNextCheckedListener : SuperTextView.k_2 {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked){
            D.b("Config")
                .b("exam_config_auto_next", true)
        }else {
            D.b("Config")
                .b("exam_config_auto_next", false)
        }
    }
}
