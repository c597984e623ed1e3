package app.exam.coroutine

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
    info = result.data!!,
    subjectId = entity?.subjectId ?: 0,
    topId = id,
    topName = title,
    userId = user.id,
    questionSize = questionSize
)
