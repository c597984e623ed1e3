/*
 * Creates a chapter answer sheet when run as a suspend block: it shows a progress tip, loads the
 * paper's chapter questions, then either posts an error or passes the result to createSheet.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

class ChapterSheetCreator(
    private val viewModel: ExamAnswerSheetViewModel,
    private val subject: ProfessionSubjectEntity?,
    private val paperId: Long,
    private val sheetName: String,
    private val user: User?
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.uiStateResource.showProcessed("正在创建答题卡")
        // A null subject is queried as subject id 0.
        val result = viewModel.repository.getChapterQuestions(subject?.subjectId ?: 0, paperId)
        // Both null and empty data take the error branch, so no sheet is created.
        if (result.data.isNullOrEmpty()) {
            viewModel.resultChapterError.postValue("没有查到当前目录下的试题，创建答题卡失败")
        } else {
            viewModel.createSheet(result, subject, paperId, sheetName, user, 0)
        }
    }
}
