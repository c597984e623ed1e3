/*
 * Function0 that returns the FeedbackViewModel created through the activity's setViewModel; the
 * cast throws if another type comes back.
 */
package feedback.image

import com.zallerel.hdf.me.ui.feedback.FeedbackAct
import com.zallerel.hdf.me.viewmodel.FeedbackViewModel

/**
 * Supplies the FeedbackViewModel obtained from the activity
 */
internal class ViewModelInitializer(
        private val activity: FeedbackAct)
    : Function0<FeedbackViewModel> {
    override fun invoke(): FeedbackViewModel {
        return activity.setViewModel(FeedbackViewModel::class.java) as FeedbackViewModel
    }
}
