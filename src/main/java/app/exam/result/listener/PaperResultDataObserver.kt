/*
 * Observer that forwards each PaperResultData value, possibly null, to the paper result activity's
 * showResultData.
 */
package app.exam.result.listener

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.PaperResultData
import com.zallerel.hdf.exam.ui_new.result.PaperResultAct

class PaperResultDataObserver(private val activity: PaperResultAct) : Observer<PaperResultData> {
    override fun onChanged(t: PaperResultData?) {
        activity.showResultData(t)
    }
}
