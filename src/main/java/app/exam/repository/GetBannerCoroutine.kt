/*
 * Fetches home banners by bannerId, passing the response's success, message and entity into a
 * DataResult.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamAnalysisRepository.getBanner(bannerId:Long)=
    request {
        getRemoteModel().fetchHomeBanners(bannerId).let {
            DataResult(it.success, it.message,it.entity)
        }
    }
