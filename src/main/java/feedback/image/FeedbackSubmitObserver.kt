/*
 * Observer that sends a feedback commit through the activity's view model each time it receives a
 * list of image strings. The content and contact text are read from the form at that moment,
 * alongside the question type, device and app version name.
 */
package feedback.image

import android.os.Build
import android.widget.EditText
import androidx.lifecycle.Observer
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.ui.feedback.FeedbackAct
import com.blankj.utilcode.util.AppUtils

/**
 * Submits the feedback form together with the observed image list
 */
internal class FeedbackSubmitObserver(
        private val activity: FeedbackAct)
    : Observer<MutableList<String>> {

    override fun onChanged(t: MutableList<String>) {
        val iType = activity.getQuestionType()
        // The device is sent as brand and model joined by one space, and the observed list t is
        // passed last, unchanged.
        activity.viewModel.commit(
                activity.findViewById<EditText>(R.id.viewEditFeedbackContent).text.toString(),
                activity.findViewById<EditText>(R.id.viewTvUserMobile).text.toString(),
                iType,
                "${Build.BRAND} ${Build.MODEL}",
                AppUtils.getAppVersionName(activity.packageName),
                t
                )
    }
}
