/*
 * Switches the analysis page's video player into full-screen window mode on click, finding the
 * player by id in the fragment's view each time.
 */
package answer.callbacks

import android.view.View
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.answer.ExamQuestionAnalysisFrag
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class AnalysisVideoClickListener(
    private val fragment: ExamQuestionAnalysisFrag,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireView throws if the fragment has no view when the click arrives.
        fragment.requireView().findViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayerAnalysis).startWindowFullscreen(fragment.context, false, true)
    }
}
