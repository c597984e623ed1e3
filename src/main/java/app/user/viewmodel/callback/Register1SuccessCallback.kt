/*
 * Handles the Register1 commit response: success clears any shown tips and sets resultCommit to
 * true; a refusal sets it false and shows an error.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.Register1ViewModel
import com.zallerel.module_public.entity.ResultDataBase

internal class Register1SuccessCallback(
    private val viewModel: Register1ViewModel
):Function1<ResultDataBase<Any>, Unit>{
    override fun invoke(it: ResultDataBase<Any>) {
        if(it.success){
            viewModel.uiState.dismissTips()
            viewModel.resultCommit.value = true
        }else{
            // A refusal sets false before showing the error, so observers get a value either way;
            // a null message becomes empty.
            viewModel.resultCommit.value = false
            viewModel.uiState.showError("-1",it.message?:"")
        }
    }
}
