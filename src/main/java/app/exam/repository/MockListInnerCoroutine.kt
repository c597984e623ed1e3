/*
 * Runs fetchMockSheets directly, without request; success needs returnCode "200", but the whole
 * response, not returnData, becomes the result data.
 */
package app.exam.repository

import com.zallerel.hdf.exam.model.repository.ExamMockRepository
import com.zallerel.module_public.arch.DataResult

suspend fun ExamMockRepository.getAnswerSheets(usedStage: Long, id: Long, key: String, num: Int, num1: Int) = run {

        val res = api.fetchMockSheets(usedStage, id, key, num, num1)
        DataResult(res.returnCode == "200", res.returnDesc, res)
    }
