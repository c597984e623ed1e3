/*
 * Callable that returns a ForgetViewModel for the given ForgetFrag2 from
 * ForgetFrag2.createViewModel; every invoke calls createViewModel again.
 */
package account.forget

import com.zallerel.hdf.user.ui.forget.ForgetFrag2
import com.zallerel.hdf.user.viewmodel.ForgetViewModel

class ForgetFrag2ViewModelProvider(private val fragment: ForgetFrag2) : () -> ForgetViewModel{

    override fun invoke(): ForgetViewModel {

        return ForgetFrag2.createViewModel(fragment, ForgetViewModel::class.java)

    }
}
