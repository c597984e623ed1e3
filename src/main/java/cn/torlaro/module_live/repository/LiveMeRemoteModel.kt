/*
 * Sends the my-live-list request on the io threads with delivery on the main thread. It subscribes
 * a LiveObserver built from the callback and the model's compositeDisposable, which ties the
 * request to the model's other work.
 */
package cn.torlaro.module_live.repository

import cn.torlaro.module_arch.architecture.data.BaseModel
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_arch.extend.schedulers
import cn.torlaro.module_live.base.LiveObserver
import cn.torlaro.module_live.entity.MyLiveResult
import cn.torlaro.module_live.net.HttpService

class LiveMeRemoteModel : BaseModel(), LiveMeDataSource.Remote {

    override fun getLiveList(userId: Long, currentPage: Int, status: Int, callback: MCallback<MyLiveResult>) {
        schedulers(HttpService.client().getMyLiveList(userId, currentPage, status))
            .subscribe(LiveObserver(callback, compositeDisposable))
    }
}
