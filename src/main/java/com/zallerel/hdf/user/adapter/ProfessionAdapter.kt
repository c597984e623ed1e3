/*
 * Two-type list for choosing a profession subject. convert binds each row by its entity class. The
 * selection is held as a subject id, and setSelectedSubjectId redraws every row so the highlight
 * moves.
 */
package com.zallerel.hdf.user.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.entity.ProfessionAdapterItemEntity
import com.zallerel.hdf.user.entity.ProfessionSubjectAdapterItemEntity

/**
 * 选择专业列表：类型 1 为职业类别（占满一行），类型 2 为其下的专业，选中的专业高亮
 */
class ProfessionAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(arrayListOf()) {

    //选中的专业 id，小于 0 表示未选择
    private var selectedSubjectId = -1L

    init {
        // These codes must match the itemType values that the entities report. Otherwise the
        // adapter finds no layout for them.
        addItemType(1, R.layout.user_item_profession)
        addItemType(2, R.layout.user_item_profession_subject)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is ProfessionAdapterItemEntity -> helper.setText(R.id.viewTvProfessionName, item.professionalName)
            is ProfessionSubjectAdapterItemEntity -> {
                helper.setText(R.id.viewTvSubjectName, item.subjectName)
                // A row is highlighted by comparing ids. The default of -1 matches no row unless a
                // subject really has id -1.
                helper.getView<android.view.View>(R.id.viewTvSubjectName).isSelected = item.subjectId == selectedSubjectId
            }
        }
    }

    fun setSelectedSubjectId(subjectId: Long) {
        selectedSubjectId = subjectId
        // Every row is redrawn because the position of the previously selected row is not kept.
        notifyDataSetChanged()
    }

    /**
     * Returns -1 until a selection is set.
     */
    fun getSelectedSubjectId(): Long = selectedSubjectId
}
