/*
 * Dialog showing a list of rules under a title, in which the row whose adapter position equals
 * selectPosition is drawn selected. onCreate copies the rules array into an inline adapter, and
 * row clicks, cancel and confirm go to separate listener classes that receive this dialog.
 * onConfirm takes an Int position.
 */
package com.zallerel.hdf.exam.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exam.listeners.ErrorConfigCancelListener
import app.exam.listeners.ErrorConfigConfirmListener
import app.exam.listeners.ErrorConfigItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.R

/**
 * 错题移出规则：当前规则、可选的规则（最后一项为清空全部错题），确定时把选中的位置交给 onConfirm
 */
class ErrorConfigDialog(context: Context, private val rules: Array<String>) : Dialog(context) {

    /**
     * Starts at the first rule, and each row compares its adapter position with it when bound.
     */
    var selectPosition = 0

    var onConfirm: ((Int) -> Unit)? = null

    var adapter: BaseQuickAdapter<String, BaseViewHolder>? = null

    /**
     * Kept so that a title set before the dialog is shown is applied when onCreate builds the
     * view.
     */
    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_dialog_error_config)
        findViewById<TextView>(R.id.viewTvRuleTitle).text = title
        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.exam_item_error_rule, rules.toMutableList()) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.viewTvRule, item)
                helper.itemView.isSelected = helper.adapterPosition == selectPosition
            }
        }
        adapter?.onItemClickListener = ErrorConfigItemClickListener(this)
        findViewById<RecyclerView>(R.id.viewRuleList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ErrorConfigDialog.adapter
        }
        findViewById<TextView>(R.id.viewTvCancel).setOnClickListener(ErrorConfigCancelListener(this))
        findViewById<TextView>(R.id.viewTvConfirm).setOnClickListener(ErrorConfigConfirmListener(this))
    }

    /** 显示当前的规则 */
    fun setTitle(title: String) {
        this.title = title
        // Before onCreate no title view exists yet, so only the stored value is updated.
        findViewById<TextView>(R.id.viewTvRuleTitle)?.text = title
    }
}
