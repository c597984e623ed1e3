package app.exam.repository

import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity
import com.zallerel.module_public.arch.DataResult

suspend fun ExamAnswerRepository.addErrorListRequest(errorList: List<ErrorRuleEntity>): DataResult<List<Long>> {
    // Always reports success; the returned list holds whatever the insert gives back.
    val list = answerDao.insertErrors(errorList)
    return DataResult(true, "", list)
}
