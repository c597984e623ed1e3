/*
 * Answer view for a spoken question: a record button opens AudioRecordFragment, and a play button
 * plays the recorded file back through a MediaPlayer. The play button is visible only while a
 * non-empty file path is set, and the record button can be hidden for result mode. Recording needs
 * a FragmentManager set beforehand, and the single player must be released through e or i when the
 * view is done.
 */
package com.zallerel.hdf.exam.view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.exam.listeners.AskAudioStartListener
import app.exam.listeners.AskAudioResultHandler

/**
 * 语音作答：“开始录音”打开录音弹窗（AudioRecordFragment），录好的文件作为答案，点“播放录音”回放；结果模式下只能回放
 */
class AskAudioLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var askId = 0L
    private var fragmentManager: FragmentManager? = null
    private var audioFilePath: String? = null
    private var player: MediaPlayer? = null
    private var startListener: (() -> Unit)? = null
    var callBack: ((String) -> Unit)? = null
    var showAfterClick: AudioRecordFragment.OnRecordListener? = null

    private val recordView = TextView(context).apply {
        text = "开始录音"
        setPadding(24, 24, 24, 24)
        setOnClickListener(AskAudioStartListener(this@AskAudioLayout))
    }
    private val playView = TextView(context).apply {
        text = "播放录音"
        setPadding(24, 24, 24, 24)
        setOnClickListener { play() }
    }

    init {
        orientation = VERTICAL
        addView(recordView)
        addView(playView)
        // Hides the play button until a path is set.
        g()
    }

    /**
     * Returns this so the id can be set in a call chain, and the id later goes to
     * AudioRecordFragment.newInstance.
     */
    fun a(id: Long): AskAudioLayout {
        askId = id
        return this
    }

    /*结果模式不能再录*/
    fun a(resultMode: Boolean) {
        recordView.visibility = if (resultMode) GONE else VISIBLE
    }

    fun setFragmentManager(manager: FragmentManager) {
        fragmentManager = manager
    }

    fun setAudioFilePath(path: String?) {
        audioFilePath = path
        g()
    }

    fun setAudioAnswer(path: String) = setAudioFilePath(path)

    fun hideRecordPlayLayout() {
        i()
    }

    fun setOnAudioPathListener(listener: (String) -> Unit) {
        callBack = listener
    }

    fun setOnStartRecordListener(listener: () -> Unit) {
        startListener = listener
    }

    fun startRecording() {
        // The start listener runs even when no FragmentManager is set, and in that case no dialog
        // opens.
        startListener?.invoke()
        val manager = fragmentManager ?: return
        AudioRecordFragment.newInstance(askId).apply {
            setRecordListener(AskAudioResultHandler(this@AskAudioLayout))
        }.show(manager, "audio_record")
    }

    private fun play() {
        val path = audioFilePath ?: return
        // Any earlier player is released first, so at most one exists.
        e()
        player = MediaPlayer().apply {
            try {
                setDataSource(path)
                prepare()
                start()
            } catch (ex: Exception) {
                release()
                return
            }
        }
    }

    /*释放播放器*/
    fun e() {
        player?.release()
        player = null
    }

    /*暂停播放*/
    fun f() {
        if (player?.isPlaying == true) player?.pause()
    }

    /*按是否有录音刷新*/
    fun g() {
        // An empty path counts as no recording, the same as null.
        playView.visibility = if (audioFilePath.isNullOrEmpty()) GONE else VISIBLE
    }

    /*停止播放*/
    fun i() {
        // Stops the player only if it is playing, then releases it through e.
        player?.let { if (it.isPlaying) it.stop() }
        e()
    }
}
