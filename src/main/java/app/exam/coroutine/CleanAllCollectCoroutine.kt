/*
 * Re-uploads a subject's collected questions once a chapter lookup succeeds, then reports through
 * resultClean whether that lookup succeeded.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamCollectViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

suspend fun cleanAllCollectCoroutine(viewModel: ExamCollectViewModel,subject: ProfessionSubjectEntity?,user: User?) {
    // A missing subject or user falls back to id 0, which is still passed to every repository call
    // below.
    val subjectId = subject?.subjectId ?: 0L
    val userId = user?.id ?: 0L
    val chapters = viewModel.repository.getChapterTitle(subjectId, userId)
    if (chapters.isSuccess){
        val collects = viewModel.syncRepository.fetchCollectList(subjectId,userId)
        val deleteMistake = viewModel.syncRepository.fetchDeletedMistakes(
            subjectId,
            userId
        )
        // 合并已删除错题与收藏题目的题目ID
        val questionId = mutableListOf<Long>().apply {
            addAll(deleteMistake.data?.map {
                it.questionId
            } ?: mutableListOf())
        }
        // Collected question ids are appended after the deleted-mistake ids; a failed fetch adds
        // nothing, and duplicate ids are kept.
        questionId += collects.data?.map {
            it.questionId
        } ?: mutableListOf()

        viewModel.syncRepository
            .uploadCollects(subjectId.toLong(), userId, questionId, mutableListOf(), false)
    }

    // Only the chapter lookup decides this value; the upload's result does not change it.
    viewModel.resultClean.value = chapters.isSuccess
}
