/*
 * Shows an agreement dialog that cannot be cancelled, whose text carries two tappable spans, and
 * routes the agree and disagree buttons to listener objects built on this dialog. Listener and
 * Callback only rename the two choices and forward them to onAccept and onReject. Either setter
 * fills the single listener field, so the later call wins.
 */
package com.zallerel.hdf.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dialog.AgreementChangeAcceptListener
import app.dialog.AgreementChangeRejectListener
import app.dialog.PrivateAgreementSpan
import app.dialog.UserAgreementSpan
import com.zallerel.hdf.R

/**
 * 用户协议与隐私政策弹窗（首次启动、协议变更时）：同意 / 不同意。
 *
 * 按钮交给 [listener]（onAccept / onReject）；调用方也可以用 [Listener]（onConfirm / onCancel，协议变更页）
 * 或 [Callback]（onAgree / onDisagree，闪屏页）的形式设置，它们都是 [OnChoiceListener]。
 */
class AgreementChangeDialog : DialogFragment() {

    /** 同意 / 不同意；未设置时按钮只关闭弹窗 */
    var listener: OnChoiceListener? = null

    interface OnChoiceListener {
        fun onAccept(dialog: AgreementChangeDialog)
        fun onReject(dialog: AgreementChangeDialog)
    }

    /** 协议变更页的形式：确认 = 不同意并退出登录，取消 = 同意（更新协议版本后关闭） */
    interface Listener : OnChoiceListener {
        fun onConfirm(dialog: AgreementChangeDialog)
        fun onCancel(dialog: AgreementChangeDialog)
        /**
         * The mapping is crossed: accepting calls onCancel and rejecting calls onConfirm.
         */
        override fun onAccept(dialog: AgreementChangeDialog) = onCancel(dialog)
        override fun onReject(dialog: AgreementChangeDialog) = onConfirm(dialog)
    }

    /** 闪屏页的形式 */
    interface Callback : OnChoiceListener {
        fun onAgree(dialog: AgreementChangeDialog)
        fun onDisagree(dialog: AgreementChangeDialog)
        override fun onAccept(dialog: AgreementChangeDialog) = onAgree(dialog)
        override fun onReject(dialog: AgreementChangeDialog) = onDisagree(dialog)
    }

    fun setAgreementChangeListener(listener: Listener) {
        this.listener = listener
    }

    fun setOnAgreementListener(callback: Callback) {
        this.listener = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this false, a back press or a tap outside does not close the dialog, so one of the
        // two buttons must be pressed.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_agreement_change, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text is built strictly in order, because each link's span positions are taken from
        // the builder's length just before it is appended.
        val content = SpannableStringBuilder("请您务必仔细阅读、充分理解")
        appendLink(content, "《用户协议》", UserAgreementSpan())
        content.append("和")
        appendLink(content, "《隐私政策》", PrivateAgreementSpan())
        content.append("的各项条款，包括为向您提供服务而收集、使用您的个人信息的规则。点击“同意”即表示您已阅读并同意以上协议，开始使用我们的服务。")
        view.findViewById<TextView>(R.id.viewTvAgreementContent).apply {
            text = content
            // LinkMovementMethod lets taps reach clickable spans in the text; without it the spans
            // are drawn but get no clicks.
            movementMethod = LinkMovementMethod.getInstance()
        }
        view.findViewById<View>(R.id.viewBtnAgree).setOnClickListener(AgreementChangeAcceptListener(this))
        view.findViewById<View>(R.id.viewBtnDisagree).setOnClickListener(AgreementChangeRejectListener(this))
    }

    private fun appendLink(builder: SpannableStringBuilder, text: String, span: Any) {
        // start is the length before appending, so the span covers exactly the new text. For
        // example, with the 13 opening characters already present, "《用户协议》" (6 characters) gets a
        // span from 13 to 19. EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended
        // later at its edges.
        val start = builder.length
        builder.append(text)
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
