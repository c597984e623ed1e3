/*
 * Presenter contract for the job list screen, where search runs a keyword query.
 */
package job

import cn.torlaro.module_arch.architecture.mvp.IContractMvp

interface JobPresenter : IContractMvp.IPresenter<JobView> {

    fun search(keyword: String?)
}
