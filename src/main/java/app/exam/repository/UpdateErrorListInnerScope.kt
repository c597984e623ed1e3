/*
 * Writes the coroutine's errorList through the answer repository's indexSource and returns the
 * List<Long> it yields in a successful DataResult.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class UpdateErrorListInnerScope(private val updateErrorListCoroutine: UpdateErrorListCoroutine) {
    suspend fun invokeSuspend(): DataResult<List<Long>> {
        val list = with(updateErrorListCoroutine) {
            answerRepository.indexSource.updateErrors(errorList)
        }
        return DataResult(true, "", list)
    }

}
