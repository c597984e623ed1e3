/*
 * Turns a fetched question result into a chapter answer sheet through AnswerSheetUtils, using
 * subject id 0 when no subject is given.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.utils.AnswerSheetUtils
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

fun buildChapterSheet(
    result: DataResult<*>,
    subjectEntity: ProfessionSubjectEntity?,
    categoryId: Long,
    title: String,
    user: User,
    sheetType: Int
) = run {
    // result.data must be a non-null question list; null data throws here.
    return@run AnswerSheetUtils.generateChapterSheet(
        result.data!! as List<Question>, subjectEntity?.subjectId ?: 0L,
        categoryId, title, user.id, sheetType
    )
}
