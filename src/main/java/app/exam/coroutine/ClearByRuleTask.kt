package app.exam.coroutine

import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity
import com.zallerel.hdf.exam.viewmodel.ExamErrorViewModel

class ClearByRuleTask(private val viewModel: ExamErrorViewModel, private val rule: ErrorRuleEntity)
{
    /**
     * The error chapters are loaded again only after the rule is deleted; a failure is silent.
     */
    suspend operator fun invoke() {
        val result = viewModel.repository.deleteErrorRule(rule)
        if (result.isSuccess) {
            viewModel.getErrorChapter()
        }
    }
}
