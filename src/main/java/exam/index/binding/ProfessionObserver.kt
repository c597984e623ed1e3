/*
 * Shows the current subject name in the main fragment's profession TextView. It falls back to 暂无专业
 * when the entity is null or its subjectName is empty.
 */
package exam.index.binding

import android.widget.TextView
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.index.ExamMainFrag
import com.zallerel.module_public.entity.ProfessionSubjectEntity

class ProfessionObserver<T : Any>(private val frag: ExamMainFrag) : Observer<ProfessionSubjectEntity> {
    override fun onChanged(it: ProfessionSubjectEntity?) {
        if (it != null && it.subjectName.isNotEmpty()) {
            // requireView throws when the fragment has no view, so emissions must arrive while the
            // view exists.
            frag.requireView().findViewById<TextView>(R.id.viewTvProfession).text = it.subjectName
        } else {
            frag.requireView().findViewById<TextView>(R.id.viewTvProfession)
                .text = "暂无专业"
        }
    }
}
