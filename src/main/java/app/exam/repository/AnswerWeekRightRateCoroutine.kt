/*
 * Runs AnswerWeekRightRateResultCoroutine inside repository.request and passes itself in, so that
 * the four ids reach the score calculation.
 */
package app.exam.repository

class AnswerWeekRightRateCoroutine(val repository: ExamAnswerRepository,val firstId:Long ,val secondId:Long ,val thirdId:Long ,val fourthId:Long) {
    /*本周正确率*/
    suspend operator fun invoke() = repository.request{
        AnswerWeekRightRateResultCoroutine(this).invoke()
    }
}
