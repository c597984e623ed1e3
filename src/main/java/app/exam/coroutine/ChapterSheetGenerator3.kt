/*
 * Passes a raw DataResult and a nullable subject to AnswerSheetUtils.generateChapterSheet, using 0
 * when there is no subject id. dr.data must be non-null, or the !! throws before the sheet is
 * built.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.utils.AnswerSheetUtils
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

@Suppress("UNCHECKED_CAST")
fun generateChapterSheet(
    dr: DataResult<*>,
    professionSubject: ProfessionSubjectEntity?,
    orderNo: Long,
    recordTitle: String,
    user: User,
    examType: Int) = AnswerSheetUtils.generateChapterSheet(
        dr.data!! as List<Nothing>, professionSubject?.subjectId ?: 0L,
        orderNo, recordTitle, user.id, examType)
