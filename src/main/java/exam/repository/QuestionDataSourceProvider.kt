/*
 * Lazy initializer that creates a QuestionLocalModel and binds it to the given repository.
 */
package exam.repository

class QuestionDataSourceProvider(val repository: QuestionRepository) : Function0<QuestionLocalModel> {
    override fun invoke(): QuestionLocalModel {
        return QuestionRepository.bindRepository(repository, QuestionLocalModel()) as QuestionLocalModel
    }
}
