/*
 * A dialog fragment with a single unlock button; the button's listener receives this fragment, and
 * the host sets the action through setOnUnlockListener before the user taps.
 */
package com.zallerel.hdf.exam.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.exam.listeners.UnlockDialogListener
import com.zallerel.hdf.exam.R

/**
 * 体验卷答到第五题时弹出：提示报名后解锁全部试题，点按钮交给 action（没有 action 就关闭）
 */
class ExamUnLockDialog : DialogFragment() {

    var action: (() -> Unit)? = null

    fun setOnUnlockListener(action: () -> Unit) {
        this.action = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches can't close it, so the button is the only way out.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.exam_dialog_unlock, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.viewBtnUnlock).setOnClickListener(UnlockDialogListener(this))
    }
}
