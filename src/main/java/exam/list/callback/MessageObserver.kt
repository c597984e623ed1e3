/*
 * Forwards each emitted string unchanged to the fragment's pay method.
 */
package exam.list.callback

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui.list.ExamListFragment

class MessageObserver(private val fragment: ExamListFragment) : Observer<String>{
    override fun onChanged(t: String) {
        fragment.pay(t)
    }
}
