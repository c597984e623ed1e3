/*
 * Declares one suspending call that uploads an error-rule entity and returns a ResultDataBase
 * wrapper.
 */
package exam.data.repository

import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity
import com.zallerel.module_public.entity.ResultDataBase

interface ErrorRuleApi {
    suspend fun uploadErrorRule(entity: ErrorRuleEntity): ResultDataBase<Any>
}
