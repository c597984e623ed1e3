/*
 * Turns the GSY standard video player into a single audio button: a custom layout supplies one
 * image view, clicks on it go to a separate listener, and each reported state repaints its icon.
 */
package com.zallerel.hdf.exam.view

import android.content.Context
import android.widget.ImageView
import com.zallerel.hdf.exam.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import app.exam.listeners.AudioPlayerButtonClickListener
import com.blankj.utilcode.util.ToastUtils

class AudioPlayerButtonView(context: Context) : StandardGSYVideoPlayer(context) {

    override fun getLayoutId(): Int {
        return R.layout.module_exam_layout_audio_player_button_view
    }

    override fun init(context: Context) {
        super.init(context)

        val viewPlayer = findViewById<ImageView>(R.id.viewPlayer)

        // The listener receives this player instance.
        viewPlayer.setOnClickListener(AudioPlayerButtonClickListener(this))
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)

        val viewPlayer = findViewById<ImageView>(R.id.viewPlayer)

        // Normal and pause show the play icon and playing shows stop. Error only shows a toast and
        // keeps the icon, and other states change nothing.
        when (state) {
            CURRENT_STATE_NORMAL,
            CURRENT_STATE_PAUSE -> {
                viewPlayer.setImageResource(R.drawable.exam_icon_audio_play)
            }
            CURRENT_STATE_PLAYING -> {
                viewPlayer.setImageResource(R.drawable.exam_icon_audio_stop)
            }

            CURRENT_STATE_ERROR -> {
                ToastUtils.showShort("\u64ad\u653e\u9519\u8bef\uff0c\u64ad\u653e\u5730\u5740\u6709\u8bef" as CharSequence)
            }
        }
    }
}
