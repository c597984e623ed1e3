/*
 * Binds each paper of an online mock into a row showing its name, its duration in minutes and a
 * colored status label. The label depends on the row's isPracticeFlag and on the isSign and
 * buttonFlag of one shared OnlineMock, which setOnlineMockData supplies for all rows. Until that
 * call the mock is null, so no label branch matches. convert picks the label in two passes, and
 * the second pass can overwrite the first.
 */
package com.zallerel.hdf.exam.ui_new.exam

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.OnlineMock
import com.zallerel.hdf.exam.entity.OnlineMockPaper
import kotlinx.android.synthetic.main.exam_item_online_paper.view.*

class OnlinePaperAdapter : BaseQuickAdapter<OnlineMockPaper, BaseViewHolder>(R.layout.exam_item_online_paper, mutableListOf()) {

    private var onlineMock: OnlineMock? = null

    // Stores the mock and then rebinds every row, because each row's label reads this mock's flags
    // and not only its own item.
    fun setOnlineMockData(onlineMock: OnlineMock) {
        this.onlineMock = onlineMock
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: OnlineMockPaper) {
        val paperView = helper.itemView
        // Only the row at adapter position 0 shows the top line. The else branch hides the line
        // again on rows reused from that position.
        if (helper.adapterPosition == 0) {
            paperView.viewItemTopLine.visibility = View.VISIBLE
        } else {
            paperView.viewItemTopLine.visibility = View.GONE
        }
        /*根据buttonFlag描述试卷状态*/
        when {
            // A signed mock (isSign "S") labels practice papers (flag "Y") as 报名 before buttonFlag
            // is looked at. Every other case falls to buttonFlag, and an unknown or null flag sets
            // no label at all.
            onlineMock?.isSign == "S" && item.isPracticeFlag == "Y" -> {
                paperView.viewPaperState.text = "报名"
                paperView.viewPaperState.setTextColor(ContextCompat.getColor(paperView.context,R.color.online_mock_unlock))
            }

            else -> {
                when (onlineMock?.buttonFlag) {
                    "E" -> {
                        if (item.isPracticeFlag == "N") {
                            paperView.viewPaperState.text = "补考"
                            paperView.viewPaperState.setTextColor(ContextCompat.getColor(paperView.context,R.color.online_mock_not_start))
                        } else {
                            paperView.viewPaperState.text = "成绩"
                            paperView.viewPaperState.setTextColor(ContextCompat.getColor(paperView.context,R.color.online_mock_unlock))
                        }
                    }
                    "J" -> if (item.isPracticeFlag == "N") {
                        paperView.viewPaperState.text = "考试"
                        paperView.viewPaperState.setTextColor(ContextCompat.getColor(paperView.context,R.color.online_mock_procession))
                    } else {
                        paperView.viewPaperState.text = "成绩"
                        paperView.viewPaperState.setTextColor(ContextCompat.getColor(paperView.context,R.color.online_mock_unlock))
                    }
                    "W" -> {
                        paperView.viewPaperState.text = "提醒"
                        paperView.viewPaperState.setTextColor(ContextCompat.getColor(paperView.context,R.color.online_mock_procession))
                    }
                    else -> {
                    }
                }
            }
        }

        when (onlineMock?.isSign) {
            "S" -> if (onlineMock?.buttonFlag ?: "" == "E" && item.isPracticeFlag == "N") {
                paperView.viewPaperState.text = "补考"
                paperView.viewPaperState.setTextColor(ContextCompat.getColor(paperView.context,R.color.online_mock_not_start))
            }
            else -> {
            }
        }
        paperView.viewTvPaperName.text = item.paperName
        // paperTime is shown as a number followed by 分钟.
        paperView.viewTvPaperTimeRange.text = "${item.paperTime}分钟"
    }
}
