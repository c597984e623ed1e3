/*
 * Shows the answer review under a question on the older answer page: the right answer, the user's
 * answer coloured by correctness, the analysis text and an optional analysis video. The host
 * passes in an AnswerUiConfig with setConfig and then calls refreshView, which fills every child
 * view from that config's question. onPause, onResume and release all act on the one analysis
 * player, so the host calls them along its own lifecycle, with release last.
 */
package com.zallerel.hdf.exam.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.exam.listeners.AnalysisVideoFullscreenListener
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.AnswerUiConfig

/**
 * 旧版答题页的解析：作答后（或结果回顾时）显示正确答案、用户答案、解析文字与解析视频
 */
class ExamQuestionAnalysisView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var answerConfig: AnswerUiConfig? = null

    init {
        orientation = VERTICAL
        // Starts hidden, and only a refreshView that finds both a config and a question makes it
        // visible; the early returns leave the visibility unchanged.
        visibility = View.GONE
        View.inflate(context, R.layout.exam_view_question_analysis, this)
    }

    fun setConfig(config: AnswerUiConfig) {
        answerConfig = config
    }

    fun refreshView() {
        val config = answerConfig ?: return
        val question = config.question ?: return
        visibility = View.VISIBLE
        // 填空题的答案是各空的列表；选择题的答案是选项字母，按字母排序后比较
        val rightAnswer = question.fillList?.takeIf { it.isNotEmpty() }?.joinToString("；") ?: question.isAsr
        val userAnswer = question.userFillList?.takeIf { it.isNotEmpty() }?.joinToString("；") ?: question.userAnswer.orEmpty()
        // For types 1 to 3 the characters are compared as sorted lists, so a user answer "CA"
        // against "AC" gives [A, C] on both sides and counts as right; any other type needs the
        // exact same string.
        val isRight = if (question.qstType in 1..3) userAnswer.toList().sorted() == rightAnswer.toList().sorted()
        else userAnswer == rightAnswer

        findViewById<TextView>(R.id.viewTvRightAnswer).apply {
            // Only the visibility follows showRightAnswer; the text is filled either way.
            visibility = if (config.showRightAnswer) View.VISIBLE else View.GONE
            text = context.getString(R.string.exam_legacy_right_answer, rightAnswer)
        }
        findViewById<TextView>(R.id.viewTvUserAnswer).apply {
            text = context.getString(R.string.exam_legacy_user_answer, userAnswer)
            setTextColor(ContextCompat.getColor(context, if (isRight) R.color.answer_right else R.color.answer_error))
        }
        val analysisVisibility = if (config.showAnalysis) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.viewTvAnalysisTitle).visibility = analysisVisibility
        findViewById<TextView>(R.id.viewTvAnalysisContent).apply {
            visibility = analysisVisibility
            text = HtmlCompat.fromHtml(question.qstAnalyze ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        val videoPlayer = findViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayerAnalysis)
        val videoUrl = question.questionVideoAnalyzeUrl
        videoPlayer.visibility = if (config.showAnalysis && !videoUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        // This reads back the visibility set just above, so the player is set up only when it is
        // shown, and a hidden player keeps whatever it was set up with before.
        if (videoPlayer.visibility == View.VISIBLE) {
            videoPlayer.setUpLazy(videoUrl, true, null, null, null)
            videoPlayer.titleTextView.visibility = View.GONE
            videoPlayer.backButton.visibility = View.GONE
            videoPlayer.fullscreenButton.setOnClickListener(AnalysisVideoFullscreenListener(this))
            videoPlayer.setShowFullAnimation(false)
            videoPlayer.setIsTouchWiget(false)
        }
    }

    fun onPause() {
        findViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayerAnalysis).onVideoPause()
    }

    fun onResume() {
        findViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayerAnalysis).onVideoResume()
    }

    fun release() {
        findViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayerAnalysis).release()
    }

    fun setUserVisibleHint(visible: Boolean) {
        // Becoming visible does nothing here; playback restarts only through onResume.
        if (!visible) onPause()
    }
}
