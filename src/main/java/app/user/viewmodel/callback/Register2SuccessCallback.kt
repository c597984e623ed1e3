/*
 * Handles the Register2 commit response: success shows a fixed success message and sets
 * resultCommit to true; a refusal shows its message under code "-1".
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.Register2ViewModel
import com.zallerel.module_public.entity.ResultDataBase

internal class Register2SuccessCallback(
    private val viewModel: Register2ViewModel
):Function1<ResultDataBase<Any>,Unit>{
    override fun invoke(it: ResultDataBase<Any>) {
        if(it.success){
            viewModel.uiState.showSuccess("注册成功！")
            viewModel.resultCommit.value = true
        }else{
            // Unlike Register1SuccessCallback, a refusal leaves resultCommit unchanged.
            viewModel.uiState.showError("-1",it.message?:"")
        }
    }
}
