/*
 * Updates the loading state for every value, including null. For a non-null question it stores the
 * question in the UI config when a config exists, rebuilds the question view and refreshes the
 * content.
 */
package exam.answer

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.ui.answer.BasicAnswerFragment

/**
 * 题目变更处理
 */
class QuestionChangeObserver(private val fragment: BasicAnswerFragment) : Observer<Question?> {

    override fun onChanged(question: Question?) {
        fragment.updateLoadingState(question)
        if (question == null) {
            return
        }
        val config = fragment.answerUiConfig
        if (config != null) {
            config.question = question
        }
        fragment.handleQuestionView(question)
        fragment.refreshContent()
    }

}
