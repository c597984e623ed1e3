/*
 * Has the same no-op shape as PolicyGrantCallback, so both completion and failure are dropped
 * without logging.
 */
package app.upgrade.splash

import com.mob.OperationCallback

// Callback whose result is ignored
class VoidOperationCallback : OperationCallback<Void>() {
    override fun onComplete(result: Void?) {
    }

    override fun onFailure(throwable: Throwable) {
    }
}
