/*
 * Drives a full audio player view from one button. It starts, pauses or replays the audio
 * according to the player's current GSY state at click time.
 */
package app.exam.listeners

import android.view.View
import com.zallerel.hdf.exam.view.AudioPlayerView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.blankj.utilcode.util.ToastUtils

class AudioPlayerClickListener constructor(private val view: AudioPlayerView) : View.OnClickListener{

    override fun onClick(v: View?) {
        // Normal and auto-complete both go through startPlayLogic, so a finished track restarts on
        // the next click. States not listed, such as paused or error, ignore the click.
        when (view.currentState) {
            //未开始播放状态下点击开始播放音频
            GSYVideoPlayer.CURRENT_STATE_NORMAL -> view.startPlayLogic()
            //播放中点击暂停播放
            GSYVideoPlayer.CURRENT_STATE_PLAYING -> {
                view.onVideoPause()
                view.release()
            }
            //播放结束,点击重播
            GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE -> view.startPlayLogic()
            //缓冲中点击只提示
            GSYVideoPlayer.CURRENT_STATE_PLAYING_BUFFERING_START -> ToastUtils.showShort("正在缓冲中" as CharSequence)
        }
    }
}
