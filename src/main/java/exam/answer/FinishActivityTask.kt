/*
 * Runnable that finishes the observer's activity. LocalQuestionObserver posts it with a delay.
 */
package exam.answer

class FinishActivityTask(private val owner: LocalQuestionObserver<*>) : Runnable {
    override fun run() {
        owner.activity.finish()
    }
}
