/*
 * View contract for the policy list, adding showData for loaded policies.
 */
package policy

import cn.torlaro.module_arch.architecture.mvp.IContractMvp
import com.zallerel.hdf.service.entity.Policy

interface PolicyView : IContractMvp.IView {
    fun showData(list: List<Policy>)
}
