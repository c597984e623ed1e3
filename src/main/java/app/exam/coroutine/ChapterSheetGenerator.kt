/*
 * Builds a chapter answer sheet from a loaded question result by passing the arguments on to
 * AnswerSheetUtils.generateChapterSheet.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.utils.AnswerSheetUtils
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

fun chapterSheetGenerator(
    result: DataResult<*>,
    entity: ProfessionSubjectEntity?,
    id: Long,
    title: String,
    user: User,
    questionSize: Int
) = AnswerSheetUtils.generateChapterSheet(
    questionList = result.data as List<Question>,
    subjectId = entity?.subjectId ?: 0,
    menuId = id,
    menuName = title,
    userId = user.id,
    type = questionSize
)
