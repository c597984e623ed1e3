/*
 * Clears collections by calling countLocal directly, without request, and reports success only for
 * a positive result; zero counts as failure.
 */
package app.exam.repository

import com.zallerel.hdf.exam.model.repository.ExamCollectRepository
import com.zallerel.module_public.arch.DataResult

suspend fun ExamCollectRepository.cleanAllCollect(paperId: Long, paperType: Long) = run {
        val res = this@cleanAllCollect.api.countLocal(paperId, paperType)
        DataResult(res > 0, null, "")
    }
