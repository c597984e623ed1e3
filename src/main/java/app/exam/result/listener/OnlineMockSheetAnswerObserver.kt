/*
 * Starts the exam from a loaded answer sheet: it builds the answer-screen intent from the sheet's
 * id and the config for its type, attaches the mock data, then opens the screen and finishes this
 * activity. A null sheet does nothing.
 */
package app.exam.result.listener

import android.os.Bundle
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.config.AnswerConfigUtils
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.result.OnlineMockResultAct

class OnlineMockSheetAnswerObserver(private val activity: OnlineMockResultAct) : Observer<QuestionAnswerSheet> {
    override fun onChanged(sheet: QuestionAnswerSheet?) {
        if (sheet != null) {
            //设置答题配置
            val intent = AnswerAct.Companion.newIntent(
                activity, sheet.id, AnswerConfigUtils.getAnswerConfig(sheet.type))
            if (sheet.type == 5) {
                // Only type 5 gets an answer time: 150 × 60 × 1000 = 9,000,000.
                intent.putExtra("answer_time", 150 * 60 * 1000L)
            }
            val bundle = Bundle().apply {
                putLong("mockId", activity.mockId)
                // Same rule as the dialog callback: type 5 gives "P", and any other type gives
                // "T".
                putString("commitType", if (sheet.type == 5) "P" else "T")
            }
            intent.putExtra("answer_extra_data", bundle)
            //开始考试界面
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
