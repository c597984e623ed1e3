/*
 * Binds each past mock into a row with its name, start date, sign-up count and paper progress, and
 * colors the leading number of each count. The isMe flag only changes the progress color: a fixed
 * orange for the user's own list, and the exam_progress color otherwise.
 */
package com.zallerel.hdf.exam.ui_new.exam.list

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.PastMock
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.synthetic.main.exam_item_online_mock_list.view.*

class OnlineMockListAdapter(private val isMe:Boolean) : BaseQuickAdapter<PastMock, BaseViewHolder>(R.layout.exam_item_online_mock_list, mutableListOf()) {
    // The locale is fixed, so the yyyy.MM.dd output does not follow the device locale.
    private val dataFormat = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
    override fun convert(helper: BaseViewHolder, item: PastMock) {
        val view = helper.itemView

        view.viewTvOnlineMockName.text = item.examName
        view.viewTvMockTimeRange.text = dataFormat.format(item.beginName)

        val spanStringBuilder = SpannableStringBuilder()
        spanStringBuilder.append("${item.signNum}").append("人")
        // The span covers just the digits. For example, signNum 120 gives "120人", with characters
        // 0 to 3 colored.
        spanStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.exam_progress)), 0, "${item.signNum}".length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        view.viewTvMockJoinNum.text = spanStringBuilder

        val spanPaperStringBuilder = SpannableStringBuilder()
        // userPaperNum 2 and paperNum 5 give "2/5套卷". The span below colors only "2", running from
        // 0 to the length of userPaperNum's text.
        spanPaperStringBuilder.append("${item.userPaperNum}").append("/").append("${item.paperNum}").append("套卷")

        if(isMe) {
            spanPaperStringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#fa6400")), 0, "${item.userPaperNum}".length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }else{
            spanPaperStringBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.exam_progress)), 0, "${item.userPaperNum}".length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        view.viewTvPaperNum.text = spanPaperStringBuilder

    }
}
