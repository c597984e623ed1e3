/*
 * Toggles one named option in an exam option view on click. Clicks are ignored while answering is
 * disabled.
 */
package app.exam.listeners

import android.view.View
import com.zallerel.hdf.exam.view.ExamOptionView

class OptionSelectListener constructor(private val optionView: ExamOptionView, private val optionName: String) : View.OnClickListener {
    override fun onClick(v: View) {
        if (optionView.enableAnswer){
            // Options are matched by name, so clicking an option that is already selected removes
            // it.
            val targetOption = optionView.selectedOptions.find {
                optionName == it.optionName
            }
            if (targetOption == null){
                // In single mode selectSingleOption is used instead of addOption. For example,
                // with A selected, clicking B goes through this branch.
                if (optionView.multiple){
                    optionView.addOption(optionName, true)
                }else{
                    optionView.selectSingleOption(optionName, true)
                }
            }else{
                optionView.deleteOption(optionName)
            }
        }
    }
}
