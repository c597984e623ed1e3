package error.listeners

import com.zallerel.hdf.exam.ui_new.mistakes.error.ErrorFrag

class ErrorRuleSelectLambda(
    private val fragment: ErrorFrag,
    private val rules: Array<String>
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        // The last option clears all errors instead of selecting a rule
        if (which >= rules.size - 1) {
            fragment.errorViewModel.cleanAllError()
        } else {
            fragment.errorViewModel.updateRule(fragment.ruleNums[which])
        }
    }
}
