/*
 * Sends any click to the mock result activity's toAnalysis() without a position.
 */
package app.exam.result.listener

import android.view.View
import com.zallerel.hdf.exam.ui_new.result.MockResultAct

class MockResultClickListener(private val activity: MockResultAct): View.OnClickListener {

    override fun onClick(v: View?) = activity.toAnalysis()
}
