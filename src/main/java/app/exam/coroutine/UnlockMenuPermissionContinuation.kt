/*
 * Unlocks a menu entry for the signed-in user. It reports the outcome by posting clickId to either
 * resultUnLock or resultUnLockError.
 */
package app.exam.coroutine

import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel
import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel.Companion.getRepositoryOf
import com.zallerel.module_public.module_service.IUserService

suspend fun ExamMenuListViewModel.unlockMenu(id: Long, rosterCode: String, clickId: Int) {
    val iUser = ARouter.getInstance().navigation(IUserService::class.java)
    val user = iUser.getUser()
    // A null user or a non-positive id counts as signed out, and then no unlock request is sent.
    if (user == null || user.id <= 0) {
        // no signed-in user: route to the main scheme instead
        ARouter.getInstance().build("/main/scheme")
            .withInt("delegateAction", 2291)
            .navigation()
        return
    }
    val dr = getRepositoryOf().unLockMenu(id, user.id, rosterCode)
    if (dr.isSuccess) resultUnLock.value = clickId
    else resultUnLockError.value = clickId
}
