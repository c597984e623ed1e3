/*
 * Callback-style contract for reading one page of appraisals of an object and product type, and
 * for adding one appraisal. Results go to success as the wrapped server result, and failures go to
 * error with a message and a code.
 */
package app.appraise.data

import com.zallerel.hdf.appraise.entity.AppraiseResult
import com.zallerel.module_public.entity.ResultDataBase

/**
 * 评价的数据操作：分页加载评价、添加评价
 */
interface AppraiseApi {
    fun loadAppraiseList(
        objectId: Long,
        productType: String,
        page: Int,
        pageSize: Int,
        success: (data: ResultDataBase<AppraiseResult>) -> Unit,
        error: (errorMes: String, errorCode: String) -> Unit
    )

    fun addAppraise(
        objectId: Long,
        targetId: Long,
        productType: String,
        productName: String,
        content: String,
        success: (data: ResultDataBase<Any>) -> Unit,
        error: (errorMes: String, errorCode: String) -> Unit
    )
}
