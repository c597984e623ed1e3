/*
 * Exposes a user's play records, collected courses and course list by forwarding every call, with
 * its arguments and callback unchanged, to a single VideoMeRemoteModel. No method returns a value:
 * results and errors reach the caller only through the MCallback it passes in.
 */
package cn.torlaro.module_video_hw.repository

import cn.torlaro.module_arch.architecture.data.BaseRepository
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_video_hw.entity.Course
import cn.torlaro.module_video_hw.entity.PlayRecordResult
import cn.torlaro.module_video_hw.entity.VideoCollectResult

class VideoMeRepository : BaseRepository(),VideoMeDataSource.Remote {
    /**
     * The model is created on first use. It is handed to setRepository, and the return value is
     * cast back, so setRepository must return a VideoMeRemoteModel or the first call throws
     * ClassCastException.
     */
    private val repository by lazy { setRepository(VideoMeRemoteModel()) as VideoMeRemoteModel }

    override fun clearAllRecord(userId: Long, callback: MCallback<String>) {
        repository.clearAllRecord(userId,callback)
    }

    override fun clearCollectList(userId: Long, callback: MCallback<String>) {
        repository.clearCollectList(userId, callback)
    }

    /**
     * ids is passed on as one untouched string, so any splitting or format rule is left to the
     * remote model.
     */
    override fun delRecordItem(ids: String, callback: MCallback<String>) {
        repository.delRecordItem(ids, callback)
    }

    override fun deleteCollect(userId: Long, ids: String, callback: MCallback<String>) {
        repository.deleteCollect(userId, ids, callback)
    }

    override fun getCollectList(
        userId: Long,
        currentPage: Int,
        callback: MCallback<VideoCollectResult>
    ) {
        repository.getCollectList(userId, currentPage, callback)
    }

    override fun getCourseList(userId: Long, callback: MCallback<List<Course>>) {
        repository.getCourseList(userId, callback)
    }

    override fun getRecordList(
        userId: Long,
        currentPage: Int,
        callback: MCallback<PlayRecordResult>
    ) {
        repository.getRecordList(userId, currentPage, callback)
    }

}
