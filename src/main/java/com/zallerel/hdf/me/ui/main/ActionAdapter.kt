/*
 * Binds each ActionEntity to a me_item_action row. The title and an icon share one TextView, and
 * an optional message badge is shown or hidden for each item.
 */
package com.zallerel.hdf.me.ui.main

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.me.R
import com.zallerel.module_public.entity.ActionEntity

class ActionAdapter : BaseQuickAdapter<ActionEntity, BaseViewHolder>(R.layout.me_item_action, mutableListOf()) {
    override fun convert(helper: BaseViewHolder, item: ActionEntity) {
        val itemView = helper.itemView
        itemView.findViewById<TextView>(R.id.viewTvAction).text = item.title
        // The icon is drawn above the text, and the other three sides are cleared. item.icon is
        // used as a drawable resource id.
        itemView.findViewById<TextView>(R.id.viewTvAction).setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(itemView.context, item.icon),
                null,
                null)
        // Both branches set visibility because a recycled row keeps whatever its last item left. A
        // null or empty message hides the badge.
        if (item.message.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.viewTvMessageNum).visibility= View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.viewTvMessageNum).visibility= View.VISIBLE
            itemView.findViewById<TextView>(R.id.viewTvMessageNum).text= item.message
        }
    }


}
