/*
 * Gets scores from indexSource.calculateScores using the parent's four ids and wraps them in a
 * DataResult.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class AnswerWeekRightRateResultCoroutine(private val parent: AnswerWeekRightRateCoroutine) {
    suspend operator fun invoke(): DataResult<List<Double>> {
        val items=parent.repository.indexSource.calculateScores(parent.firstId,parent.secondId,parent.thirdId,parent.fourthId)
        // Success is always true and the message is empty. Errors are not caught here.
        return DataResult(true, "", items)
    }
}
