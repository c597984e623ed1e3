/*
 * Boolean observer that ignores every value, including null.
 */
package app.home.main

import androidx.lifecycle.Observer

object BooleanNoOpObserver : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {

    }
}
