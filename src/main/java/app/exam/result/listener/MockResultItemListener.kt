/*
 * Opens analysis on the mock result activity for the tapped item, passing only its adapter
 * position; the adapter and view are ignored.
 */
package app.exam.result.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.exam.ui_new.result.MockResultAct

class MockResultItemListener(private val activity: MockResultAct): BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            activity.toAnalysis(position)
 }
