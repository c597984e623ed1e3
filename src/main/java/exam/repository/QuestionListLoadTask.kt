package exam.repository

/**
 * Runnable with an empty body, so starting it loads nothing.
 */
class QuestionListLoadTask : Runnable {
    override fun run() {

    }

    companion object {
        val instance = QuestionListLoadTask()
    }
}
