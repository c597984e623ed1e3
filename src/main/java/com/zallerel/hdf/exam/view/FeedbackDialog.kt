/*
 * A dialog fragment for reporting an error in a question. The question id is carried in the
 * arguments bundle, and the submit and cancel listeners each hold this fragment, through which
 * they reach callBack and resultEntity.
 */
package com.zallerel.hdf.exam.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.exam.listeners.FeedbackDismissListener
import app.exam.listeners.FeedbackSubmitListener
import com.zallerel.hdf.exam.R

/**
 * 试题纠错：输入内容后提交，内容与题目 id 交给 callBack
 */
class FeedbackDialog : DialogFragment() {

    var callBack: ((String, Long) -> Unit)? = null

    /*纠错的题目 id*/
    val resultEntity: Long get() = arguments?.getLong("questionId") ?: 0L

    companion object {
        fun newInstance(manager: FragmentManager, questionId: Long): FeedbackDialog =
            FeedbackDialog().apply {
                // Because the id is kept in arguments, it survives recreation of the fragment;
                // resultEntity falls back to 0 when it is missing.
                arguments = Bundle().apply { putLong("questionId", questionId) }
                // newInstance already shows the dialog, so the caller sets the callback on the
                // returned instance afterwards; show commits asynchronously, so the view does not
                // exist yet at that point.
                show(manager, "feedback")
            }
    }

    fun setContentCallback(callBack: (String, Long) -> Unit) {
        this.callBack = callBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.exam_dialog_feedback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.viewBtnSubmit).setOnClickListener(FeedbackSubmitListener(this))
        view.findViewById<View>(R.id.viewBtnCancel).setOnClickListener(FeedbackDismissListener(this))
    }
}
