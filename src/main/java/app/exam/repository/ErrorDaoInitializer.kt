package app.exam.repository

import app.exam.viewmodel.ErrorRuleRemoteModel

// Lazy initializer: creates the remote model and binds it to the repository.
class ErrorDaoInitializer(private val repository: ErrorRuleRepository) : () -> ErrorRuleRemoteModel {
    /**
     * Each call builds a new remote model, so it should run once per repository, as a lazy
     * initializer.
     */
    override fun invoke(): ErrorRuleRemoteModel {
        return repository.setRepository(ErrorRuleRemoteModel())
    }
}
