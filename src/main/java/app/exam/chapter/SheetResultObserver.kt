/*
 * Receives a menu item paired with its latest sheet: a null sheet generates a new chapter sheet
 * from the item's id and name; otherwise the fragment offers to continue that sheet.
 */
package app.exam.chapter

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class SheetResultObserver(private val fragment: ExamChapterListFrag) : Observer<Pair<QuestionMenuResult, QuestionAnswerSheet?>> {
    override fun onChanged(pair: Pair<QuestionMenuResult, QuestionAnswerSheet?>?) {
        val item = pair!!.first
        val sheet = pair.second
        if (sheet == null) {
            fragment.viewModelAnswer.generateChapterSheet(item.id, item.name)
            return
        }
        fragment.showContinueAnswer(item, sheet)
    }
}
