/*
 * Dismisses, with animation, the sweetDialog of the observer's activity when one is set.
 */
package profession.choose

class DismissDialogRunnable(private val listObserver: ProfessionListObserver) : Runnable{

    override fun run() {
        listObserver.activity.sweetDialog?.dismissWithAnimation()
    }
}
