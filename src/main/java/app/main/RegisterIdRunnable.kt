/*
 * Binds one received register id to the owning activity's view model when run.
 */
package app.main

class RegisterIdRunnable constructor(val owner: PushRegisterCallback, val registerId: String) :
    Runnable {

    override fun run() {
        owner.activity.getViewModel().bindRegisterId(registerId)
    }
}
