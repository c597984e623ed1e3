/*
 * Pairs a presenter that requests one page of live listings with a view that receives that page,
 * along with the loadMore flag.
 */
package cn.torlaro.module_live.ui.list

import cn.torlaro.module_arch.architecture.mvp.IContractMvp
import cn.torlaro.module_live.entity.LiveListResult

interface LiveListContract {

    interface Presenter : IContractMvp.IPresenter<View> {
        fun getLiveList(loadMore:Boolean, currentPage:Int)
    }

    interface View : IContractMvp.IView {
        fun resultLiveListData(loadMore:Boolean, liveListResult: LiveListResult)
    }
}
