/*
 * Binds the same two row layouts as a chapter menu for collected questions, with no access check.
 * Each directory or content row shows its title, with a colored prefix for skill-type items, and
 * its question count. The lock is always hidden and the arrow always shown. Content rows never
 * show progress, and directory rows rotate their arrow when expanded.
 */
package com.zallerel.hdf.exam.ui_new.mistakes.collect

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.QuestionMenuResult

import kotlinx.android.synthetic.main.module_exam_item_menu_content_v2.view.*
import kotlinx.android.synthetic.main.module_exam_item_menu_dir_v2.view.*

class CollectChapterAdapter : BaseMultiItemQuickAdapter<QuestionMenuResult,BaseViewHolder>(mutableListOf()) {

    // Type 100 maps to the directory layout and 101 to the content layout; the else branch in
    // convert covers 101 and any other value.
    init {
        addItemType(100,R.layout.module_exam_item_menu_dir_v2)
        addItemType(101,R.layout.module_exam_item_menu_content_v2)
    }

    override fun convert(helper: BaseViewHolder, item: QuestionMenuResult) {
        val layoutItem = helper.itemView
        when(item.itemType){
            100->{
                val content = SpannableStringBuilder()
                // Type "3" items get a four-character bracketed prefix, colored by the span over
                // positions 0 to 4; other items show only the name.
                if (item.type == "3") {
                    content.append("【技能】").append(item.name)
                    content.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(layoutItem.context, R.color.exam_orange_skill)),
                        0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                } else {
                    content.append(item.name)
                }
                layoutItem.viewDirTitle.text = content
                // No access check is done here, so the lock stays hidden and the arrow visible for
                // every directory row.
                layoutItem.viewDirLock.visibility = View.GONE
                layoutItem.viewDirState.visibility =View.VISIBLE
                layoutItem.viewDirProgress.visibility = View.GONE
                layoutItem.viewDirQuestionNum.text = item.qstNum.toString()

                // The arrow is turned 90 degrees for an expanded directory and reset to 0 when
                // collapsed, since a recycled view may keep an old rotation.
                if (item.isExpanded) {
                    layoutItem.viewDirState.rotation = 90f
                } else {
                    layoutItem.viewDirState.rotation = 0f
                }

                // The divider is hidden on the row at the last adapter position and shown on every
                // other row.
                if (helper.adapterPosition == data.size-1){
                    layoutItem.viewDirLine.visibility = View.GONE
                }else{
                    layoutItem.viewDirLine.visibility = View.VISIBLE
                }
            }
            else->{
                val content = SpannableStringBuilder()
                if (item.type == "3") {
                    content.append("【技能】").append(item.name)
                    content.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(layoutItem.context, R.color.exam_orange_skill)),
                        0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                } else {
                    content.append(item.name)
                }
                layoutItem.viewContentTitle.text = content
                layoutItem.viewContentQuestionNum.visibility = View.VISIBLE
                layoutItem.viewContentQuestionNum.text = item.qstNum.toString()
                // Content rows likewise never show a lock and always show the arrow.
                layoutItem.viewContentLock.visibility = View.GONE
                layoutItem.viewContentState.visibility = View.VISIBLE

                // Progress is always hidden here, so a content row shows only the total question
                // count, without any answered count.
                layoutItem.viewContentProgress.visibility = View.GONE

            }
        }
    }
}
