/*
 * Pushes each ExamAnalysis emitted by LiveData into ExamAnalysisAct, handing its overall answer
 * data, daily data and daily list to the activity's matching show methods in that order.
 */
package exam.index.analysis.binding

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.ExamAnalysis
import com.zallerel.hdf.exam.ui_new.index.analysis.ExamAnalysisAct

class AnalysisObserver<T : Any>(private val act: ExamAnalysisAct) : Observer<ExamAnalysis> {
    override fun onChanged(analysis: ExamAnalysis) {
        with(act) {
            showAnswerAll(analysis.answerAll)
            showEveryday(analysis.everyday)
            showEverydayList(analysis.everydayList)
        }
    }
}
