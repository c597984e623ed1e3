/*
 * A no-argument factory that fetches the ExamDailyResultViewModel through the daily result
 * activity's setViewModel each time it is invoked.
 */
package app.exam.result.listener

import com.zallerel.hdf.exam.ui_new.result.DailyResultAct
import com.zallerel.hdf.exam.viewmodel.ExamDailyResultViewModel

class DailyResultViewModelLazy(private val activity: DailyResultAct): () -> ExamDailyResultViewModel {

    override fun invoke(): ExamDailyResultViewModel =
            activity.setViewModel(ExamDailyResultViewModel::class.java)
}
