/*
 * Zero-argument factory that builds a new QuestionRepository each time it is invoked.
 */
package app.exam.repository

import app.exam.viewmodel.QuestionRepository

object DefaultServiceFactory : Function0<QuestionRepository> {
    override fun invoke() = QuestionRepository()
}
