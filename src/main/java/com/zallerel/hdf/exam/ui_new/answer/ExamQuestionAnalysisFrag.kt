/*
 * Shows the analysis page for one exam question: rendered analysis HTML, the correct and user
 * answers, a difficulty rating and an optional analysis video. The host delivers the question
 * through onQuestion and the user's answer through onQuestionAnswer. Each call stores its value
 * and re-runs handleAnalysisData, which reads both fields through safe calls, so whichever arrives
 * first is drawn and the second fills in the rest. onQuestionAnswer first chooses between the
 * single right-answer text and the select-answer group by question type. Lifecycle callbacks
 * pause, resume and release the video player and dismiss the feedback dialog.
 */
package com.zallerel.hdf.exam.ui_new.answer

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.config.AnswerConfig
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.view.FeedbackDialog
import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

class ExamQuestionAnalysisFrag : BaseContentFrag() {

    /**
     * Set by onQuestion and may stay null; every read falls back through safe calls, so nulls show
     * as empty or default values.
     */
    private var question: Question? = null
    private lateinit var answerConfig: AnswerConfig
    /**
     * Built lazily through setViewModel on first access.
     */
    val viewModel: ExamAnswerViewModel by lazy { setViewModel(ExamAnswerViewModel::class.java) }
    /**
     * Created on the first click of the feedback link and reused on later clicks; onDestroyView
     * clears it.
     */
    var feedbackDialog: FeedbackDialog? = null
    /**
     * Set by onQuestionAnswer; its questionId picks the sub-question analysis for composite
     * questions, and its qstType picks how answers are shown.
     */
    var questionAnswer:QuestionAnswer?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.exam_frag_answer_analysis,container,false)
    }

    /**
     * Clearing the field after dismissing means a recreated view builds a new dialog instead of
     * reusing one tied to the old view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releaseVideoPlayer()
        val feedbackDialog = this.feedbackDialog
        if (feedbackDialog != null &&feedbackDialog.isVisible){
            feedbackDialog.dismiss()
        }
        this.feedbackDialog = null
    }

    /**
     * Pauses a started video when the fragment pauses; onResume resumes it.
     */
    override fun onPause() {
        super.onPause()
        playPause()
    }

    override fun onResume() {
        super.onResume()
        playResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()
    }

    private fun initListener() {
        requireView().findViewById<TextView>(R.id.viewTvAnalysisFeedback).setOnClickListener {
            if (feedbackDialog == null) {
                feedbackDialog = FeedbackDialog()
            }
            feedbackDialog?.show(childFragmentManager, "feedback")
        }
    }

    /**
     * Rebuilds every analysis widget from question and questionAnswer; requireView throws if this
     * runs while no view exists.
     */
    private fun handleAnalysisData() {
        initVideoPlayer()
        // Without sub-questions, the question's own qstAnalyze fills both text views, and a null
        // analysis renders as empty text.
        if(question?.questionList.isNullOrEmpty()){
            requireView().findViewById<TextView>(R.id.viewTvAnalysisContent).text =
                SpannableStringBuilder().apply {
                    append(HtmlCompat.fromHtml(question?.qstAnalyze ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT))
                }
            requireView().findViewById<TextView>(R.id.viewTvAnalysisSortRightAnswer).text =
                SpannableStringBuilder().apply {
                    append(HtmlCompat.fromHtml(question?.qstAnalyze ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT))
                }
        }else{
            // Composite question: show the analysis of the sub-question that was answered
            question?.questionList?.forEach {
                // If no sub-question id matches, both text views keep whatever they showed before.
                if(it.id == questionAnswer?.questionId){
                    requireView().findViewById<TextView>(R.id.viewTvAnalysisContent).text =
                        SpannableStringBuilder().apply {
                            append(HtmlCompat.fromHtml(it.qstAnalyze ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT))
                        }
                    requireView().findViewById<TextView>(R.id.viewTvAnalysisSortRightAnswer).text =
                        SpannableStringBuilder().apply {
                            append(HtmlCompat.fromHtml(it.qstAnalyze ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT))
                        }
                }
            }
        }

        // Runs after onQuestionAnswer has set visibility, so for a type 12 question it hides both
        // right-answer views; it checks the question's type, not the answer's.
        if(question?.qstType==12){
            requireView().findViewById<TextView>(R.id.viewTvAnalysisSortRightAnswer).visibility=View.GONE
            requireView().findViewById<Group>(R.id.viewSelectRightAnswer).visibility=View.GONE
        }

        when(questionAnswer?.qstType){
            // Types 6 and 7 show the filled-in answers
            6,7-> {
                // Fill types show the toString of fillAnswer both in viewTvAnswer and in the sort
                // right-answer view, which is made visible again here.
                requireView().findViewById<TextView>(R.id.viewTvAnswer).text= questionAnswer?.fillAnswer?.toString()
                requireView().findViewById<TextView>(R.id.viewTvAnalysisSortRightAnswer).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.viewTvAnalysisSortRightAnswer).text =
                    questionAnswer?.fillAnswer?.toString()
            }
            else->{
                // Other types sort the user's answer characters, so "CA" is shown as "AC"; a null
                // userAnswer leaves the user answer empty.
                val answers = questionAnswer?.userAnswer?.toCharArray()?.apply {
                    sort()
                }
                val answerStr = StringBuffer()
                answers?.let {
                    answerStr.append(it)
                }
                requireView().findViewById<TextView>(R.id.viewTvAnswer).text= questionAnswer?.rightAnswer
                requireView().findViewById<TextView>(R.id.viewTvUserAnswer).text= answerStr
            }
        }
        // Any isRight value other than "Y", including null, colours the user answer as wrong;
        // context!! throws if the fragment is detached.
        if(questionAnswer?.isRight=="Y"){
            requireView().findViewById<TextView>(R.id.viewTvUserAnswer).setTextColor(ContextCompat.getColor(context!!,R.color.answer_right))
        }else{
            requireView().findViewById<TextView>(R.id.viewTvUserAnswer).setTextColor(ContextCompat.getColor(context!!,R.color.answer_error))
        }

        // The rating is level plus one: level 2 gives 3, and a missing level gives 2.
        requireView().findViewById<RatingBar>(R.id.viewRatingBar).rating = ((question?.level ?: 1) + 1).toFloat()
    }

    /**
     * With no video URL the player is hidden and left unconfigured; otherwise it is set up lazily
     * with the URL, with its title and back button hidden.
     */
    private fun initVideoPlayer() {
        val videoPlayer = requireView().findViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayerAnalysis)
        videoPlayer.visibility = if(question?.questionVideoAnalyzeUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        if(question?.questionVideoAnalyzeUrl.isNullOrEmpty()) return
        videoPlayer.setUpLazy(question?.questionVideoAnalyzeUrl, true, null, null, null)
        videoPlayer.titleTextView.visibility = View.GONE
        videoPlayer.backButton.visibility = View.GONE
        // The click handler looks up the player again from the current view rather than capturing
        // this instance.
        videoPlayer.fullscreenButton.setOnClickListener {
            requireView().findViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayerAnalysis)
                .startWindowFullscreen(context, true, true)
        }
        videoPlayer.setAutoFullWithSize(true)
        videoPlayer.setReleaseWhenLossAudio(true)
        videoPlayer.setShowFullAnimation(false)
        videoPlayer.setIsTouchWiget(false)
    }

    private fun playPause(){
        // Pause and resume are gated on questionVideoAnalyzeUrl, which is what decides whether the
        // player is set up.
        if(question?.questionVideoAnalyzeUrl.isNullOrEmpty()) return
        val videoPlayer = requireView().findViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayerAnalysis)
        // Acts only once the player has left its normal state, so a video that was never started
        // is not touched.
        if(videoPlayer.currentState != GSYVideoView.CURRENT_STATE_NORMAL){
            videoPlayer.onVideoPause()
        }
    }

    private fun playResume(){
        if(question?.questionVideoAnalyzeUrl.isNullOrEmpty()) return
        val videoPlayer = requireView().findViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayerAnalysis)
        if(videoPlayer.currentState != GSYVideoView.CURRENT_STATE_NORMAL){
            videoPlayer.onVideoResume()
        }
    }

    /**
     * requireView throws when there is no view; the catch also swallows that, along with any error
     * from release.
     */
    private fun releaseVideoPlayer() {
        try {
            requireView().findViewById<StandardGSYVideoPlayer>(R.id.viewVideoPlayerAnalysis).release()
        } catch (ex: Exception) {
            // release failures are ignored
        }
    }

    /**
     * Types 6, 7 and 12 show the single right-answer text; 10, 11 and every other type show the
     * select-answer group. handleAnalysisData then fills in the content and may change this
     * visibility again.
     */
    override fun onQuestionAnswer(questionAnswer: QuestionAnswer) {
        this.questionAnswer = questionAnswer
        when (questionAnswer.qstType) {
            6,7 -> {
                requireView().findViewById<TextView>(R.id.viewTvAnalysisSortRightAnswer).visibility=View.VISIBLE
                requireView().findViewById<Group>(R.id.viewSelectRightAnswer).visibility=View.GONE
            }
            10,11 -> {
                requireView().findViewById<TextView>(R.id.viewTvAnalysisSortRightAnswer).visibility=View.GONE
                requireView().findViewById<Group>(R.id.viewSelectRightAnswer).visibility=View.VISIBLE
            }
            12 -> {
                requireView().findViewById<TextView>(R.id.viewTvAnalysisSortRightAnswer).visibility=View.VISIBLE
                requireView().findViewById<Group>(R.id.viewSelectRightAnswer).visibility=View.GONE
            }
            else -> {
                requireView().findViewById<TextView>(R.id.viewTvAnalysisSortRightAnswer).visibility=View.GONE
                requireView().findViewById<Group>(R.id.viewSelectRightAnswer).visibility=View.VISIBLE
            }
        }
        handleAnalysisData()
    }

    /**
     * The question may be null; handleAnalysisData then shows empty analysis text, hides the video
     * and uses the default rating.
     */
    override fun onQuestion(question: Question?) {
        this.question = question
        handleAnalysisData()
    }

    /**
     * Only stores the config; reading the lateinit field before this call throws.
     */
    override fun onAnswerConfig(answerConfig: AnswerConfig) {
        this.answerConfig = answerConfig
    }
}
