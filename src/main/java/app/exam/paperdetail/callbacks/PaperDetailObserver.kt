/*
 * Stores each emitted paper detail, possibly null, on the screen before asking it to rebind, so
 * binding reads the new value.
 */
package app.exam.paperdetail.callbacks

import androidx.lifecycle.Observer

import com.zallerel.hdf.exam.entity.PaperDetail
import com.zallerel.hdf.exam.ui_new.paper.detail.ExamPaperDetailAct

class PaperDetailObserver(private val activity: ExamPaperDetailAct) : Observer<PaperDetail> {

    override fun onChanged(t: PaperDetail?) {
        activity.paperDetail = t
        activity.bindPaperDetail()
    }

}
