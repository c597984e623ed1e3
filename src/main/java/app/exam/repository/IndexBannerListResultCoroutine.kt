/*
 * Fetches banners for the parent's examId from the remote model. It copies the reply's success
 * flag, message and entity into a DataResult.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.entity.BannerEntity

class IndexBannerListResultCoroutine(private val parent: GetBannerListScope) {
    suspend operator fun invoke():DataResult<List<BannerEntity>> {
        val remoteOperate=parent.repository.getRemoteModel().fetchBanners(parent.examId)
        return DataResult(remoteOperate.success, remoteOperate.message, remoteOperate.entity)
    }
}
