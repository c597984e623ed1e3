/*
 * Shows each emitted string as a toast, but only while the dialog has a context.
 */
package movable.fight.listeners

import androidx.lifecycle.Observer
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.movable.ui.dialog.FightUserDialog

class FightUserToastObserver<T>(private val dialog: FightUserDialog) : Observer<String> {
    override fun onChanged(it: String?) {
        dialog.context?.toast(it!!)
    }
}
