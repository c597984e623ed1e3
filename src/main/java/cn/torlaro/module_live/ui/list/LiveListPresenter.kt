/*
 * Loads one page of live listings for the user's current profession subject and passes it to the
 * view. getLiveList looks the subject up through the ARouter user service and queries the
 * repository. The callback then sends either the result, with loadMore passed through unchanged,
 * or an error to the view.
 */
package cn.torlaro.module_live.ui.list

import cn.torlaro.module_arch.architecture.mvp.BasePresenterMvp
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_live.entity.LiveListResult
import cn.torlaro.module_live.repository.LiveListRepository
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.module_public.module_service.IUserService

class LiveListPresenter : BasePresenterMvp<LiveListContract.View>(), LiveListContract.Presenter {

    /**
     * The repository is built and passed to setRepository on first use, not at construction, and
     * the presenter keeps whatever setRepository returns.
     */
    private val repository: LiveListRepository by lazy {
        setRepository(LiveListRepository())
    }

    override fun getLiveList(loadMore: Boolean, currentPage: Int) {
        // subject id of the user's current profession subject, 0 when none is selected
        val subject = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()?.subjectId ?: 0L
        // The callback may run after the view has detached, so every view call is null-safe.
        repository.getLiveList(5, currentPage, subject, object : MCallback<LiveListResult> {
            override fun onSuccess(result: LiveListResult?) {
                // A null result is reported as an error with code "-1" instead of being passed on
                // as empty data.
                if (result!=null) view?.resultLiveListData(loadMore, result)
                else view?.showError("-1", "返回数据为空")
            }

            override fun onFailure(code: String, message: String) {
                view?.showError(code, message)
            }

        })
    }
}
