/*
 * Renders the header of an exam question: a type badge followed by the HTML question text, plus
 * optional extra media (a plain image, an image with positioned audio buttons, or a video) and,
 * for one question type, a read-only option list. Data arrives through onQuestion and
 * onAnswerConfig, and handleData turns the stored question into view state by looking views up by
 * id. Because of that, onViewCreated runs initView first, so media views start hidden and click
 * listeners are attached before handleData decides what to show. handleData runs again on every
 * resume, and the image widths are measured once and then cached in two fields. Pausing resets the
 * video and every audio button, and destroying releases them.
 */
package com.zallerel.hdf.exam.ui_new.answer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.config.AnswerConfig
import com.zallerel.hdf.exam.entity.ExamOptionEntity
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.entity.QuestionAudio
import com.zallerel.hdf.exam.view.AudioPlayerButtonView
import com.zallerel.hdf.exam.view.ExamOptionViewV2
import answer.callbacks.HeaderAddressPhotoClickListener
import answer.callbacks.HeaderPhotoClickListener
import answer.callbacks.HeaderVideoClickListener
import app.exam.listeners.BitmapImageSpan
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.blankj.utilcode.util.SizeUtils

class AnswerHeaderFrag : BaseContentFrag() {

    /**
     * Public so it can be assigned before the view exists; onViewCreated then renders it, and
     * onQuestion replaces it and re-renders.
     */
    var question: Question? = null
    private var answerConfig: AnswerConfig? = null

    /**
     * Buttons built by initAudioView, kept so playPause and releaseAudioPlayer can reach every
     * one; cleared whenever the buttons are rebuilt.
     */
    private val audioPlayerViewList: MutableList<AudioPlayerButtonView> = mutableListOf()

    /**
     * Cached measured widths of viewImgAudio and viewImg; 0 means not yet measured, and once
     * non-zero the value is reused for every later image.
     */
    private var imgAudioWidth: Int = 0
    private var imgWidth: Int = 0

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.exam_frag_answer_header, container, false)
    }

    /**
     * initView must come before handleData, or a view shown by handleData could be hidden again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initView()
        question?.let {
            this.handleData()
        }
    }

    /**
     * Re-rendering on resume is repeatable because initAudioView clears old buttons and the text
     * is rebuilt from scratch.
     */
    override fun onResume() {
        super.onResume()
        question?.let {
            this.handleData()
        }
    }

    override fun onPause() {
        super.onPause()
        this.playPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.releaseAudioPlayer()
        this.releaseVideoPlayer()
    }

    /**
     * handleData looks up views, so this expects the fragment's view to exist.
     */
    override fun onQuestion(question: Question?) {
        this.question = question
        this.handleData()
    }

    override fun onQuestionAnswer(questionAnswer: QuestionAnswer) {}

    override fun onAnswerConfig(answerConfig: AnswerConfig) {
        this.answerConfig = answerConfig
    }

    /**
     * Two independent steps: extendContentType picks which media to show, then qstType picks the
     * badge label and body text that fill viewTvQuestionContent.
     */
    private fun handleData() {
        question?.let {
            var dataList: List<ExamOptionEntity>? = null
            val content: String?
            var questionType: String = it.questionType.orEmpty()


            //是否需要展示扩展信息
            when (it.extendContentType) {
                // Type 1 only reveals the extend container; no media view inside it is shown.
                1 -> {
                    this.getViewById<ConstraintLayout>(R.id.viewExtendLayout).visibility =
                            View.VISIBLE
                }
                // Type 2 shows the video player; initVideoPlayer returns early when contentAddress
                // is empty, leaving it unconfigured.
                2 -> {
                    this.getViewById<ConstraintLayout>(R.id.viewExtendLayout).visibility =
                            View.VISIBLE
                    this.getViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer).visibility =
                            View.VISIBLE
                    this.initVideoPlayer()
                }
                3 -> {
                    this.getViewById<ConstraintLayout>(R.id.viewExtendLayout).visibility =
                            View.VISIBLE

                    // With audio clips the image goes to viewImgAudio with buttons overlaid on it;
                    // without them it goes to viewImg in the else branch.
                    if (question?.audioList?.isNotEmpty() == true) {
                        this.getViewById<LinearLayout>(R.id.viewGroupAudio).visibility = View.VISIBLE

                        // The image URL is a fixed host prefix plus contentAddress (empty when
                        // null); the same drawable is used while loading and on error.
                        Glide.with(this).applyDefaultRequestOptions(
                                RequestOptions()
                                        .error(R.drawable.banner_placeholder_image)
                                        .placeholder(R.drawable.banner_placeholder_image)
                        ).asBitmap().load("https://static.example${question?.contentAddress
                                ?: ""}").into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                                val bitmapWidth: Int
                                val bitmapHeight: Int
                                val paddingWidth = SizeUtils.dp2px(3.0f)
                                val paddingHeight = SizeUtils.dp2px(3.0f)

                                // Scales wide bitmaps down to the view width and keeps the aspect
                                // ratio. With a 600 px view, a 1000×500 bitmap and a 9 px padding,
                                // the result is 591 × (600·500/1000 − 9) = 591×291; a 400×200
                                // bitmap becomes 391×191.
                                if (imgAudioWidth == 0) imgAudioWidth = getViewById<ImageView>(R.id.viewImgAudio).measuredWidth
                                if (resource.width > imgAudioWidth) {

                                    bitmapWidth = imgAudioWidth - paddingWidth
                                    bitmapHeight = imgAudioWidth * resource.height / resource.width - paddingHeight
                                } else {

                                    bitmapWidth = resource.width - paddingWidth
                                    bitmapHeight = resource.height - paddingHeight
                                }
                                // The layout params object is changed in place to the computed
                                // size before the bitmap is set.
                                getViewById<ImageView>(R.id.viewImgAudio).layoutParams.width = bitmapWidth
                                getViewById<ImageView>(R.id.viewImgAudio).layoutParams.height = bitmapHeight

                                getViewById<ImageView>(R.id.viewImgAudio).setImageBitmap(resource)
                            }

                        })

                        // Buttons are built right away, without waiting for the image callback.
                        this.initAudioView()
                    } else {
                        this.getViewById<LinearLayout>(R.id.viewGroupAudio).visibility = View.GONE
                        this.getViewById<ImageView>(R.id.viewImg).visibility = View.VISIBLE
                        Glide.with(this).applyDefaultRequestOptions(
                                RequestOptions()
                                        .error(R.drawable.banner_placeholder_image)
                                        .placeholder(R.drawable.banner_placeholder_image)
                        ).asBitmap().load("https://static.example${question?.contentAddress
                                ?: ""}").into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                                val bitmapWidth: Int
                                val bitmapHeight: Int
                                val paddingWidth = SizeUtils.dp2px(3.0f)
                                val paddingHeight = SizeUtils.dp2px(3.0f)

                                // Same sizing rule as the audio image, applied to viewImg with its
                                // own cached width.
                                if (imgWidth == 0) imgWidth = getViewById<ImageView>(R.id.viewImg).measuredWidth
                                if (resource.width > imgWidth) {

                                    bitmapWidth = imgWidth - paddingWidth
                                    bitmapHeight = imgWidth * resource.height / resource.width - paddingHeight
                                } else {

                                    bitmapWidth = resource.width - paddingWidth
                                    bitmapHeight = resource.height - paddingHeight
                                }
                                getViewById<ImageView>(R.id.viewImg).layoutParams.width = bitmapWidth
                                getViewById<ImageView>(R.id.viewImg).layoutParams.height = bitmapHeight

                                getViewById<ImageView>(R.id.viewImg).setImageBitmap(resource)
                            }
                        })
                    }
                }
            }

            //根据不同题型展示不同的内容
            when (it.qstType) {
                // Types 1, 2 and 10 keep the questionType text from the entity; types 3, 6, 7 and
                // 12 replace it with a fixed label.
                1, 2 -> {
                    content = it.qstContent
                }
                3 -> {
                    questionType = "判断题"
                    content = it.qstContent
                }
                6 -> {
                    questionType = "论述"
                    content = it.qstContent
                }
                7 -> {
                    questionType = "填空"
                    content = it.qstContent
                }
                10 -> {
                    content = it.qstContent
                }
                11 -> {
                    // Null options become an empty list. The option view is shown with selection
                    // turned off, and content is empty, so only the badge appears as text.
                    dataList = it.options?.map { q ->
                        ExamOptionEntity(q.optOrder, q.optContent)
                    } ?: emptyList()

                    this.getViewById<ExamOptionViewV2>(R.id.viewLayoutOption).visibility =
                            View.VISIBLE
                    this.getViewById<ExamOptionViewV2>(R.id.viewLayoutOption).optionList = dataList
                    this.getViewById<ExamOptionViewV2>(R.id.viewLayoutOption).setSelectedEnable(false)

                    content = ""
                }
                12 -> {
                    questionType = "技能论述"
                    content = it.qstContent
                }
                else -> {
                    // Unknown types show the badge alone.
                    content = ""
                }
            }

            val builder = SpannableStringBuilder()
            // The label is padded with one space on each side, so the span from 1 to length + 1
            // covers exactly the label: for a three-character label the text is " abc " and the
            // span is [1, 4).
            builder.append(" ").append(questionType).append(" ")
            val drawable = BitmapFactory.decodeResource(this.resources, R.drawable.exam_icon_answer_question_type_bg)
            // The bitmap span draws the label over the decoded background image with white text
            // and a 4 dp value.
            builder.setSpan(BitmapImageSpan(drawable, Color.WHITE, SizeUtils.dp2px(4.0f)), 1, questionType.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            // Compact HTML mode; null content is treated as empty.
            builder.append(
                    HtmlCompat.fromHtml(
                            content ?: "",
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
            )
            this.getViewById<TextView>(R.id.viewTvQuestionContent).text = builder
        }
    }

    /**
     * Media views start hidden, and handleData shows only those the question needs. Both images
     * get click listeners that receive this fragment.
     */
    private fun initView() {
        this.getViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer).visibility = View.GONE
        this.getViewById<LinearLayout>(R.id.viewGroupAudio).visibility = View.GONE
        this.getViewById<ImageView>(R.id.viewImg).visibility = View.GONE

        getViewById<ImageView>(R.id.viewImg).setOnClickListener(HeaderPhotoClickListener(this))
        getViewById<ImageView>(R.id.viewImgAudio).setOnClickListener(HeaderAddressPhotoClickListener(this))
    }

    private fun initAudioView() {
        // Existing buttons are dropped from the list and the layout before the new ones are built,
        // so a repeated render does not duplicate them.
        audioPlayerViewList.clear()
        this.getViewById<FrameLayout>(R.id.viewAudioLayout).removeAllViews()
        question?.audioList?.let {
            it.forEach { audioEntity ->
                val audioView = AudioPlayerButtonView(context!!)
                this.audioPlayerViewList.add(audioView)
                val layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The margins below are set on the same params object after addView.
                getViewById<FrameLayout>(R.id.viewAudioLayout).addView(audioView, layoutParams)
                // 坐标指向按钮中心，按钮放在其左上方 35 像素处
                layoutParams.setMargins(((audioEntity.xCoordinate.toDoubleOrNull()
                        ?: 0.0) - 35).toInt(), ((audioEntity.yCoordinate.toDoubleOrNull()
                        ?: 0.0) - 35).toInt(), 0, 0)
                this.initAudioPlayer(audioView, audioEntity)
            }
        }
    }

    private fun initAudioPlayer(audioPlayerButton: AudioPlayerButtonView, audio: QuestionAudio) {
        // Passes only the clip URL to the button; the other two arguments are fixed.
        audioPlayerButton.setUp(audio.audioUrl, false, "")
    }

    /**
     * 初始化视频播放器
     */
    private fun initVideoPlayer() {
        if (question?.contentAddress.isNullOrEmpty()) {
            return
        }
        // Unlike the image, the video uses contentAddress without the host prefix. setUpLazy
        // defers player setup until playback.
        this.getViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer).setUpLazy(question?.contentAddress, true, null, null, null)
        this.getViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer).titleTextView.visibility =
                View.GONE
        this.getViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer).backButton.visibility =
                View.GONE
        // The fullscreen button is hidden but still receives a listener bound to this fragment.
        this.getViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer).fullscreenButton.visibility =
                View.GONE
        this.getViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer).fullscreenButton.setOnClickListener(HeaderVideoClickListener(this))
        this.getViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer).isAutoFullWithSize = false
        // The player releases itself when audio focus is lost.
        this.getViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer).setReleaseWhenLossAudio(true)
        this.getViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer).setShowFullAnimation(false)

        // 禁止滑动播放
        this.getViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer).setIsTouchWiget(false)
    }

    /**
     * 释放音频播放器组件
     */
    private fun releaseAudioPlayer() {
        // Each release has its own try, so one failing button does not stop the rest from being
        // released.
        this.audioPlayerViewList.forEach {
            try {

                it.release()
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * 释放视频播放器组件
     */
    private fun releaseVideoPlayer() {
        try {

            // Any exception from release is swallowed.
            this.getViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer).release()
        } catch (e: Exception) {
        }
    }

    private fun playPause() {
        // Called from onPause, it resets the video and then every audio button built by
        // initAudioView.
        this.getViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayer).onVideoReset()
        this.audioPlayerViewList.forEach {

            it.onVideoReset()
        }
    }

}
