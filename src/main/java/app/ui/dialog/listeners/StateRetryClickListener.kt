/*
 * Runs the list state view's onRetry action on click, only while isRetryable is true and onRetry
 * is set.
 */
package app.ui.dialog.listeners

import android.view.View
import com.zallerel.module_public.widget.ListStateView

class StateRetryClickListener(val view: ListStateView) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (view.isRetryable) view.onRetry?.invoke()
    }
}
