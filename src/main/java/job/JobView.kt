/*
 * View contract for the job list, adding showData for loaded jobs.
 */
package job

import cn.torlaro.module_arch.architecture.mvp.IContractMvp
import com.zallerel.hdf.bean.JobData

interface JobView : IContractMvp.IView {
    fun showData(list: List<JobData>)
}
