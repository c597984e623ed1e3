/*
 * Declares one suspending call that submits a record with a user id, a ranking string and a type.
 */
package exam.data.repository

import com.zallerel.module_public.entity.ResultDataBase

interface ExamBaseApi {
    suspend fun submitRecord(userId: Long, ranking: String, type: Long): ResultDataBase<Any>
}
