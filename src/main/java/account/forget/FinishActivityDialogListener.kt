/*
 * Confirm handler for a SweetAlertDialog that dismisses the dialog and then finishes the activity
 * hosting the owning observer's fragment.
 */
package account.forget

import cn.torlaro.SweetAlertDialog.SweetAlertDialog

class FinishActivityDialogListener(private val owner: PasswordChangedObserver) : SweetAlertDialog.OnSweetClickListener{

    override fun onClick(sweetAlertDialog: SweetAlertDialog) {

        sweetAlertDialog.dismiss()
        // If the fragment has no activity at this point, only the dismiss takes effect.
        owner.fragment.activity?.finish()
    }
}
