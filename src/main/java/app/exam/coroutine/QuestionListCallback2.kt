/*
 * Processes a loaded question list. It sets lastIndex to the position of the last question with
 * any answer, either its own choice or fill answer or one in a sub-question. It then sends the
 * list through checkQuestions and publishes the checked list as a non-refresh, final-page
 * LoadDataEvent. A failed load becomes a LoadErrorEvent with code "-1".
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.viewmodel.ExamQuestionViewModel
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.entity.ResultDataBase

class QuestionListCallback2(private val viewModel: ExamQuestionViewModel) :
    (ResultDataBase<List<Question>>) -> Unit {
    override operator fun invoke(result: ResultDataBase<List<Question>>) {
        if (result.success) {
            // Indices rise, so each answered entry overwrites lastIndex and the last one wins,
            // e.g. answers at 1 and 4 leave 4. If nothing is answered, lastIndex keeps its
            // previous value.
            result.entity?.forEachIndexed { index, question ->
                if ((question.userAnswer.isNullOrEmpty())) {
                    if (!question.userFillList.isNullOrEmpty()) {
                        viewModel.lastIndex = index
                    }
                } else {
                    viewModel.lastIndex = index
                }
                var res : Question? = null
                question.questionList?.let {list ->
                    for( i in list.indices.reversed()){
                        if (!list[i].userAnswer.isNullOrEmpty() || !list[i].userFillList.isNullOrEmpty()) {
                            res = list[i]
                            break
                        }
                    }
                }
                res?.let {
                    viewModel.lastIndex = index
                }
            }
            viewModel.repository.checkQuestions(result.entity ?: emptyList()) {
                // A back value of "-1" only shows msg, and nothing is published to loadData.
                if (it.back == "-1") {
                    viewModel.uiState.showToast(it.msg)
                } else {
                    viewModel.loadData.value =
                        LoadDataEvent(it.data ?: emptyList(), false, true)
                }
            }

        } else {
            viewModel.loadError.value = LoadErrorEvent(false, "-1", result.message ?: "")
        }

    }

}
