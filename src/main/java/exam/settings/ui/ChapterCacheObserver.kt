/*
 * Observes the chapter answer-record count and passes the label "all chapter answer records (N
 * records)", with the count inserted, to the SuperTextView's a method.
 */
package exam.settings.ui

import androidx.lifecycle.Observer
import com.allen.library.SuperTextView
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.settings.ExamSettingsAct

class ChapterCacheObserver<T> constructor(private val activity:ExamSettingsAct) : Observer<Int> {
    override fun onChanged(integer: Int?) {
        activity.findViewById<SuperTextView>(R.id.viewTvChapterAllCache)
            .a("章节所有答题记录(${integer}条记录)")
    }
}
