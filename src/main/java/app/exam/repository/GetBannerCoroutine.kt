package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamIndexRepository.getBanner(bannerId:Long)=
    request {
        // Uses success/message/entity fields rather than returnCode, unlike the other remote
        // calls.
        ExamIndexRepository.remoteModelOf(this).fetchHomeBanners(bannerId).let {
            DataResult(it.success, it.message,it.entity)
        }
    }
