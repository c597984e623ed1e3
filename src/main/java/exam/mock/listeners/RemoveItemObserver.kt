/*
 * Removes the adapter row at the emitted position. Negative values are ignored, and a null value
 * throws through !!.
 */
package exam.mock.listeners

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui_new.mock.MockAct

class RemoveItemObserver<T>(val activity: MockAct): Observer<Int>{
    override fun onChanged(it: Int?) {
        if (it!! >= 0) activity.adapter?.remove(it)
    }
}
