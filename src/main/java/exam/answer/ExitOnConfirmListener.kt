/*
 * Dialog confirm handler that finishes the activity held by the owning LoadErrorObserver, closing
 * the page.
 */
package exam.answer

import cn.torlaro.SweetAlertDialog.SweetAlertDialog

class ExitOnConfirmListener(private val owner: LoadErrorObserver<*>) : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
        owner.activity.finish()
    }
}
