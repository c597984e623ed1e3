/*
 * Takes the loaded answer sheet, hides the loading view, stores the sheet on the activity and
 * refreshes the adapter. If the sheet has questions, it then selects the first one, requests its
 * collect state and runs the sheet handling.
 */
package answer.callbacks

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct

class AnswerSheetObserver(private val answerAct: AnswerAct) : Observer<QuestionAnswerSheet> {

    override fun onChanged(t: QuestionAnswerSheet?) {
        answerAct.goneLoadView()
        answerAct.sheetInfo = t
        answerAct.adapter?.notifyDataSetChanged()
        // A null sheet or an empty list stops here, after the store and refresh, so no current
        // question is set.
        if (answerAct.sheetInfo?.questionList.isNullOrEmpty()) {
            return
        }
        answerAct.apply {
            this.currentQuestion = sheetInfo?.questionList?.get(0)
            this@AnswerSheetObserver.answerAct.currentQuestion?.let {
                answerAct.viewModel.loadCollectState(it.questionId)
            }
            handleSheetInfo()
            updateBottomSheetData()
        }
    }
}
