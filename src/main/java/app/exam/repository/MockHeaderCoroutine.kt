/*
 * Fetches a mock exam header through request, passing id, id1 and key unchanged, and marks success
 * only when returnCode equals "200".
 */
package app.exam.repository

import com.zallerel.hdf.exam.model.repository.ExamMockRepository
import com.zallerel.module_public.arch.DataResult

suspend fun ExamMockRepository.getMockHeader(id: Long, id1: Long, key: String) = request {
        val res = api.fetchMockHeader(id, id1, key)
        DataResult(res.returnCode == "200", res.returnDesc, res.returnData)
    }
