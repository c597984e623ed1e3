/*
 * Builds the register fragment's Register2ViewModel when invoked, by passing that class to the
 * fragment's setViewModel.
 */
package register.callbacks

import com.zallerel.hdf.user.ui.register.RegisterFrag2
import com.zallerel.hdf.user.viewmodel.Register2ViewModel

class RegisterViewModelLazy(private val fragment: RegisterFrag2) : () -> Register2ViewModel {
    override fun invoke(): Register2ViewModel {
        return fragment.setViewModel(Register2ViewModel::class.java)
    }
}
