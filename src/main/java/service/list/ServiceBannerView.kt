/*
 * View side of the banner contract, which receives the banner list to display.
 */
package service.list

import cn.torlaro.module_arch.architecture.mvp.IContractMvp
import com.zallerel.module_public.entity.BannerEntity

interface ServiceBannerView: IContractMvp.IView {
    fun showBanners(banner:List<BannerEntity>)
}
