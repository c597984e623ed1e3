/*
 * Toggles audio playback of a button-style player view on each click. The action depends on the
 * player's current GSY state, read when the click happens.
 */
package app.exam.listeners

import android.view.View
import com.zallerel.hdf.exam.view.AudioPlayerButtonView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.blankj.utilcode.util.ToastUtils

class AudioPlayerButtonClickListener constructor(private val view: AudioPlayerButtonView) : View.OnClickListener {

    override fun onClick(v: View) {
        // States with no branch, such as paused, completed or error, make the click do nothing. In
        // particular, a finished track is not replayed from here.
        when (view.currentState) {
            //未开始播放状态下点击开始播放音频
            GSYVideoPlayer.CURRENT_STATE_NORMAL -> view.startPlayLogic()
            //播放中点击暂停播放
            GSYVideoPlayer.CURRENT_STATE_PLAYING -> {
                view.onVideoPause()
                view.release()
            }
            //缓冲中点击只提示
            GSYVideoPlayer.CURRENT_STATE_PLAYING_BUFFERING_START -> {
                ToastUtils.showShort("正在缓冲中" as CharSequence)
            }
        }
    }

}
