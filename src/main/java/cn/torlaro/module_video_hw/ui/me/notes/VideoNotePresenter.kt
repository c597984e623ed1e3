/*
 * Connects the play-record view to VideoMeRepository: each presenter method passes its arguments
 * to the matching repository call and turns that callback into a view call. Both delete operations
 * report success through resultDel, list loads report through resultRecordList, and every failure
 * goes through showError. Each view call uses a null-safe call, so it is skipped when view is
 * null.
 */
package cn.torlaro.module_video_hw.ui.me.notes

import cn.torlaro.module_arch.architecture.mvp.BasePresenterMvp
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_video_hw.entity.PlayRecordResult
import cn.torlaro.module_video_hw.repository.VideoMeRepository

class VideoNotePresenter : BasePresenterMvp<VideoNotesContract.View>(), VideoNotesContract.Presenter {
    /**
     * Created on first use and passed through the base class's setRepository; whatever that
     * returns is the one instance all three requests use.
     */
    private val repository by lazy { setRepository(VideoMeRepository()) }
    override fun clearAllRecordItem(userId: Long) {
        repository.clearAllRecord(userId, object : MCallback<String> {

            override fun onSuccess(t: String?) {
                view?.resultDel()
            }

            override fun onFailure(code: String, message: String) {
                view?.showError(code, message)
            }
        })
    }

    override fun delRecordItem(ids: String) {
        repository.delRecordItem(ids, object : MCallback<String> {
            override fun onSuccess(t: String?) {
                view?.resultDel()
            }

            override fun onFailure(code: String, message: String) {
                view?.showError(code, message)
            }

        })
    }

    override fun getRecordList(userId: Long, currentPage: Int, isLoadMore: Boolean) {
        repository.getRecordList(userId, currentPage, object : MCallback<PlayRecordResult> {
            override fun onSuccess(t: PlayRecordResult?) {
                // A successful response with no body becomes an error with code "-1", so
                // resultRecordList only ever receives a non-null result.
                if (t == null) {
                    view?.showError("-1", "未查到数据")
                } else {
                    // isLoadMore is never sent to the repository; the closure carries it through
                    // so the view knows how to apply the page.
                    view?.resultRecordList(t, isLoadMore)
                }
            }

            override fun onFailure(code: String, message: String) {
                view?.showError(code, message)
            }
        })

    }
}
