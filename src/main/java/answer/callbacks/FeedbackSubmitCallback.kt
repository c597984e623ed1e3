/*
 * Sends submitted feedback to the analysis fragment's view model, passing the String and Long as
 * feedback(p2, p1).
 */
package answer.callbacks

class FeedbackSubmitCallback(
    private val questionFragment: AnalysisFeedbackClickListener,
): Function2<String, Long, Unit> {
    override fun invoke(p1: String, p2: Long) {
        questionFragment.fragment.viewModel.feedback(p2, p1)
    }
}
