/*
 * Handles a tap on an item in the option dialog's list by passing its position to the fragment's
 * callback, if one is set, and then dismissing the dialog.
 */
package app.me.option

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.me.view.OptionDialogFragment

/**
 * OptionDialog - 事件点击监听
 */
class OptionItemClickListener(private val fragment: OptionDialogFragment) : BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        fragment.getItemClickCallback()?.invoke(position)
        fragment.dismiss()
    }
}
