/*
 * Passes a request for a user's own live list, with user id, page and status, to a lazily created
 * LiveMeRemoteModel registered through setRepository, and the result reaches the caller through
 * the MCallback.
 */
package cn.torlaro.module_live.repository

import cn.torlaro.module_arch.architecture.data.BaseRepository
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_live.entity.MyLiveResult

class LiveMeRepository: BaseRepository(),LiveMeDataSource.Remote {

    private val repository by lazy { setRepository(LiveMeRemoteModel()) as LiveMeRemoteModel }

        override fun getLiveList(
            userId: Long,
            currentPage: Int,
            status: Int,
             callback: MCallback<MyLiveResult>
        ) {
            repository.getLiveList(userId,currentPage, status,callback)
        }

}
