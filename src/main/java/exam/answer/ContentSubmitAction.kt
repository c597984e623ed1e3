/*
 * Forwards the content and id to the view model's feedback, which takes the id first.
 */
package exam.answer

import com.zallerel.hdf.exam.ui.answer.AnswerAct

/**
 * 内容提交
 */
class ContentSubmitAction(private val activity: AnswerAct) :
    (String, Long) -> Unit {

    override fun invoke(content: String, id: Long) {
        activity.viewModel.feedback(id, content)
    }

}
