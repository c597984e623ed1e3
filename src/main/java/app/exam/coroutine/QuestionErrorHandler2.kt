/*
 * An error callback for the question view model. It wraps the code and message in a LoadErrorEvent
 * with refresh false and posts it to loadError.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamQuestionViewModel
import com.zallerel.module_public.entity.LoadErrorEvent

class QuestionErrorHandler2(private val viewModel: ExamQuestionViewModel) : (String, String) -> Unit {

    override fun invoke(code: String, message: String) {
        viewModel.loadError.value = LoadErrorEvent(false, code, message)
    }
}
