/*
 * Lazy initializer that creates an ExamRemoteModel and binds it to the given repository.
 */
package exam.repository

class QuestionApiProvider(val repository: QuestionRepository) : Function0<ExamRemoteModel> {
    override fun invoke(): ExamRemoteModel {
        return QuestionRepository.bindRepository(repository, ExamRemoteModel()) as ExamRemoteModel
    }
}
