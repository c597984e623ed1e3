/*
 * Item click listener for the job list in JobActivity that casts the tapped adapter item to
 * JobData and opens the detail screen for it.
 */
package job

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.bean.JobData
import com.zallerel.hdf.service.ui.job.JobActivity
import com.zallerel.hdf.service.ui.job.JobDetailActivity

class JobItemClick(private val activity: JobActivity) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // The cast requires every adapter item to be JobData; any other type throws
        // ClassCastException.
        JobDetailActivity.start(activity, adapter.data[position] as JobData)
    }
}
