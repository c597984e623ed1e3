/*
 * Shows a list of strings as rows of a bottom-anchored dialog and reports the chosen row through a
 * callback the caller supplies. The caller fills items and callback before the dialog's view is
 * created. onViewCreated then builds the adapter over that same list and passes click and cancel
 * handling to OptionItemClickListener and OptionDismissClickListener, which both receive this
 * fragment. Items and callback live only in fields, not in arguments or saved state, so a
 * recreated fragment starts with neither.
 */
package com.zallerel.hdf.me.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.me.option.OptionDismissClickListener
import app.me.option.OptionItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.me.R

/**
 * 底部选项弹窗：一列选项与“取消”；点击选项把其下标交给回调后关闭
 */
class OptionDialogFragment : DialogFragment() {

    /**
     * Read by the adapter built in onViewCreated; filling it later is not followed by any adapter
     * notification.
     */
    private val items = mutableListOf<String>()
    private var callback: ((Int) -> Unit)? = null

    fun setItems(list: List<String>) {
        // Clearing first makes a second call replace the list rather than extend it: [A, B]
        // followed by [C] leaves just [C].
        items.clear()
        items.addAll(list)
    }

    fun setOptions(list: List<String>) = setItems(list)

    fun setCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }

    fun setOnOptionSelected(callback: (Int) -> Unit) = setCallback(callback)

    /**
     * Returns the stored callback, which is null until setCallback or setOnOptionSelected has run.
     */
    fun getItemClickCallback(): ((Int) -> Unit)? = callback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.me_dialog_option, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.me_item_option, items) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.itemView.findViewById<TextView>(R.id.viewTvOption).text = item
            }
        }
        adapter.setOnItemClickListener(OptionItemClickListener(this))
        val list = view.findViewById<RecyclerView>(R.id.viewOptionList)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        view.findViewById<View>(R.id.viewTvOptionCancel).setOnClickListener(OptionDismissClickListener(this))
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
