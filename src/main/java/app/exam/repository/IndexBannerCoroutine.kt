/*
 * Runs GetBannerItemCoroutine inside repository.request and passes itself in as the parent.
 */
package app.exam.repository

class IndexBannerCoroutine(val repository: ExamAnalysisRepository,val bannerId:Long) {
    /*获取Banner*/
    suspend operator fun invoke() = repository.request{
        GetBannerItemCoroutine(this).invoke()
    }
}
