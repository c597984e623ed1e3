/*
 * Toggles one named option in the V2 option view, matching by name. In multi-select mode it can
 * submit right away, and clicks are ignored while answering is disabled.
 */
package app.exam.listeners

import android.view.View
import com.zallerel.hdf.exam.view.ExamOptionViewV2

class OptionSelectV2Listener constructor(private val optionView: ExamOptionViewV2, private val optionName: String) : View.OnClickListener {
    override fun onClick(v: View) {
        if (optionView.enableAnswer){
            val targetOption = optionView.selectedOptions.find {
                optionName == it.optionName
            }
            if (targetOption == null){
                if (optionView.multiSelected){
                    optionView.addOption(optionName, true)
                    // With immediately set, each newly added option triggers a submit at once.
                    // Single selection and removal never call submitNow here.
                    if (optionView.immediately){
                        optionView.submitNow()
                    }
                }else{
                    optionView.selectSingleOption(optionName, true)
                }
            }else{
                optionView.deleteOption(optionName)
            }
        }
    }
}
