/*
 * Binds a flat list of QuestionMenuResult rows into one of two row layouts, chosen by itemType:
 * 100 for directory rows and 101 for content rows. convert fills each row's title, question count,
 * lock icon and level-based left indent from the item. checkItemPermission decides whether the
 * lock is hidden. isExpanded is only read here, to set the directory icon's selected state.
 */
package com.zallerel.hdf.exam.ui.list

import android.view.View

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.QuestionMenuResult

import com.blankj.utilcode.util.SizeUtils

import kotlinx.android.synthetic.main.module_exam_item_menu_content.view.*
import kotlinx.android.synthetic.main.module_exam_item_menu_dir.view.*

import java.util.ArrayList

class ExamListAdapter : BaseMultiItemQuickAdapter<QuestionMenuResult, BaseViewHolder>(ArrayList()) {

    /**
     * These type numbers must match item.itemType values; convert treats every type other than 100
     * as a content row.
     */
    init {
        addItemType(100, R.layout.module_exam_item_menu_dir)
        addItemType(101, R.layout.module_exam_item_menu_content)
    }


    override fun convert(helper: BaseViewHolder, item: QuestionMenuResult) {
        val viewRoot = helper.itemView
        val level = item.level
        when (item.itemType) {
            100 -> {
                viewRoot.viewDirTitle.text = item.name
                viewRoot.viewDirIcon.isSelected = item.isExpanded
                // The lock is shown only when checkItemPermission returns false.
                viewRoot.viewDirLock.visibility = if (checkItemPermission(item)) View.GONE else View.VISIBLE
                // The count gets the suffix "题" appended, so a qstNum of 12 shows as "12题".
                viewRoot.viewDirQuestionNum.text = item.qstNum.toString() + "题"
                // Left indent grows with level: at level 2 it is SizeUtils.dp2px(10f)*2 +
                // SizeUtils.dp2px(10f), three steps; top, right and bottom padding are kept.
                viewRoot.viewDirRoot.setPadding((SizeUtils.dp2px(10f) * (level.toInt())) + SizeUtils.dp2px(10f),
                    viewRoot.viewDirRoot.paddingTop,
                    viewRoot.viewDirRoot.paddingRight,
                    viewRoot.viewDirRoot.paddingBottom)
            }

            else -> {
                // Two fixed ids are drawn as action rows: own icon, no count, no lock, and a fixed
                // 20dp indent whatever their level.
                if (item.id == 102312389697) {
                    viewRoot.viewContentTitle.text = item.name
                    viewRoot.viewContentQuestionNum.visibility = View.GONE
                    viewRoot.viewContentIcon.setImageResource(R.drawable.exam_menu_action_mock)
                    viewRoot.viewContentLock.visibility = View.GONE
                    viewRoot.viewContentRoot.setPadding(SizeUtils.dp2px(20f),
                        viewRoot.viewContentRoot.paddingTop,
                        viewRoot.viewContentRoot.paddingRight,
                        viewRoot.viewContentRoot.paddingBottom)
                } else if (item.id == 410837210878) {
                    viewRoot.viewContentTitle.text = item.name
                    viewRoot.viewContentQuestionNum.visibility = View.GONE
                    viewRoot.viewContentIcon.setImageResource(R.drawable.exam_menu_action_redo)
                    viewRoot.viewContentLock.visibility = View.GONE
                    viewRoot.viewContentRoot.setPadding(SizeUtils.dp2px(20f),
                        viewRoot.viewContentRoot.paddingTop,
                        viewRoot.viewContentRoot.paddingRight,
                        viewRoot.viewContentRoot.paddingBottom)
                } else {
                    // Visibility is set back to VISIBLE because a recycled view may have been
                    // hidden by one of the action-row branches above.
                    viewRoot.viewContentQuestionNum.visibility = View.VISIBLE
                    viewRoot.viewContentTitle.text = item.name
                    viewRoot.viewContentQuestionNum.text = item.qstNum.toString() + "题"
                    viewRoot.viewContentLock.visibility = if (checkItemPermission(item)) View.GONE else View.VISIBLE
                    viewRoot.viewContentIcon.setImageResource(R.drawable.exam_item_menu_content_icon)
                    // Same indent rule as directory rows: level 0 gives dp2px(10f), and level 1
                    // gives dp2px(10f)*2.
                    viewRoot.viewContentRoot.setPadding((SizeUtils.dp2px(10f) * (level.toInt())) + SizeUtils.dp2px(10f),
                        viewRoot.viewContentRoot.paddingTop,
                        viewRoot.viewContentRoot.paddingRight,
                        viewRoot.viewContentRoot.paddingBottom)
                }
            }
        }
    }


    /**
     * 判断档次是否有权限查看
     */
    fun checkItemPermission(questionMenuResult: QuestionMenuResult): Boolean {
        // Either condition grants access: isView compared case-insensitively to "Y", or viewWay
        // exactly "0".
        return questionMenuResult.isView.toUpperCase() == "Y" || questionMenuResult.viewWay == "0"
    }
}
