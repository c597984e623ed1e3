/*
 * Item click listener for the job list in JobFrag that casts the tapped adapter item to JobData
 * and opens the detail screen for it.
 */
package job

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.bean.JobData
import com.zallerel.hdf.service.ui.job.JobDetailActivity
import com.zallerel.hdf.service.ui.job.JobFrag

class JobFragItemClick(private val frag: JobFrag) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // The !! makes this throw if the fragment has no context when the click arrives.
        JobDetailActivity.start(frag.context!!, adapter.data[position] as JobData)
    }
}
