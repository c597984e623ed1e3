/*
 * Gives the policy grant sent in AgreementDialogListener.onAgree a callback where both outcomes do
 * nothing, so a failed submission goes unreported.
 */
package app.upgrade.splash

import com.mob.OperationCallback

// The result of submitting the privacy policy grant is not used
class PolicyGrantCallback : OperationCallback<Void>() {

    override fun onComplete(result: Void?) {
    }

    override fun onFailure(throwable: Throwable) {
    }
}
