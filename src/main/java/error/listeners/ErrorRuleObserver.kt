/*
 * Sets the config dialog's title to the current error rule's label; when no rule is stored, it
 * asks the view model to store the first rule number and shows no title.
 */
package error.listeners

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity
import com.zallerel.hdf.exam.ui_new.mistakes.error.ErrorFrag

class ErrorRuleObserver(
    private val fragment: ErrorFrag
) : Observer<ErrorRuleEntity?> {
    override fun onChanged(t: ErrorRuleEntity?) {
        if (t == null) {
            fragment.errorViewModel.updateRule(fragment.ruleNums[0])
            return
        }
        val rules = fragment.resources.getStringArray(R.array.error_rule)
        // The label is found at the index of the rule number in ruleNums, so ruleNums and the
        // error_rule string array must list rules in the same order.
        val ruleStr = rules[fragment.ruleNums.indexOf(t.num)]
        fragment.configDialog?.setTitle(ruleStr)
    }
}
