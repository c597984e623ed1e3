/*
 * Handles the ResultDataBase reply to an avatar change for MeViewModel. When success is set, it
 * publishes the new URL, stores it on the given User and passes that User to the IUserService
 * found through ARouter. Otherwise it only shows a toast that carries the reply's message.
 */
package app.me.viewmodel.callbacks

import com.zallerel.hdf.me.viewmodel.MeViewModel
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.module_service.IUserService
import com.alibaba.android.arouter.launcher.ARouter

class AvatarUpdateCallback(
    private val viewModel: MeViewModel,
    private val avatarUrl: String,
    private val user: User
    ) : (ResultDataBase<String>) -> Unit{
    override fun invoke(result: ResultDataBase<String>) {
        if (result.success){
            // The same avatarUrl goes into the view model field and onto the User, so the screen
            // and the stored user show the same avatar.
            viewModel.resultUploadResult.value = avatarUrl
            user.avatar = avatarUrl
            ARouter.getInstance().navigation(IUserService::class.java).updateUser(user)
            viewModel.uiState().showToast("\u5934\u50cf\u66f4\u65b0\u6210\u529f")
        }else{
            // On failure nothing is written, so resultUploadResult and the User keep their earlier
            // avatar.
            viewModel.uiState().showToast("\u5934\u50cf\u66f4\u65b0\u5931\u8d25,message = ${result.message}")
        }
    }
}
