/*
 * Reads the error rule for a start and end time from the local model, outside any request wrapper.
 */
package app.exam.repository

import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity
import com.zallerel.module_public.arch.DataResult

class GetRuleRequest(private val repository: ErrorRuleRepository,private val startTime:Long,private val endTime:Long){

    suspend operator fun invoke(): DataResult<ErrorRuleEntity?> {
        val entity = repository.localModel.findErrorRule(startTime, endTime)
        // Success is always true, so callers must check the entity for null.
        return DataResult(true, null, entity)
    }

}
