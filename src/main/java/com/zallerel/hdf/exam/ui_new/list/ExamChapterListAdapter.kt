/*
 * Binds a two-level chapter menu in a RecyclerView, using one row layout for directory entries and
 * another for content entries. convert picks the layout by item type and builds the title, marking
 * skill-type items with a colored prefix. It then sets lock, arrow, progress and count views from
 * each item's access flags and answer counts. checkItemPermission decides between the lock icon
 * and the arrow or progress views for both row kinds.
 */
package com.zallerel.hdf.exam.ui_new.list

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

class ExamChapterListAdapter : BaseMultiItemQuickAdapter<QuestionMenuResult, BaseViewHolder>(mutableListOf()) {

    // Item type 100 uses the directory layout and 101 the content layout; convert's else branch
    // handles 101 and any other type with content-layout views.
    init {
        addItemType(100, R.layout.module_exam_item_menu_dir_v2)
        addItemType(101, R.layout.module_exam_item_menu_content_v2)
    }

    // Views are recycled, so every visibility and text is set on each bind in both branches;
    // leaving one out would keep a value from an earlier row.
    override fun convert(helper: BaseViewHolder, item: QuestionMenuResult) {
        val layoutItem = helper.itemView
        when (item.itemType) {
            100 -> {
                val content = SpannableStringBuilder()
                // Items whose type is the string "3" get a bracketed prefix before the name; all
                // other items show only the name.
                if (item.type == "3") {
                    content.append("【技能】").append(item.name)
                    // The prefix is four characters long, so the span from 0 to 4 colors exactly
                    // the prefix and not the name.
                    content.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(layoutItem.context, R.color.exam_orange_skill)),
                        0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                } else {
                    content.append(item.name)
                }
                layoutItem.viewDirTitle.text = content
                // The lock and the arrow are exclusive: a permitted item shows the arrow and hides
                // the lock, and any other item does the reverse.
                layoutItem.viewDirLock.visibility = if (checkItemPermission(item)) View.GONE else View.VISIBLE
                layoutItem.viewDirState.visibility = if (checkItemPermission(item)) View.VISIBLE else View.GONE
                layoutItem.viewDirProgress.visibility = View.GONE
                layoutItem.viewDirQuestionNum.text = item.qstNum.toString()

                // The arrow is turned 90 degrees while the directory is expanded and left at 0
                // when collapsed.
                if (item.isExpanded) {
                    layoutItem.viewDirState.rotation = 90f
                } else {
                    layoutItem.viewDirState.rotation = 0f
                }

                // The divider is hidden only on the row at the last adapter position, so no line
                // is drawn below the final entry.
                if (helper.adapterPosition == data.size - 1) {
                    layoutItem.viewDirLine.visibility = View.GONE
                } else {
                    layoutItem.viewDirLine.visibility = View.VISIBLE
                }
            }
            else -> {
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
                layoutItem.viewContentLock.visibility = if (checkItemPermission(item)) View.GONE else View.VISIBLE
                layoutItem.viewContentState.visibility = if (checkItemPermission(item)) View.VISIBLE else View.GONE

                // Progress is on a 0–100 scale, matching the percentage computed below.
                layoutItem.viewContentProgress.max = 100
                var qstNumStr = ""
                // Progress and the "answered/total" text appear only once at least one question is
                // answered, and the bar appears only for permitted items.
                if (item.answerNum > 0) {
                    layoutItem.viewContentProgress.visibility =
                        if (checkItemPermission(item)) View.VISIBLE else View.GONE
                    // Example: 3 answered of 12 gives 25.0, so progress is 25; 5 of 12 gives
                    // 41.67, which toInt truncates to 41. A zero total gives 0 instead of dividing
                    // by zero.
                    val per =
                        if (item.qstNum > 0) (item.answerNum.toDouble() / item.qstNum) * 100 else 0.0
                    layoutItem.viewContentProgress.progress = per.toInt()
                    // Example: answerNumStr "3" and qstNum 12 give the text "3/12".
                    qstNumStr = "${item.answerNumStr}/"
                    qstNumStr += item.qstNum

                } else {
                    layoutItem.viewContentProgress.visibility = View.GONE
                    qstNumStr = item.qstNum.toString()
                }
                // This text replaces the plain count set above, so the final label is either
                // "answered/total" or the total alone.
                layoutItem.viewContentQuestionNum.text = qstNumStr

            }
        }
    }

    // True when isView equals "Y" ignoring case, or when viewWay is "0"; either condition alone is
    // enough.
    fun checkItemPermission(questionMenuResult: QuestionMenuResult): Boolean {
        return questionMenuResult.isView.toUpperCase() == "Y" || questionMenuResult.viewWay == "0"
    }
}
