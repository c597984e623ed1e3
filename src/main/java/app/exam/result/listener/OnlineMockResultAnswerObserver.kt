/*
 * When a result answer sheet arrives, opens the answer screen in result mode and finishes this
 * activity; it does not read the sheet value, only the activity's sheetId and clickPosition.
 */
package app.exam.result.listener

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.config.AnswerConfigUtils
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.result.OnlineMockResultAct

class OnlineMockResultAnswerObserver(private val activity: OnlineMockResultAct) : Observer<QuestionAnswerSheet> {
    override fun onChanged(sheet: QuestionAnswerSheet?) {
        val answerConfig = AnswerConfigUtils.getAnswerConfig(4)
        // Set before newIntent receives this type-4 config; a null sheetId is passed on as an
        // empty string.
        answerConfig.resultMode = true
        //设置答题配置
        val intent = AnswerAct.Companion.newIntent(
            activity, activity.sheetId?: "", answerConfig,
            jumpIndex = activity.clickPosition)
        activity.startActivity(intent)
        activity.finish()
    }
}
