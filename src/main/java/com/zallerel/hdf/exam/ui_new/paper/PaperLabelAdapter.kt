/*
 * Adapter that shows each paper label string in one exam_item_paper_label cell, starting from an
 * empty list.
 */
package com.zallerel.hdf.exam.ui_new.paper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.R

/**
 * 试卷标签：每个标签一格
 */
class PaperLabelAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.exam_item_paper_label, arrayListOf()) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.viewTvLabel, item)
    }
}
