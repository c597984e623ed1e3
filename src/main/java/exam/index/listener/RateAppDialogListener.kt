package exam.index.listener

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import d.e.a.a.n_2

class RateAppDialogListener(private val builder: AlertDialog.Builder) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Dismiss first, then hand this app's package name to n_2.b.
        di.dismiss()
        n_2.b(builder.context.packageName)
    }
}
