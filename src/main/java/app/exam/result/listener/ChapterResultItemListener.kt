/*
 * Opens analysis on the chapter result activity for a tapped list item, passing only its adapter
 * position; the adapter and view arguments go unused.
 */
package app.exam.result.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.exam.ui_new.result.ChapterResultAct

class ChapterResultItemListener(private val activity: ChapterResultAct): BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            activity.toAnalysis(position)
}
