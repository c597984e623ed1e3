/*
 * Contract for a presenter that loads banners and delivers them to a ServiceBannerView.
 */
package service.list

import cn.torlaro.module_arch.architecture.mvp.IContractMvp

interface ServiceBannerPresenter: IContractMvp.IPresenter<ServiceBannerView> {
    fun loadBanners()
}
