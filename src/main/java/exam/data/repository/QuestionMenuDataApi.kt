/*
 * Declares suspending data-layer calls that fetch menu lists and unlock a menu, each returning
 * DataResult.
 */
package exam.data.repository

import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.module_public.arch.DataResult

interface QuestionMenuDataApi {
    suspend fun fetchMenuData(subjectId: Long, mockId: Long, status: String, type: Boolean): DataResult<List<QuestionMenuResult>>
    suspend fun unLockMenu(id: Long, time: Long, answer: String): DataResult<Any>

}
