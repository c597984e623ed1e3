/*
 * A bottom-sheet DialogFragment that shows the title given to its constructor over three share
 * options and a cancel button. The views get listener objects built with this dialog, and the
 * choice is passed on through the public callback. Either setter can set that callback. After a
 * restore, onCreate closes the dialog at once. onStart pins the window to the bottom at full
 * width.
 */
package com.zallerel.module_public.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.dialog.listeners.ShareCancelClickListener
import app.ui.dialog.listeners.ShareFirstOptionListener
import app.ui.dialog.listeners.ShareSecondOptionListener
import app.ui.dialog.listeners.ShareThirdOptionListener
import com.zallerel.module_public.R

/**
 * 底部分享弹窗：1 微信好友、2 QQ、3 微信朋友圈，点击后交给 callback（未设置时只关闭弹窗）
 */
class ShareDialog(private val title: String = "分享到") : DialogFragment() {

    /**
     * The option order matches the views: first is the WeChat view, second is QQ, third is WeChat
     * Moments.
     */
    interface ShareCallback {
        //微信好友
        fun onFirstOption(dialog: ShareDialog)

        //QQ
        fun onSecondOption(dialog: ShareDialog)

        //微信朋友圈
        fun onThirdOption(dialog: ShareDialog)
    }

    /**
     * Null until one of the two setters, or a direct assignment, sets it.
     */
    var callback: ShareCallback? = null

    fun setOnShareListener(callback: ShareCallback) {
        this.callback = callback
    }

    /**
     * Does the same as setOnShareListener: both assign the same field.
     */
    fun setShareCallback(callback: ShareCallback) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 重建（旋转屏幕、进程恢复）后标题与 callback 已丢失，关掉弹窗，由页面的分享按钮重新打开
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.module_public_dialog_share, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each id must exist in the inflated layout, or the !! throws when the view is created.
        view.findViewById<TextView>(R.id.viewTvShareTitle)!!.text = title
        view.findViewById<View>(R.id.viewShareWeChat)!!.setOnClickListener(ShareFirstOptionListener(this))
        view.findViewById<View>(R.id.viewShareQQ)!!.setOnClickListener(ShareSecondOptionListener(this))
        view.findViewById<View>(R.id.viewShareWeChatMoments)!!.setOnClickListener(ShareThirdOptionListener(this))
        view.findViewById<View>(R.id.viewTvShareCancel)!!.setOnClickListener(ShareCancelClickListener(this))
    }

    override fun onStart() {
        super.onStart()
        // 贴底、宽度铺满
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
