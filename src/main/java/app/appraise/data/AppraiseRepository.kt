/*
 * Fronts the appraisal data layer. AppraiseRepository implements AppraiseApi by passing each call,
 * with all arguments and callbacks unchanged, to an AppraiseModel. That model is built on first
 * use by a lazy delegate, which registers it through setRepository and casts the result back to
 * its concrete type.
 */
package app.appraise.data

import cn.torlaro.module_arch.architecture.data.BaseRepository
import com.zallerel.hdf.appraise.entity.AppraiseResult
import com.zallerel.module_public.entity.ResultDataBase

/**
 * Des:[AppraiseSource]的具体数据源实现,或数据中间处理,adapter与model间的数据转换
 */
class AppraiseRepository : BaseRepository(), AppraiseApi, AppraiseSource {

    //网络请求数据 lazy懒加载
    private val appraiseModelLazy by lazy { setRepository(AppraiseModel()) as AppraiseModel }

    //本地数据处理
    private val localModelLazy by lazy {
        setRepository(
            LocalAppraiseModel()
        ) as LocalAppraiseModel
    }

    override fun loadAppraiseList(
        objectId: Long,
        productType: String,
        page: Int,
        pageSize: Int,
        success: (data: ResultDataBase<AppraiseResult>) -> Unit,
        error: (errorMes: String, errorCode: String) -> Unit
    ) {
        appraiseModel.loadAppraiseList(objectId, productType, page, pageSize, success, error)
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
        appraiseModel.addAppraise(
            objectId,
            targetId,
            productType,
            productName,
            content,
            success,
            error
        )
    }

    /**
     * This is a plain getter over appraiseModelLazy, so the first loadAppraiseList or addAppraise
     * call creates and registers the AppraiseModel.
     */
    private val appraiseModel get() = appraiseModelLazy

}
