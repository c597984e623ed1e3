/*
 * Turns the callback result of an account request into LiveData events on AccountViewModel, each
 * tagged with the isLoadMore flag given at construction.
 */
package app.midaro

import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.hdf.shopping.entity.MyAccount
import com.zallerel.hdf.shopping.viewmodel.AccountViewModel
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent

class AccountCallback(private val viewModel: AccountViewModel,
                      private val isLoadMore: Boolean) : MCallback<MyAccount> {
    override fun onSuccess(result: MyAccount?) {
        // A null result becomes an error event with code "-1" and a fixed message, not a data
        // event.
        if (null == result) {
            viewModel.resultError.value = LoadErrorEvent(isLoadMore, "-1", "获取信息为空")
        } else {
            // The end flag is set when currentPage equals totalPageSize: page 3 of 3 sets it, and
            // page 2 of 3 does not.
            viewModel.resultData.value = LoadDataEvent(
                result,
                isLoadMore,
                result.page.currentPage==result.page.totalPageSize
            )
        }
    }

    override fun onFailure(code: String, message: String) {
        viewModel.resultError.value = LoadErrorEvent(isLoadMore, code, message)
    }
}
