/*
 * Contract for loading one page of the user's live courses; LiveMeRemoteModel implements it and
 * reports through the MCallback.
 */
package cn.torlaro.module_live.repository

import cn.torlaro.module_arch.architecture.data.BaseDataSource
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_live.entity.MyLiveResult

interface LiveMeDataSource {

    interface Remote : BaseDataSource {
        fun getLiveList(userId: Long, currentPage: Int, status: Int, callback: MCallback<MyLiveResult>)
    }
}
