/*
 * A plain dialog offering two paper types. Its content and all three click listeners are set up in
 * the constructor, and each listener holds the dialog, through which it can read callBack and
 * dismiss it.
 */
package com.zallerel.hdf.exam.view

import android.app.Dialog
import android.content.Context
import android.view.View
import app.exam.listeners.PaperTypeDismissListener
import app.exam.listeners.PaperTypeOneListener
import app.exam.listeners.PaperTypeTwoListener
import com.zallerel.hdf.exam.R

/**
 * 选试卷类型：类型 1 或 2 交给 callBack 后关闭，取消只关闭
 */
class PaperTypDialog(context: Context) : Dialog(context) {

    var callBack: ((Int) -> Unit)? = null

    init {
        setContentView(R.layout.exam_dialog_paper_type)
        findViewById<View>(R.id.viewPaperTypeOne).setOnClickListener(PaperTypeOneListener(this))
        findViewById<View>(R.id.viewPaperTypeTwo).setOnClickListener(PaperTypeTwoListener(this))
        findViewById<View>(R.id.viewPaperTypeCancel).setOnClickListener(PaperTypeDismissListener(this))
    }
}
