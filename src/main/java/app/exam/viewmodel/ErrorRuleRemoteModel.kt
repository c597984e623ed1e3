package app.exam.viewmodel

import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity
import com.zallerel.module_public.arch.BaseVmModel
import com.zallerel.module_public.entity.ResultDataBase
import exam.data.repository.ErrorRuleApi

/**
 * Error-rule source that never contacts a server, so callers always get a failed result with null
 * data.
 */
class ErrorRuleRemoteModel : BaseVmModel(), ErrorRuleApi {
    // Uploading error rules is not supported; always answers with a failed result.
    override suspend fun uploadErrorRule(entity: ErrorRuleEntity): ResultDataBase<Any> {
        return ResultDataBase("暂无规则", false, null)
    }
}
