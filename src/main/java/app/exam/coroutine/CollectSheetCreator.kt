/*
 * Creates an answer sheet when run as a suspend block: it shows a progress tip, loads questions
 * for the subject, user and paper, and passes the result to createSheet.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

class CollectSheetCreator(
    private val viewModel: ExamAnswerSheetViewModel,
    private val subject: ProfessionSubjectEntity?,
    private val user: User,
    private val paperId: Long,
    private val sheetName: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.uiStateResource.showProcessed("正在创建答题卡")
        // A null subject is queried as subject id 0, while the user must be non-null.
        val result = viewModel.repository.getQuestions(subject?.subjectId ?: 0L, user.id, paperId)

        // Unlike the chapter creator, this step does not check for empty data, and it passes 7 as
        // the last argument where that creator passes 0.
        viewModel.createSheet(result, subject, paperId, sheetName, user, 7)
    }
}
