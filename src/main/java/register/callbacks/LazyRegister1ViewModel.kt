/*
 * Lazily supplies the first registration step's view model: invoking it asks the fragment to
 * create one and casts the result.
 */
package register.callbacks

import com.zallerel.hdf.user.ui.register.RegisterFrag1
import com.zallerel.hdf.user.viewmodel.Register1ViewModel

class LazyRegister1ViewModel(val fragment: RegisterFrag1) : Function0<Register1ViewModel> {

    override fun invoke(): Register1ViewModel {
        return fragment.setViewModel(Register1ViewModel::class.java) as Register1ViewModel
    }

}
