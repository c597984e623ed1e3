/*
 * Reports the outcome of a clear operation: success shows a toast and reloads the fragment's data
 * so the emptied list shows, while failure only shows a toast and leaves the list as it was.
 */
package error.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui_new.mistakes.error.ErrorFrag

class ErrorClearResultObserver(
    private val fragment: ErrorFrag
) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            fragment.context?.apply {
                Toast.makeText(this, "清空完成", Toast.LENGTH_SHORT).show()
            }
            fragment.reloadData()
        } else {
            fragment.context?.apply {
                Toast.makeText(this, "清空失败了,请检查错题数量", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
