/*
 * Sends the two appraisal network calls, loading a page of appraisals for an object and posting a
 * new appraisal, through AppraiseService.client(). Each method passes the caller's success and
 * error callbacks, unchanged, into an ObserverResult along with the compositeDisposable inherited
 * from BaseModel, and hands it to subscribeResult. Nothing is returned, so results arrive only
 * through those callbacks.
 */
package app.appraise.data

import cn.torlaro.module_arch.architecture.data.BaseModel
import cn.torlaro.module_arch.extend.subscribeResult
import cn.torlaro.module_network.ObserverResult
import com.zallerel.hdf.appraise.entity.AppraiseResult
import com.zallerel.hdf.appraise.net.AppraiseService
import com.zallerel.module_public.entity.ResultDataBase

/**
 * Des:请求网络数据
 */
class AppraiseModel : BaseModel(), AppraiseApi {

    override fun loadAppraiseList(
        objectId: Long,
        productType: String,
        page: Int,
        pageSize: Int,
        success: (data: ResultDataBase<AppraiseResult>) -> Unit,
        error: (errorMes: String, errorCode: String) -> Unit
    ) {
        // page and pageSize go straight to the service and are not checked here.
        AppraiseService.client().getAppraiseList(objectId, productType, page, pageSize).subscribeResult(
            ObserverResult(
                success = success,
                error = error,
                compositeDisposable = compositeDisposable
            )
        )
    }

    override fun addAppraise(
        objectId: Long,
        targetId: Long,
        productType: String,
        productName: String,
        content: String,
        success: (data: ResultDataBase<Any>) -> Unit,
        error: (errorMes: String, errorCode: String) -> Unit
    ) {
        AppraiseService.client()
            .addAppraise(objectId, targetId, productType, productName, content)
            .subscribeResult(
                ObserverResult(
                    success = success,
                    error = error,
                    compositeDisposable = compositeDisposable
                )
            )
    }
}
