/*
 * Puts the header fragment's video player into full-screen window mode on click, finding it by id
 * in the fragment's view, which must exist.
 */
package answer.callbacks

import android.view.View
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.answer.AnswerHeaderFrag
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class HeaderVideoClickListener(
    private val headerFragment: AnswerHeaderFrag,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        headerFragment.requireView().findViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer).startWindowFullscreen(headerFragment.context, false, true)
    }
}
