/*
 * Binds one answer record to a list row, showing its score, how long it took and when it ended.
 * The score is rounded to a whole number and colored green at 60 or above, orange below. useTime
 * is turned into milliseconds and split by getStringTime into hours, minutes and seconds.
 */
package com.zallerel.hdf.exam.ui_new.paper.analysis

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.AnalysisDetail
import kotlinx.android.synthetic.main.exam_item_answer_record.view.*
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

class AnalysisDetailAdapter : BaseQuickAdapter<AnalysisDetail.AnswerRecord, BaseViewHolder>(
    R.layout.exam_item_answer_record, mutableListOf()
) {
    private val format = SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA)
    override fun convert(helper: BaseViewHolder, item: AnalysisDetail.AnswerRecord) {
        helper.itemView.run {
            // Rounds HALF_UP, so 72.5 shows "73分". The color test below uses the unrounded score.
            viewScore.text = "${item.score.toBigDecimal().setScale(0, RoundingMode.HALF_UP).toPlainString()}分"
            if(item.score>=60){
                viewScore.setTextColor(Color.parseColor("#6BBB16"))
            }else{
                viewScore.setTextColor(Color.parseColor("#FA6400"))
            }
            // useTime is read as minutes. For example, 90 becomes 5,400,000 ms, which shows
            // "01:30:00".
            viewAnswerTime.text = getStringTime(item.useTime * 60 * 1000)
            viewAnswerDate.text = format.format(item.endTime)
        }

    }

    /**
     *  Formats a duration in milliseconds as HH:mm:ss
     */
    private fun getStringTime(cnt: Long): String {
        // Trace: 3,725,000 ms gives 3725 s, so hour 1, minutes 2, second 5, shown as "01:02:05".
        // Hours do not wrap at 24.
        val mss = cnt / 1000
        val hour = mss / 3600
        val minutes = mss % 3600 / 60
        val second = mss % 60
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minutes, second)
    }
}
