/*
 * Delivers the question-menu result: success sets the entity list as loadListResult, and failure
 * sets loadError to a LoadErrorEvent with code "-1" and the message.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.viewmodel.ExamListViewModel
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.entity.ResultDataBase

class QuestionMenuCallback(private val viewModel: ExamListViewModel) :
    (ResultDataBase<List<QuestionMenuResult>>) -> Unit {

    override fun invoke(it: ResultDataBase<List<QuestionMenuResult>>) {
        if (it.success) {
            viewModel.loadListResult.value = it.entity
        } else {
            // A null message becomes an empty string.
            viewModel.loadError.value = LoadErrorEvent(false, "-1", it.message ?: "")
        }
    }
}
