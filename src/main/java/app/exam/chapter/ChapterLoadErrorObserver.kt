/*
 * Handles a load failure: it toasts the message, posts the refresh-end event and shows the message
 * in the empty view.
 */
package app.exam.chapter

import androidx.lifecycle.Observer

import cn.torlaro.module_arch.extend.toast

import com.zallerel.hdf.exam.event.ExamIndexRefreshEndEvent
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag
import com.zallerel.module_public.entity.LoadErrorEvent

class ChapterLoadErrorObserver(
    val fragment: ExamChapterListFrag
) : Observer<LoadErrorEvent> {

    override fun onChanged(event: LoadErrorEvent) {
        // A null errorMessage becomes an empty string in both the toast and the empty view.
        fragment.context?.toast(event.errorMessage ?: "")
        org.greenrobot.eventbus.EventBus.getDefault().post(ExamIndexRefreshEndEvent())
        fragment.emptyView?.let { it.showState(true, event.errorMessage ?: "") }
    }
}
