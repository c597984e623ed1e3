/*
 * A dialog with one text field and four clickable views, each wired to its own listener object
 * that receives this dialog. Callers set the two string callbacks, and the listeners can read the
 * current text through inputValue.
 */
package com.zallerel.hdf.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.dialog.LoginPrimaryClickListener
import app.dialog.LoginQuaternaryClickListener
import app.dialog.LoginSecondaryClickListener
import app.dialog.LoginTertiaryClickListener
import com.zallerel.hdf.R

/**
 * 输入框弹窗：确定（按钮或标题栏的“完成”）把输入交给 primaryCallback，取消（按钮或关闭图标）交给 secondaryCallback，随后关闭
 */
class LoginFragmentDialog : DialogFragment() {

    var primaryCallback: ((String) -> Unit)? = null
    var secondaryCallback: ((String) -> Unit)? = null

    /**
     * Read from the live view on every access, so it reflects the latest typing. It is an empty
     * string before the view exists or after it is destroyed.
     */
    val inputValue: String
        get() = view?.findViewById<EditText>(R.id.viewEditLoginInput)?.text?.toString() ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_login_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wiring happens here because the views exist only after onCreateView has returned the
        // inflated layout.
        view.findViewById<View>(R.id.viewBtnLoginConfirm).setOnClickListener(LoginPrimaryClickListener(this))
        view.findViewById<View>(R.id.viewTvLoginDone).setOnClickListener(LoginSecondaryClickListener(this))
        view.findViewById<View>(R.id.viewBtnLoginCancel).setOnClickListener(LoginTertiaryClickListener(this))
        view.findViewById<View>(R.id.viewImgLoginClose).setOnClickListener(LoginQuaternaryClickListener(this))
    }
}
