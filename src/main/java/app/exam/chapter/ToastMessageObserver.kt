/*
 * Shows each message as a toast, using an empty string when it is null, then reloads the
 * fragment's data through initData.
 */
package app.exam.chapter

import androidx.lifecycle.Observer
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class ToastMessageObserver(private val fragment: ExamChapterListFrag) : Observer<String> {
    override fun onChanged(t: String?) {
        fragment.context?.toast(t ?: "")
        fragment.initData()
    }
}
