/*
 * Reacts to an answer sheet arriving by opening the answer screen for its id and closing the paper
 * detail screen. In experience mode it turns on every analysis and answer display flag. Otherwise
 * it puts a time limit in milliseconds into the intent.
 */
package app.exam.paperdetail.callbacks

import androidx.lifecycle.Observer

import com.zallerel.hdf.exam.config.AnswerConfigUtils
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.paper.detail.ExamPaperDetailAct

class AnswerSheetObserver(private val activity: ExamPaperDetailAct) : Observer<QuestionAnswerSheet> {

    override fun onChanged(t: QuestionAnswerSheet?) {
        t ?: return
        val answerConfig = AnswerConfigUtils.getAnswerConfig(t.type)
        val intent = AnswerAct.newIntent(activity, t.id, answerConfig)
        if (activity.isExperience) {
            answerConfig.showAnalysis = true
            answerConfig.immediateShowAnalysis = true
            answerConfig.immediateShowAnswer = true
            answerConfig.showAnalysisText = true
            answerConfig.showAnalysisVideo = true
        } else {
            // Paper time is in minutes, so 120 becomes 120 * 60 * 1000 = 7,200,000 ms. Without
            // paper detail, 9,000,000 ms (150 minutes) is used.
            var answerTime = 9000000L // 默认答题时间，150分钟
            if (activity.paperDetail != null) {
                answerTime = activity.paperDetail!!.boutiqueTime * 60 * 1000L
            }
            intent.putExtra("answer_time", answerTime)
        }
        intent.putExtra("answer_isExperience", activity.isExperience)
        activity.startActivity(intent)
        activity.finish()
    }

}
