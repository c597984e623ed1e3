/*
 * View side of the list contract; showList takes untyped items, so one view serves every list
 * type.
 */
package service.list

import cn.torlaro.module_arch.architecture.mvp.IContractMvp

interface ServiceListView: IContractMvp.IView {

    fun showList(list:List<Any>)
}
