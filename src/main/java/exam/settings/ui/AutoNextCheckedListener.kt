/*
 * Saves the auto-next switch state as a boolean under exam_config_auto_next in the "Config"
 * preferences file on every change. The object itself holds no state.
 */
package exam.settings.ui

import android.widget.CompoundButton
import com.allen.library.SuperTextView
import com.blankj.utilcode.util.SPUtils

object AutoNextCheckedListener : SuperTextView.k_2 {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked){
            SPUtils.getInstance("Config")
                .put("exam_config_auto_next", true)
        }else {
            SPUtils.getInstance("Config")
                .put("exam_config_auto_next", false)
        }
    }
}
