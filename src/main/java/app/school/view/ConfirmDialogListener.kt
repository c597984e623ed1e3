/*
 * Handles the confirm button of a dialog: it closes the dialog and takes TrainingFragment's child
 * fragments back from the commit form to the select screen.
 */
package app.school.view

import cn.torlaro.SweetAlertDialog.SweetAlertDialog

import com.zallerel.hdf.service.ui.study.TrainingFragment

class ConfirmDialogListener(private val fragment: TrainingFragment) :
    SweetAlertDialog.OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
        sweetAlertDialog?.dismissWithAnimation()
        // Pops the entry pushed by the forward switch before a new show/hide transaction is added.
        fragment.childFragmentManager.popBackStack()
        // commitAllowingStateLoss lets this run after state was saved, at the cost of the change
        // possibly being lost on restore.
        fragment.childFragmentManager.beginTransaction()
            .show(fragment.getSelectSchoolFragment())
            .hide(fragment.getCommitSchoolFragment())
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }
}
