/*
 * When clicked, opens the photo viewer activity for the question's content address. The address is
 * appended to a fixed static host prefix, as in the preview listener.
 */
package app.exam.listeners

import android.view.View
import cn.torlaro.common_imgload.PhotoViewActivity
import com.zallerel.hdf.exam.view.ExamQuestionHeaderView

class QuestionImageZoomListener constructor(private val headerView: ExamQuestionHeaderView) : View.OnClickListener {
    override fun onClick(v: View) {
        headerView.context.startActivity(PhotoViewActivity.handleIntent(headerView.context, "https://static.exam-app.example${headerView.answerConfig?.question?.contentAddress}"))
    }

}
