/*
 * Binds each ExamPaper to an exam_item_exam_paper_me row, showing its name, its introduction, a
 * horizontal strip of labels, a summary line and an icon. The summary line gives the question
 * count, the exam time rounded to whole units and the number of attempts. The icon falls back to a
 * fixed drawable. convert runs on every bind, so everything set here is rewritten when a row is
 * recycled.
 */
package com.zallerel.hdf.exam.ui_new.paper.me

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.torlaro.common_imgload.extend.loadAsImg

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.ExamPaper
import com.zallerel.hdf.exam.ui_new.paper.PaperLabelAdapter

import java.math.BigDecimal
import java.math.RoundingMode

class ExamPaperMeAdapter :
    BaseQuickAdapter<ExamPaper, BaseViewHolder>(R.layout.exam_item_exam_paper_me, arrayListOf()) {
    override fun convert(helper: BaseViewHolder, item: ExamPaper) {
        helper.itemView.apply {
            findViewById<TextView>(R.id.viewTvPaperName).text = item.suitName
            findViewById<TextView>(R.id.viewTvDesc).text =item.introduce

            findViewById<RecyclerView>(R.id.viewListTag).apply {
                setLabelList(this, item.labelNames)
            }

            findViewById<TextView>(R.id.viewTvPaperData).apply {
                // BigDecimal rounds half-up to zero decimal places, so a fractional time such as
                // 44.5 shows as 45 and 44.4 as 44.
                var time =  BigDecimal.valueOf(item.examTime).setScale(0,RoundingMode.HALF_UP)
                text = "${item.questionNum}道题·$time" + "分钟考试时长·已做过${item.testNum}次"
            }

            findViewById<ImageView>(R.id.viewImgIcon).apply {
                loadAsImg(item.smallPicUrl, R.drawable.exam_img_paper, R.drawable.exam_img_paper)
            }

            // Registering the child click means taps on the analysis button reach the adapter's
            // item-child-click listener with this row's position.
            helper.addOnClickListener(R.id.viewBtnAnalysis)
        }
    }

    private fun setLabelList(view: RecyclerView, list: List<String>) {
        view.apply {
            // A new layout manager and PaperLabelAdapter are created on each bind, so a recycled
            // row cannot keep labels from a previously shown paper.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = PaperLabelAdapter().apply {
                setNewData(list)
            }
        }
    }
}
