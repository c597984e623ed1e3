/*
 * Handles the Register1 check response: success publishes true on resultCheck, and a refusal shows
 * its message under code "-1".
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.Register1ViewModel
import com.zallerel.module_public.entity.ResultDataBase

internal class Register1ResultCallback(
    private val viewModel: Register1ViewModel
):Function1<ResultDataBase<Any>, Unit>{
    override fun invoke(it: ResultDataBase<Any>) {
        if(it.success){
            viewModel.resultCheck.value = it.success
        }else{
            // On refusal resultCheck is left as it was, and a null message is shown as an empty
            // string.
            viewModel.uiState.showError("-1",it.message?:"")
        }
    }
}
