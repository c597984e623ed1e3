/*
 * Opens analysis on the daily result activity for the tapped item, passing only its adapter
 * position; the adapter and view are ignored.
 */
package app.exam.result.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.exam.ui_new.result.DailyResultAct

class DailyResultItemListener(private val activity: DailyResultAct): BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            activity.toAnalysis(position)
}
