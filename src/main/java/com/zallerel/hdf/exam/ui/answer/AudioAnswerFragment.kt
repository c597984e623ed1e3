/*
 * Listening question page. onCreate reads an AnswerUiConfig from the arguments, and onViewCreated
 * wires the header, the play button and the recording layout. The question's first audio is
 * streamed through a MediaPlayer that is created lazily on the first togglePlay and lives until
 * onDestroyView or a playback error. audioPrepared holds back pause and resume until asynchronous
 * preparation finishes. The analysis view is refreshed each time detailViewModel.analysis emits,
 * and in result mode AudioAnalysisAction is invoked at once with an empty string.
 */
package com.zallerel.hdf.exam.ui.answer

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.AnswerUiConfig
import com.zallerel.hdf.exam.entity.Question
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import exam.answer.AudioAnalysisAction
import exam.answer.AudioClickListener
import exam.answer.AudioPauseAction
import exam.answer.DetailViewModelLazy
import kotlinx.android.synthetic.main.exam_frag_audio_ask.*

/**
 * 听力题：播放题目音频，录音作答，录好后显示解析
 */
class AudioAnswerFragment : AbsAnswerFragment() {

    private var answerUiConfig: AnswerUiConfig? = null

    private var mediaPlayer: MediaPlayer? = null

    // Set to true only by the prepared listener; while it is false, togglePlay ignores taps on an
    // existing player, because start and pause are not valid before preparation completes.
    private var audioPrepared = false

    val detailViewModel by lazy(DetailViewModelLazy(this))

    override fun getQuestion(): Question? = answerUiConfig?.question

    fun <VM : BaseViewModel> createViewModelFor(c: Class<VM>): VM = setViewModel(c)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        answerUiConfig = arguments?.getParcelable("config")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.exam_frag_audio_ask, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no config or question, nothing is wired and the page stays blank.
        val question = getQuestion() ?: return
        viewLayoutQuestionHeader.setConfig(answerUiConfig!!)
        viewLayoutQuestionHeader.refreshView()
        viewTvPlay.setOnClickListener(AudioClickListener(this))
        viewAudioLayout.a(question.id).setFragmentManager(childFragmentManager)
        viewAudioLayout.setOnAudioPathListener(AudioAnalysisAction(this, question, view))
        viewAudioLayout.setOnStartRecordListener(AudioPauseAction(this))
        detailViewModel.analysis.observe(viewLifecycleOwner) {
            viewLayoutQuestionAnalysis.setConfig(answerUiConfig!!)
            viewLayoutQuestionAnalysis.refreshView()
        }
        if (answerUiConfig?.resultMode == true) AudioAnalysisAction(this, question, view).invoke("")
    }

    /**
     * 播放/暂停题目音频
     */
    fun togglePlay() {
        val player = mediaPlayer
        if (player == null) {
            // With no audio entry the tap is ignored and no player is created.
            val url = getQuestion()?.audioList?.firstOrNull()?.audioUrl ?: return
            audioPrepared = false
            mediaPlayer = MediaPlayer().apply {
                setDataSource(url)
                // Playback starts on its own once prepared, so a single tap is enough to play.
                setOnPreparedListener { audioPrepared = true; it.start() }
                // On error the player is released and cleared so the next tap builds a new one;
                // returning true marks the error as handled, so the completion listener is not
                // called.
                setOnErrorListener { mp, _, _ -> mp.release(); mediaPlayer = null; audioPrepared = false; true }
                prepareAsync()
            }
        } else if (!audioPrepared) return
        else if (player.isPlaying) player.pause() else player.start()
    }

    override fun onPause() {
        super.onPause()
        // Only pauses; the prepared player is kept, so a later tap resumes from the same point.
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
    }

    override fun onDestroyView() {
        // Released together with the view; togglePlay resets audioPrepared when it creates the
        // next player.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroyView()
    }

    override fun updateQuestion(question: Question) {
        answerUiConfig?.question = question
    }

    companion object {
        fun newInstance(answerUiConfig: AnswerUiConfig) = AudioAnswerFragment().apply {
            arguments = bundleOf("config" to answerUiConfig)
        }
    }
}
