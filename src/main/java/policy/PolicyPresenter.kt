/*
 * Presenter contract for the policy list, where loadByType starts a load.
 */
package policy

import cn.torlaro.module_arch.architecture.mvp.IContractMvp

interface PolicyPresenter : IContractMvp.IPresenter<PolicyView> {
    fun loadByType(type: String)
}
