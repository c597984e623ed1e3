package exam.repository

/**
 * Runnable with an empty body; starting it never fills a result.
 */
class QuestionByIdLoadTask : Runnable {
    override fun run() {

    }

    companion object {
        val instance = QuestionByIdLoadTask()
    }
}
