/*
 * Gets the current user and profession subject from the IUserService found through ARouter and
 * fetches the menu of menuType. It then posts a LoadDataEvent to resultMenuList, or a
 * LoadErrorEvent to resultMenuError.
 */
package app.exam.coroutine

import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.module_service.IUserService

// 从ExamMenuListViewModel提取的子协程
internal class MenuListCoroutine(
    private val viewModel: ExamMenuListViewModel,
    private val menuType:String,
    private val isRefresh: Boolean
) {

    suspend operator fun invoke() {
        val user: User? = ARouter.getInstance()
            .navigation(IUserService::class.java).getUser()

        val subject: ProfessionSubjectEntity? =  ARouter.getInstance()
            .navigation(IUserService::class.java).getProfessionSubject()
        // A missing user or subject yields id 0, and isRefresh only reaches the repository.
        val result = viewModel.repository.fetchMenuData(subject?.subjectId?:0, user?.id?:0, menuType,isRefresh)

        if (result.isSuccess) {
            // Null data posts as an empty list. The refresh flag is fixed at false and the
            // last-page flag at true, whatever isRefresh was.
            viewModel.resultMenuList.value = LoadDataEvent(result.getData() ?: listOf(), false,true)
        } else {
            // Errors always carry code "-1" and refresh false.
            viewModel.resultMenuError.value =
                LoadErrorEvent(false, "-1", result.getMessage())
        }
    }
}
