/*
 * Switches the question header's video player into window fullscreen when clicked, finding the
 * player by id on every click.
 */
package app.exam.listeners

import android.view.View
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.view.ExamQuestionHeaderView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class HeaderVideoFullscreenListener constructor(private val headerView: ExamQuestionHeaderView) : View.OnClickListener {
    override fun onClick(v: View) {
        headerView.findViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer)
            .startWindowFullscreen(headerView.context, false, true)
    }
}
