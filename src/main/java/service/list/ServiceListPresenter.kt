/*
 * Contract for a presenter that loads one of several service lists, chosen by a numeric type.
 */
package service.list

import cn.torlaro.module_arch.architecture.mvp.IContractMvp

interface ServiceListPresenter: IContractMvp.IPresenter<ServiceListView> {
    fun loadList(type: Int)
}
