/*
 * Builds a chapter answer sheet by turning a chapter question result, the profession and the user
 * into the arguments AnswerSheetUtils.generateChapterSheet takes, and returns what that call
 * returns.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.utils.AnswerSheetUtils
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import kotlinx.coroutines.CoroutineScope

/**
 * The question list is read with !!, so a result whose data is null throws here. A null profession
 * sends subject id 0.
 */
suspend fun CoroutineScope.generateChapterSheet(
    chapterResult: DataResult<List<Question>>,
    profession: ProfessionSubjectEntity?,
    createTime: Long,
    uuid: String,
    user: User,
    sheetType: Int
) = AnswerSheetUtils.generateChapterSheet(
        chapterResult.data!!, profession?.subjectId ?: 0, createTime,
        uuid, user.id, sheetType
    )
