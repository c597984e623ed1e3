/*
 * Puts a page of chapter menus into the fragment's adapter. The list is replaced unless the event
 * is a load-more. It then ends the refresh and shows the empty or load-end state as needed.
 */
package app.exam.chapter

import androidx.lifecycle.Observer

import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.event.ExamIndexRefreshEndEvent
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag
import com.zallerel.module_public.entity.LoadDataEvent

class ChapterLoadDataObserver(
    val fragment: ExamChapterListFrag
) : Observer<LoadDataEvent<List<QuestionMenuResult>>> {

    override fun onChanged(event: LoadDataEvent<List<QuestionMenuResult>>) {
        if (!event.isLoadMore) {
            fragment.adapter.setNewData(arrayListOf())
        }
        fragment.adapter.addData(event.data)
        org.greenrobot.eventbus.EventBus.getDefault().post(ExamIndexRefreshEndEvent())
        fragment.isRefresh = false
        // This check runs after the add, so a refresh that returns 0 items leaves size 0 and shows
        // the empty message.
        if (fragment.adapter.data.size <= 0) {
            fragment.emptyView?.let { it.showState(true, "没有查到章节数据") }
        }
        if (event.isLoadEnd) {
            fragment.adapter.loadMoreEnd()
        }
    }
}
