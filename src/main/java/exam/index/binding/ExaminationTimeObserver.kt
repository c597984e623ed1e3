/*
 * Forwards each ExaminationTime to ExamMainFrag.updateExaminationTime; a null emission throws at
 * the !! before reaching the fragment.
 */
package exam.index.binding

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.ExaminationTime
import com.zallerel.hdf.exam.ui_new.index.ExamMainFrag

class ExaminationTimeObserver<T : Any>(private val frag: ExamMainFrag) : Observer<ExaminationTime> {
    override fun onChanged(time: ExaminationTime?) {
        ExamMainFrag.updateExaminationTime(frag, time!!)
    }
}
