/*
 * Switches the analysis view's video player into window fullscreen when the attached view is
 * clicked, finding the player by id on every click.
 */
package app.exam.listeners

import android.view.View
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.view.ExamQuestionAnalysisView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class AnalysisVideoFullscreenListener constructor(private val view: ExamQuestionAnalysisView) : View.OnClickListener {
    override fun onClick(v: View) {
        view.findViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayerAnalysis)
            .startWindowFullscreen(view.context, false, true)
    }
}
