package app.exam.repository

import app.exam.viewmodel.LocalExamDataSourceImpl

// Lazy initializer: creates the local data source and binds it to the repository.
class SyncDaoProvider(private val repository: ExamSyncRepository) : () -> LocalExamDataSourceImpl {
    /**
     * Each call builds a new data source, so it should run once per repository, as a lazy
     * provider.
     */
    override fun invoke(): LocalExamDataSourceImpl {
        return repository.setRepository(LocalExamDataSourceImpl())
    }
}
