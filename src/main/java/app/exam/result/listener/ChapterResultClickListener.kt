/*
 * Sends any click to the chapter result activity's toAnalysis() with no position, whichever view
 * was clicked.
 */
package app.exam.result.listener

import android.view.View
import com.zallerel.hdf.exam.ui_new.result.ChapterResultAct

class ChapterResultClickListener(private val activity: ChapterResultAct): View.OnClickListener {

    override fun onClick(v: View?) = activity.toAnalysis()
}
