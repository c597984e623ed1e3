/*
 * Shows one voice-answer child question with its audio recorder and an analysis panel below it.
 * The host pushes data in through onAnswerConfig, onQuestionAnswer and onQuestion. Once both a
 * question and questionAnswer exist and the view is up, handleData runs. It swaps in a fresh
 * analysis child fragment and renders the child whose id matches the answer. answerConfig and
 * questionAnswer are lateinit and are read in that path, so both must be set before onQuestion
 * runs. Every lifecycle callback re-finds the AskAudioLayout from the view and forwards to it.
 */
package com.zallerel.hdf.exam.ui_new.answer

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.config.AnswerConfig
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswer
import answer.callbacks.AudioPathCallback
import answer.callbacks.AudioPauseCallback
import com.zallerel.hdf.exam.view.AskAudioLayout

/***
 * AudioAnswerFragment
 * <p> 语音答题页面
 */
class AudioAnswerFragment: BaseContentFrag() {

    /**
     * Parent question; null until onQuestion, and the handleData calls from onViewCreated and
     * onQuestionAnswer are skipped while it is null.
     */
    private var question: Question? = null

    lateinit var questionAnswer: QuestionAnswer

    private lateinit var answerConfig: AnswerConfig

    /**
     * Shared with the analysis fragment, so every answer posted in onQuestionAnswer reaches it
     * without rebuilding it.
     */
    val answerChange = MutableLiveData<QuestionAnswer>()

    private fun handleData() {

        this.showAnalysisFragment()

        // Each child whose id equals questionAnswer.questionId is rendered. If no child matches,
        // only the analysis panel is refreshed and the old title stays.
        this.question?.let { question ->
            question.questionList?.forEach { childQuestion ->
                if (this.questionAnswer.questionId == childQuestion.id) {
                    this.showQuestion(childQuestion)
                }
            }
        }
    }

    private fun showAnalysisFragment() {
        val fragment = ExamQuestionAnalysisFrag()
        // questionLiveData is force-unwrapped, so it must be non-null here or this throws.
        fragment.setQuestionChange(questionLiveData!!)
        fragment.setAnswerConfigData(answerConfig)
        fragment.setQuestionAnswerData(answerChange)

        // replace drops any earlier analysis fragment in the container, so repeated handleData
        // calls leave exactly one.
        childFragmentManager.beginTransaction()
            .replace(R.id.viewChildAnalysis, fragment)
            .show(fragment)
            .commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.exam_frag_answer_audio, container, false)

    override fun onDestroyView() {
        super.onDestroyView()

        this.requireView().findViewById<AskAudioLayout>(R.id.viewAudioLayout).e()
    }

    override fun onPause() {
        super.onPause()
        this.requireView().findViewById<AskAudioLayout>(R.id.viewAudioLayout).f()
        this.requireView().findViewById<AskAudioLayout>(R.id.viewAudioLayout).i()
    }

    override fun onResume() {
        super.onResume()

        this.requireView().findViewById<AskAudioLayout>(R.id.viewAudioLayout).g()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (question != null) {
            this.handleData()
        }
    }

    /**
     * 解析音频显示逻辑
     *
     * 结果模式下始终显示解析；非结果模式下，需开启显示解析且已有语音文件才显示，否则隐藏
     * */
    fun updateAnalysisVisibility() {
        // Example: resultMode false, showAnalysis true, audioFilePath "" gives GONE. resultMode
        // true skips both checks and gives VISIBLE.
        if (!this.answerConfig.resultMode) {
            if (!this.answerConfig.showAnalysis) {
                this.requireView().findViewById<FrameLayout>(R.id.viewChildAnalysis).visibility = View.GONE
                return
            }

            if (this.questionAnswer.audioFilePath.isNullOrEmpty()) {
                this.requireView().findViewById<FrameLayout>(R.id.viewChildAnalysis).visibility = View.GONE
                return
            }
        }
        this.requireView().findViewById<FrameLayout>(R.id.viewChildAnalysis).visibility = View.VISIBLE
    }

    override fun onQuestion(question: Question?) {
        this.question = question
        this.handleData()
    }

    override fun onQuestionAnswer(questionAnswer: QuestionAnswer) {
        this.questionAnswer = questionAnswer

        // postValue delivers later on the main thread, so handleData below runs before the
        // analysis fragment observes the new answer.
        answerChange.postValue(this.questionAnswer)

        if (question != null) {
            this.handleData()
        }
    }

    override fun onAnswerConfig(answerConfig: AnswerConfig) {
        this.answerConfig = answerConfig
    }

    private fun showQuestion(question: Question) {
        // Example: questionMain "Part A" gives "【Part A】". A null or empty value falls back to the
        // fixed label.
        val questionTitle = if (question.questionMain.isNullOrEmpty()) "【语音答题】" else "【${question.questionMain}】"

        val texts = SpannableStringBuilder()

        texts.append(questionTitle)
        // Null content becomes an empty string, so the text may hold only the title.
        texts.append(HtmlCompat.fromHtml(question.shortQstContent ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT))
        // The span covers only the title's length, so the HTML body keeps its own colours.
        texts.setSpan(
            ForegroundColorSpan(Color.parseColor("#FA6400")), 0,
            questionTitle.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        this.requireView().findViewById<TextView>(R.id.viewTvChildQuestionTitle).text = texts


        this.requireView().findViewById<AskAudioLayout>(R.id.viewAudioLayout).setFragmentManager(childFragmentManager)

        this.requireView().findViewById<AskAudioLayout>(R.id.viewAudioLayout).a(question.id).setFragmentManager(childFragmentManager)
        // Passes the current recording path, which may be null or empty when nothing has been
        // recorded yet.
        this.requireView().findViewById<AskAudioLayout>(R.id.viewAudioLayout).setAudioFilePath(this.questionAnswer.audioFilePath)
        this.requireView().findViewById<AskAudioLayout>(R.id.viewAudioLayout).a(this.answerConfig.resultMode)
        // Re-evaluated here because the path and result mode were just applied.
        this.updateAnalysisVisibility()

        // 录音文件路径的监听
        this.requireView().findViewById<AskAudioLayout>(R.id.viewAudioLayout).setOnAudioPathListener(AudioPathCallback(this))
        // 开始录音的监听
        this.requireView().findViewById<AskAudioLayout>(R.id.viewAudioLayout).setOnStartRecordListener(AudioPauseCallback(this))
    }
}
