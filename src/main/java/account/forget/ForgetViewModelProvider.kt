/*
 * Callable that returns a ForgetViewModel for the given ForgetFrag1 from
 * ForgetFrag1.createViewModel; every invoke calls createViewModel again.
 */
package account.forget

import com.zallerel.hdf.user.ui.forget.ForgetFrag1
import com.zallerel.hdf.user.viewmodel.ForgetViewModel

class ForgetViewModelProvider(private val fragment: ForgetFrag1) : () -> ForgetViewModel{

    override fun invoke(): ForgetViewModel {

        return ForgetFrag1.createViewModel(fragment, ForgetViewModel::class.java)
    }
}
