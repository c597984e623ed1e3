/*
 * Dialog for typing a review: submit and cancel hand off to listener classes, a soft-keyboard
 * listener registered on the dialog window for as long as the view exists adjusts the layout, and
 * the window is stretched to full screen on each start.
 */
package com.zallerel.hdf.appraise.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.appraise.dialog.DismissClickListener
import app.appraise.dialog.KeyboardHeightListener
import app.appraise.dialog.SubmitCommentClickListener
import com.blankj.utilcode.util.KeyboardUtils
import com.zallerel.hdf.appraise.R
import kotlinx.android.synthetic.main.appraise_dialog_edit.*

/**
 * 输入评价的对话框：提交时把输入的内容交给 listener；软键盘弹出时下方留出键盘的高度
 */
class EditDialogFrag : DialogFragment() {

    // Callback for the submitted text, which may arrive as null.
    var listener: ((String?) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.appraise_dialog_edit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewTvSubmit.setOnClickListener(SubmitCommentClickListener(this))
        viewTvCancel.setOnClickListener(DismissClickListener(this))
        // Skipped when the dialog has no window; registration happens once per view creation.
        dialog?.window?.let { KeyboardUtils.registerSoftInputChangedListener(it, KeyboardHeightListener(this)) }
    }

    override fun onStart() {
        super.onStart()
        // the window spans the screen, so the height KeyboardUtils reports is the keyboard's alone
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        // Unregistered before super, while the dialog window is still reachable, so the listener
        // does not outlive the view.
        dialog?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroyView()
    }
}
