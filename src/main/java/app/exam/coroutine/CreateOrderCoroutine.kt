/*
 * Creates an order for a paper on behalf of the current user, then starts a payment query with the
 * new order's details; without a valid user it routes to the scheme page instead.
 */
package app.exam.coroutine

import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel
import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel.Companion.queryPaymentOf
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.module_service.IUserService

suspend fun createOrderCoroutine(t_ExamMenuListViewModel: ExamMenuListViewModel,paperId: Long,transPeriodTypeId:Long,discount:String) {
    val user =
        ARouter.getInstance().navigation(IUserService::class.java).getUser()
    // Only a non-null user with a positive id can place an order.
    if (user != null && user.id > 0) {
        val result = t_ExamMenuListViewModel.repositoryPay.createOrderData(paperId, user.id,transPeriodTypeId,discount)
        if (result.isSuccess) {
            // The order id and pay type returned by the created order feed the payment query.
            t_ExamMenuListViewModel.queryPaymentOf(user.id, result.data!!.orderId,result.data!!.payType)
        } else {
            t_ExamMenuListViewModel.uiState.showError("-1", result.message ?: "订单创建失败")
        }
    } else {
        // 没有有效用户时跳转到 /main/scheme
        ARouter.getInstance().build("/main/scheme").withInt("delegateAction",2291).navigation()
    }

}
