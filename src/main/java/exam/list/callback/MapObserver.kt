/*
 * Forwards each emitted string map to the fragment's weChatPay without checking its contents.
 */
package exam.list.callback

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui.list.ExamListFragment

class MapObserver(private val fragment: ExamListFragment) : Observer<Map<String, String>>{
    override fun onChanged(t: Map<String, String>) {
        fragment.weChatPay(t)
    }
}
