/*
 * On a load error, shows the event's message in the activity and makes confirming its dialog close
 * the page.
 */
package exam.answer

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui.answer.AnswerAct
import com.zallerel.module_public.entity.LoadErrorEvent

class LoadErrorObserver<T>(val activity: AnswerAct) : Observer<LoadErrorEvent> {

    override fun onChanged(t: LoadErrorEvent?) {
        // t!! throws on a null event. A null message is shown as an empty string.
        activity.showErrorMessage(t!!.errorMessage ?: "")                        //操作失败时
        // If sweetDialog is null, no exit listener is attached.
        activity.sweetDialog?.setConfirmClickListener(ExitOnConfirmListener(this))        //退出页面
    }
}
