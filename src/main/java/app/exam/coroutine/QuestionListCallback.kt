/*
 * Collects the ids of the questions in a result's entity list and posts them with the view model's
 * lastIndex as a LocalQuestionResult. The Boolean argument is ignored.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.LocalQuestionResult
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.viewmodel.ExamQuestionViewModel
import com.zallerel.module_public.entity.ResultDataBase

// 题目展示进度
internal class QuestionListCallback(private val owner: ExamQuestionViewModel, private val result: ResultDataBase<*>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // A null entity gives an empty id list, so a result is still posted.
        val iDs = (result.entity as List<Question>?)?.map { question -> question.id } ?: emptyList<Long>()
        // Any exception from dismissing tips is swallowed, so the result is still posted.
        try {
            owner.uiState.dismissTips()
        } catch (e: Exception) {
        }
        owner.questionResult.postValue(
            LocalQuestionResult(
                owner.lastIndex,
                iDs
            )
        )
    }
}
