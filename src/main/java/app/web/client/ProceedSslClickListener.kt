/*
 * Dialog listener that tells the pending SSL error handler to proceed despite the error; a null
 * handler does nothing.
 */
package app.web.client

import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.tencent.smtt.export.external.interfaces.SslErrorHandler

class ProceedSslClickListener(private val handler: SslErrorHandler?) : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(dialog: SweetAlertDialog) {
        handler?.proceed()
    }
}
