/*
 * Reports the outcome of a rule update: success shows a toast and reloads the fragment's data
 * under the new rule, while failure only shows a toast.
 */
package error.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui_new.mistakes.error.ErrorFrag

class ErrorRuleResultObserver(
    private val fragment: ErrorFrag
) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            fragment.context?.apply {
                Toast.makeText(this, "规则更新成功", Toast.LENGTH_SHORT).show()
            }
            fragment.reloadData()
        } else {
            fragment.context?.apply {
                Toast.makeText(this, "规则更新失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
