/*
 * Binds exam paper entries to rows showing a name, an introduction, a stats line, label chips, an
 * icon and a price. The stats line joins the question count, the exam time rounded to whole
 * minutes and the practice count. The price shows a free label when the promotion amount is zero
 * or less. Otherwise it shows a yuan amount with the number enlarged. Labels go into a horizontal
 * nested list that is rebuilt on each bind.
 */
package com.zallerel.hdf.exam.ui_new.paper

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torlaro.common_imgload.extend.loadAsImg
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.ExamPaper
import com.blankj.utilcode.util.SizeUtils
import kotlinx.android.synthetic.main.exam_item_exam_paper.view.*
import java.math.BigDecimal
import java.math.RoundingMode

class ExamPaperAdapter : BaseQuickAdapter<ExamPaper, BaseViewHolder>(
    R.layout.exam_item_exam_paper ,
    arrayListOf()
) {
    override fun convert(helper: BaseViewHolder, item: ExamPaper) {
        val itemView = helper.itemView
        itemView.viewTvPaperName.text = item.suitName
        itemView.viewTvDesc.text = item.introduce
        itemView.viewTvPaperData.text = StringBuilder()
            .append(item.questionNum).append("道题·")
            .append(
                BigDecimal.valueOf(item.examTime)
                    .setScale(0 , RoundingMode.HALF_UP)
            )
            .append("分钟考试时长·")
            .append(item.practiceNum).append("人做过")
            .toString()
        setLabelList(itemView.viewListTag , item.labelNames)
        itemView.viewImgIcon.loadAsImg(item.smallPicUrl , defHolder = R.drawable.exam_img_paper , defError = R.drawable.exam_img_paper)
        if (item.promotionMoney <= 0){
            itemView.viewTvMoney.text = "免费"
        }else{
            val priceText = SpannableStringBuilder()
                priceText.append("￥").append(item.promotionMoney.toString())
                    .append("元")
            // The span starts at index 1 to skip the currency sign: for 9.9 the text is "￥9.9元"
            // and the 20sp size covers "9.9元".
            priceText.setSpan(
                AbsoluteSizeSpan(SizeUtils.sp2px(20f)),
                1 , priceText.length , Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            itemView.viewTvMoney.text = priceText
        }
    }

    /**
     * A fresh layout manager and PaperLabelAdapter replace the previous ones on the recycled view
     * each time, so a row never keeps labels from another paper.
     */
    private fun setLabelList(view: RecyclerView, labelNames: List<String>) {
        view.layoutManager = LinearLayoutManager(view.context ,RecyclerView.HORIZONTAL ,false)
        val adapter = PaperLabelAdapter()
        adapter.setNewData(labelNames)
        view.adapter = adapter
    }
}
