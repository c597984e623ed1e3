/*
 * Runs GetPersonDataItemCoroutine inside repository.request and passes itself in, so that the
 * exam, user and class ids reach it.
 */
package app.exam.repository

class OnlineMockPersonDataCoroutine(val repository: ExamOnlineMockRepository,val examId:Long,val userId:Long,val classId:Long) {
    suspend operator fun invoke() = repository.request{
        GetPersonDataItemCoroutine(this).invoke()
    }
}
