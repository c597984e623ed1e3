/*
 * Opens the unlock dialog for the chapter at the emitted position, passing that position's
 * available pay modes.
 */
package app.exam.chapter

import androidx.lifecycle.Observer

import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag
import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel

class ChapterMenuItemObserver(
    val fragment: ExamChapterListFrag
) : Observer<ExamMenuListViewModel.PayModeResult> {

    override fun onChanged(result: ExamMenuListViewModel.PayModeResult) {
        // The !! throws if the adapter holds no item at result.position.
        val item: QuestionMenuResult = fragment.adapter.getItem(result.position)!!
        fragment.showUnLock(item, result.payModeList, result.position)
    }
}
