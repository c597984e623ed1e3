/*
 * Uploads an error rule through the remote model inside repository.request, then inserts it
 * locally whatever the upload returned.
 */
package app.exam.repository

import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity
import com.zallerel.module_public.arch.DataResult
import kotlinx.coroutines.CoroutineScope

class UpdateRuleAction(private val repository: ErrorRuleRepository, private val rule: ErrorRuleEntity) :
    suspend (CoroutineScope) -> DataResult<String> {
    override suspend operator fun invoke(scope: CoroutineScope): DataResult<String> {
        val result = repository.request {
            repository.remoteModel.uploadErrorRule(rule).run { DataResult(success, message, entity) }
        }
        // A null insert id is treated as zero, so it counts as a failed insert.
        val long = repository.localModel.insertErrorRule(rule)
        // Fails only when both the upload and the local insert failed.
        if (!result.isSuccess && (long ?: 0) <= 0) {
            // Failure keeps the upload's message; the success path returns a null message.
            return DataResult(false, result.message, "")
        }
        return DataResult(true, null, "")
    }
}
