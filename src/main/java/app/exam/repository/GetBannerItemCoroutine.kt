/*
 * Reads the parent's repository and banner id and makes one remote call. There is no request
 * wrapper here, so an exception from fetchHomeBanners reaches the caller.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.entity.BannerEntity

class GetBannerItemCoroutine(private val parent: IndexBannerCoroutine) {
    suspend operator fun invoke(): DataResult<List<BannerEntity>> {
        // The remote success flag and message are passed through, as for the other banner list.
        val banners = parent.repository.getRemoteModel().fetchHomeBanners(parent.bannerId)
        return DataResult(banners.success, banners.message, banners.entity)
    }
}
