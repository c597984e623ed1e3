/*
 * When an answer sheet arrives, starts the answer activity for its id, using the answer
 * configuration chosen by the sheet's type. It passes the activity's current paper time as
 * answer_time, plus a bundle holding the mock id and commit type.
 */
package exam.index.listener

import android.os.Bundle
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.config.AnswerConfigUtils
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct

/**
 * Desc: 获取答题卡后打开答题页
 */
class AnswerSheetObserver(private val activity: ExamIndexAct) : Observer<QuestionAnswerSheet> {

    override fun onChanged(t: QuestionAnswerSheet?) {
        // A null sheet is ignored and opens nothing.
        if (null != t) {
            AnswerAct.newIntent(
                activity, t.id, AnswerConfigUtils.getAnswerConfig(t.type)
            ).apply {
                this.putExtra("answer_time", activity.currentPaperTime)
                val bundle = Bundle()
                // With no loaded mock, the id is sent as 0. commitType is whatever
                // OnlinePaperItemClickListener last stored.
                bundle.putLong("mockId", activity.onlineMock?.id ?: 0)
                bundle.putString("commitType", activity.commitType)
                this.putExtra("answer_extra_data", bundle)
                activity.startActivity(this)
            }
        }
    }
}
