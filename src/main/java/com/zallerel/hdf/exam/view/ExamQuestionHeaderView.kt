/*
 * Renders the question stem of the older answer page: the HTML question text, and then at most one
 * of three extended contents, which are a video, a plain image, or an image with audio buttons
 * laid over it. The host calls setConfig and then refreshView, which picks the mode, loads the
 * video or the bitmap, and rebuilds the audio buttons. audioPlayerViewList tracks the buttons
 * added by the last refresh so they can be removed, reset on pause and released together with the
 * video player.
 */
package com.zallerel.hdf.exam.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.exam.listeners.HeaderAudioImageTarget
import app.exam.listeners.HeaderImageTarget
import app.exam.listeners.HeaderVideoFullscreenListener
import app.exam.listeners.QuestionImagePreviewListener
import app.exam.listeners.QuestionImageZoomListener
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.AnswerUiConfig

/**
 * 旧版答题页的题干：题目文字，扩展内容为视频（extendContentType 2）或图片；图片带音频时音频按钮按坐标放在图上
 */
class ExamQuestionHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var answerConfig: AnswerUiConfig? = null

    private val audioPlayerViewList = mutableListOf<AudioPlayerButtonView>()

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.exam_view_question_header, this)
        // Both click listeners are attached once here, and refreshView only changes visibility and
        // content, so they stay in place across refreshes.
        findViewById<ImageView>(R.id.viewImg).setOnClickListener(QuestionImagePreviewListener(this))
        findViewById<ImageView>(R.id.viewImgAudio).setOnClickListener(QuestionImageZoomListener(this))
    }

    fun setConfig(config: AnswerUiConfig) {
        answerConfig = config
    }

    fun refreshView() {
        val question = answerConfig?.question ?: return
        findViewById<TextView>(R.id.viewTvQuestionContent).text =
            HtmlCompat.fromHtml(question.qstContent ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        val address = question.contentAddress
        val videoPlayer = findViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer)
        // The modes exclude each other: with a non-empty address, type 2 is a video, otherwise a
        // non-empty audioList means an image with audio buttons, and otherwise it is a plain
        // image. With no address none of them shows.
        val isVideo = question.extendContentType == 2 && !address.isNullOrEmpty()
        val withAudio = !isVideo && !address.isNullOrEmpty() && !question.audioList.isNullOrEmpty()
        videoPlayer.visibility = if (isVideo) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.viewImg).visibility =
            if (!isVideo && !withAudio && !address.isNullOrEmpty()) View.VISIBLE else View.GONE
        findViewById<FrameLayout>(R.id.viewAudioLayout).visibility = if (withAudio) View.VISIBLE else View.GONE
        if (isVideo) {
            videoPlayer.setUpLazy(address, true, null, null, null)
            videoPlayer.titleTextView.visibility = View.GONE
            videoPlayer.backButton.visibility = View.GONE
            videoPlayer.fullscreenButton.setOnClickListener(HeaderVideoFullscreenListener(this))
            videoPlayer.setShowFullAnimation(false)
            videoPlayer.setIsTouchWiget(false)
        } else if (!address.isNullOrEmpty()) {
            // The address is appended to a fixed host prefix, and the bitmap goes to the audio
            // target or the plain image target, depending on the mode chosen above.
            val request = Glide.with(this).asBitmap().load("https://static.exam-app.example$address")
            if (withAudio) request.into(HeaderAudioImageTarget(this)) else request.into(HeaderImageTarget(this))
        }
        // Runs on every refresh, including the video and no-address cases, so buttons left from an
        // earlier question are always removed.
        initAudioView()
    }

    /**
     * 音频按钮：坐标指向按钮中心，按钮放在其左上方 35 像素处（与新版题干相同）
     */
    private fun initAudioView() {
        val audioLayout = findViewById<FrameLayout>(R.id.viewAudioLayout)
        audioPlayerViewList.forEach { audioLayout.removeView(it) }
        audioPlayerViewList.clear()
        // The return comes after the removal, so a question without audio keeps no stale buttons.
        if (audioLayout.visibility != View.VISIBLE) return
        answerConfig?.question?.audioList?.forEach { audio ->
            val audioView = AudioPlayerButtonView(context)
            val layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // Coordinates are strings: "120" gives a margin of 85, "100.9" gives 65 after
            // truncation, and an unparsable value becomes 0 and so a margin of -35.
            layoutParams.setMargins(((audio.xCoordinate.toDoubleOrNull() ?: 0.0) - 35).toInt(),
                ((audio.yCoordinate.toDoubleOrNull() ?: 0.0) - 35).toInt(), 0, 0)
            audioLayout.addView(audioView, layoutParams)
            audioView.setUp(audio.audioUrl, false, "")
            audioPlayerViewList.add(audioView)
        }
    }

    fun onPause() {
        findViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer).onVideoPause()
        // Audio buttons are reset rather than paused, and onResume restarts only the video, not
        // them.
        audioPlayerViewList.forEach { it.onVideoReset() }
    }

    fun onResume() {
        findViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer).onVideoResume()
    }

    fun release() {
        findViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer).release()
        audioPlayerViewList.forEach { it.release() }
    }

    fun setUserVisibleHint(visible: Boolean) {
        if (!visible) onPause()
    }
}
