/*
 * Observes the unsubmitted cache count and passes the label "unsubmitted answer cache (N
 * records)", with the count inserted, to the SuperTextView's a method.
 */
package exam.settings.ui

import androidx.lifecycle.Observer
import com.allen.library.SuperTextView
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.settings.ExamSettingsAct

class UnFinishCacheObserver<T> constructor(private val activity:ExamSettingsAct) : Observer<Int> {
    override fun onChanged(integer: Int?) {
        activity.findViewById<SuperTextView>(R.id.viewTvUnFinishCache)
            .a("未交卷答题缓存(${integer}条记录)")
    }
}
