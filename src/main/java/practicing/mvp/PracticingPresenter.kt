/*
 * Presenter contract for the practicing screen: load projects, load a project's levels, and submit
 * a choice.
 */
package practicing.mvp

import cn.torlaro.module_arch.architecture.mvp.IContractMvp

interface PracticingPresenter : IContractMvp.IPresenter<PracticingView> {
    fun submit(itemId: String, levelId: String, userName: String, phone: String)
    fun getPracticingLevelList(projectId: String)
    fun getPracticingProjectList()
}
