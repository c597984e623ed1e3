/*
 * Opens the paper detail screen for the current sheet's paper and closes the answer activity.
 */
package answer.callbacks

import android.content.Intent
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.paper.detail.ExamPaperDetailAct

/**
 * Desc: 查看试卷点击监听
 */
class PaperDetailOpener(private val activity: AnswerAct) : () -> Unit {
    override fun invoke() {
        Intent(activity, ExamPaperDetailAct::class.java).apply {
            // A missing sheet or paper id is sent as 0L.
            putExtra("paperId", activity.sheetInfo?.paperId ?: 0L)
            activity.startActivity(this)
            // Finishing here removes the answer activity, so going back from the detail screen
            // does not return to it.
            activity.finish()
        }
    }
}
