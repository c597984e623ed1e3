/*
 * Renders a flat list of QuestionMenuResult entries for the error-question chapter menu, choosing
 * one of two row layouts from each entry's itemType. Both row kinds build the same title span and
 * show the question count. In both, the lock and progress views are hidden and the state view is
 * shown. Directory rows also rotate their state arrow to match expansion and hide their divider
 * when they are the last entry in the data list.
 */
package com.zallerel.hdf.exam.ui_new.mistakes.error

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

class ErrorChapterAdapter :BaseMultiItemQuickAdapter<QuestionMenuResult, BaseViewHolder>(arrayListOf()) {
    // Item type 100 maps to the directory row and 101 to the content row; convert treats any type
    // other than 100 as content.
    init {
        addItemType(100 , R.layout.module_exam_item_menu_dir_v2)
        addItemType(101 , R.layout.module_exam_item_menu_content_v2)
    }
    override fun convert(helper: BaseViewHolder, item: QuestionMenuResult) {
        val itemView = helper.itemView
        when(item.itemType){
         100 ->{
             //目录
             val span = SpannableStringBuilder()
             // For type "3" a four-character bracketed prefix goes before the name, and the span
             // 0..4 colors exactly that prefix; other types show the bare name with no color.
             if ("3"==item.type){
                 span.append("【技能】")
                     .append(item.name)
                 span.setSpan(ForegroundColorSpan(
                     ContextCompat.getColor(itemView.context , R.color.exam_orange_skill)
                 ) ,0 ,4 ,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
             }else{
                 span.append(item.name)
             }
             itemView.viewDirTitle.text = span
             itemView.viewDirLock.visibility = View.GONE
             itemView.viewDirState.visibility = View.VISIBLE
             itemView.viewDirProgress.visibility = View.GONE
             itemView.viewDirQuestionNum.text = item.qstNum.toString()
             // Both branches set the rotation (0 degrees when collapsed, 90 when expanded) because
             // a recycled holder may still carry the other angle.
             if (item.isExpanded){
                 itemView.viewDirState.rotation = 90F
             }else{
                 itemView.viewDirState.rotation = 0F
             }
             // Compares against the whole data list, e.g. with 5 entries only position 4 hides its
             // divider line.
             if (helper.adapterPosition==data.size-1){
                 //最后一个
                 itemView.viewDirLine.visibility =View.GONE
             }else{
                 itemView.viewDirLine.visibility =View.VISIBLE
             }
         }
         else ->{
             //内容
             val span = SpannableStringBuilder()
             // Same title rule as directory rows, so a change to the prefix or its span range has
             // to be made in both branches.
             if ("3"==item.type){
                 span.append("【技能】")
                     .append(item.name)
                 span.setSpan(ForegroundColorSpan(
                     ContextCompat.getColor(itemView.context , R.color.exam_orange_skill)
                 ) ,0 ,4 ,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
             }else{
                 span.append(item.name)
             }
             itemView.viewContentTitle.text = span
             itemView.viewContentQuestionNum.visibility = View.VISIBLE
             itemView.viewContentQuestionNum.text = item.qstNum.toString()
             itemView.viewContentLock.visibility = View.GONE
             itemView.viewContentState.visibility = View.VISIBLE
             itemView.viewContentProgress.visibility = View.GONE
         }
        }
    }
}
