/*
 * A function object that moves TrainingFragment from the select screen to the commit form and
 * passes it the chosen profession and school ids.
 */
package app.school.view

import com.zallerel.hdf.service.ui.study.TrainingFragment

class TrainingSwitchAction(val fragment:TrainingFragment):(String,String)->Unit{
    override fun invoke(professionId: String, schoolId: String) {
        // addToBackStack lets Back, or ConfirmDialogListener's pop, reverse this show/hide.
        fragment.childFragmentManager.beginTransaction()
            .show(fragment.getCommitSchoolFragment())
            .hide(fragment.getSelectSchoolFragment())
            .addToBackStack(null)
            .commitAllowingStateLoss()
        // The commit is asynchronous, so the ids are set before the transaction actually runs.
        fragment.getCommitSchoolFragment().setProfessionIdAndSchoolId(professionId,schoolId)
    }
}
