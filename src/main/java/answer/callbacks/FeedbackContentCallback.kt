/*
 * The feedback dialog calls this function object with text and an id; it passes them to the view
 * model's feedback in swapped order.
 */
package answer.callbacks

class FeedbackContentCallback(private val owner: FeedbackButtonListener) : (String, Long) -> Unit {

    override fun invoke(p1: String, p2: Long) {
        submitFeedback(p1, p2)
    }

    private fun submitFeedback(p1: String, p2: Long) {
        owner.answerAct.viewModel.feedback(p2, p1)
    }
}
