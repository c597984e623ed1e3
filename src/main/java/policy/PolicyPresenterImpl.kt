/*
 * Presenter that loads policies through a lazily created MedicalRepository and uses PolicyCallback
 * to pass the result to PolicyView.
 */
package policy

import app.hdf.remote.MedicalRepository
import cn.torlaro.module_arch.architecture.mvp.BasePresenterMvp

class PolicyPresenterImpl : BasePresenterMvp<PolicyView>(), PolicyPresenter {

    private val repositoryLazy = lazy { setRepository(MedicalRepository()) }
    val repository get() = repositoryLazy.value as MedicalRepository

    private var pageNo = 1
    private var pageSize = 30

    override fun loadByType(type: String) {
        pageNo = 1
        // pageNo is reset to 1 just above, so each call requests page "1" with "30" items, both
        // sent as strings.
        repository.loadPolicies(
                pageNo.toString(),
                pageSize.toString(),
                callBack = PolicyCallback(this))
    }
}
