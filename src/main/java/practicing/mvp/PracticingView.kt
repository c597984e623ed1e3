/*
 * Screen contract the callbacks report to: submit success and the loaded level and project lists.
 */
package practicing.mvp

import cn.torlaro.module_arch.architecture.mvp.IContractMvp
import com.zallerel.hdf.service.entity.PracticingLevel
import com.zallerel.hdf.service.entity.PracticingProject

interface PracticingView : IContractMvp.IView {
    fun showSubmitSuccess()
    fun showLevels(levels: List<PracticingLevel>)
    fun showProjects(projects: List<PracticingProject>)
}
