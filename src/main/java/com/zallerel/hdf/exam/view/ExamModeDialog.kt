/*
 * Dialog fragment that inflates exam_dialog_exam_mode and passes its positive and negative buttons
 * to separate listener classes, each given this fragment. The choice travels as a Boolean through
 * listener, which callers set with setSubmitAction before showing.
 */
package com.zallerel.hdf.exam.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.exam.listeners.ExamModeDialogNegativeListener
import app.exam.listeners.ExamModeDialogPositiveListener
import com.zallerel.hdf.exam.R

/**
 * 重新作答时选模式：考试模式（true，交卷后看结果）或练习模式（false，边做边看解析），选择交给 listener（没有 listener 就关闭）
 */
class ExamModeDialog : DialogFragment() {

    /**
     * Null until setSubmitAction is called.
     */
    var listener: ((Boolean) -> Unit)? = null

    fun setSubmitAction(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.exam_dialog_exam_mode, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.viewBtnPositive).setOnClickListener(ExamModeDialogPositiveListener(this))
        view.findViewById<View>(R.id.viewBtnNegative).setOnClickListener(ExamModeDialogNegativeListener(this))
    }
}
