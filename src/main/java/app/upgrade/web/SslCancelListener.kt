/*
 * Cancels the pending load when the user declines the certificate-warning dialog. With a null
 * handler the click does nothing.
 */
package app.upgrade.web

import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.tencent.smtt.export.external.interfaces.SslErrorHandler

class SslCancelListener(private val handler: SslErrorHandler?) : SweetAlertDialog.OnSweetClickListener{

    override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
        handler?.cancel()
    }
}
