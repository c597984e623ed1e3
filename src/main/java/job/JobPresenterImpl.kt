/*
 * Presenter that loads job listings through a lazily created MedicalRepository and hands each
 * result to JobCallback, which updates the attached JobView.
 */
package job

import app.hdf.remote.MedicalRepository
import cn.torlaro.module_arch.architecture.mvp.BasePresenterMvp

class JobPresenterImpl : BasePresenterMvp<JobView>(), JobPresenter {

    /**
     * setRepository runs on the first read of repository, not when the presenter is built.
     */
    private val repositoryLazy = lazy { setRepository(MedicalRepository()) }
    val repository get() = repositoryLazy.value as MedicalRepository

    private var pageNo = 1
    private val pageSize = "50"
    private var keyword: String? = ""

    /**
     * Each search resets pageNo to 1 and stores the keyword, then requests up to 50 jobs.
     */
    override fun search(keyword: String?) {
        pageNo = 1
        this.keyword = keyword
        // no region filter: all regions
        repository.loadJobs(keyword,
                null,
                pageSize,
                callBack = JobCallback(this))
    }
}
