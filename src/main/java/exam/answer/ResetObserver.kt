/*
 * On any reset signal, including null, it reloads the activity's data and sets the last online
 * answer to -1.
 */
package exam.answer

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui.answer.AnswerAct

/**
 * 数据重置刷新UI
 */
class ResetObserver(private val activity: AnswerAct) :
    Observer<Boolean> {

    override fun onChanged(it: Boolean?) {
        activity.setNewData()
        activity.onlineLastAnswer = -1
    }

}
