/*
 * Declares the play-record screen's MVP pair: the View gets callbacks for a finished delete and
 * for each loaded page, flagged as appended or first, while the Presenter issues the requests.
 */
package cn.torlaro.module_video_hw.ui.me.notes

import cn.torlaro.module_arch.architecture.mvp.IContractMvp
import cn.torlaro.module_video_hw.entity.PlayRecordResult

/**
 * 播放记录：列表、删除所选、清空
 */
interface VideoNotesContract {

    interface View : IContractMvp.IView {
        fun resultDel()

        fun resultRecordList(recordResult: PlayRecordResult, isLoadMore: Boolean)
    }

    interface Presenter : IContractMvp.IPresenter<View> {
        fun clearAllRecordItem(userId: Long)

        fun delRecordItem(ids: String)

        fun getRecordList(userId: Long, currentPage: Int, isLoadMore: Boolean)
    }
}
