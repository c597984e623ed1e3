/*
 * Handles a pay-type choice for one QuestionMenuResult by asking the fragment's view model to
 * create an order for the chosen package.
 */
package exam.list.callback

import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.ui.list.ExamListFragment

class PayTypeSelectAction(private val fragment: ExamListFragment, private val result: QuestionMenuResult)
    : Function2<Int,String,Unit> {

    override operator fun invoke(position: Int, payType: String) {
        startPay(position,payType)
    }

    fun startPay(position: Int, payType: String) {
        // The position must index into a non-null payList, otherwise a "no package" toast is
        // shown. Any pay type other than WEIXIN is sent as ALIPAY, so "CARD" becomes "ALIPAY".
        if (result.payList != null &&
                result.payList.isNotEmpty() && result.payList.size > position) {
            fragment.viewModel.createOrder(result.id, result.payList[position].id,
                if (payType != "WEIXIN") "ALIPAY" else "WEIXIN"
            )
        }else{
            fragment.context?.toast("暂无套餐")
        }
    }
}
