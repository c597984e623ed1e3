/*
 * Builds an error rule from the rule type, subject and user, and saves it through the repository.
 * On success it clears data by that rule and then publishes the rule and an update flag. On
 * failure it shows the message.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity
import com.zallerel.hdf.exam.viewmodel.ExamErrorViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

internal class UpdateRuleBlock(
  private val viewModel: ExamErrorViewModel,
  private val ruleType: Int,
  private val subject: ProfessionSubjectEntity?,
  private val user: User?
) : suspend () -> Unit {

    override suspend fun invoke() {
        // A missing subject or user becomes id 0 in the rule.
        val rule = ErrorRuleEntity(ruleType, subject?.subjectId ?: 0L, user?.id ?: 0L)
        val result = viewModel.repository.saveErrorRule(rule)
        if (result.isSuccess) {
            // The same rule instance that was saved is passed to clearByRule and then published.
            viewModel.clearByRule(rule)
            viewModel.resultRule.value = rule
            viewModel.resultUpdate.value = true
        } else {
            viewModel.uiState.showError("-1", result.message ?: "")
        }
    }
}
