/*
 * Each invoke builds a new RemoteExamDataSourceImpl, passes it to the sync repository's
 * setRepository and returns that call's result.
 */
package app.exam.repository

import app.exam.viewmodel.RemoteExamDataSourceImpl

// Lazy initializer: creates the remote sync data source and binds it to the repository.
class SyncLocalDaoProvider(private val repository: ExamSyncRepository) : () -> RemoteExamDataSourceImpl {
    override fun invoke(): RemoteExamDataSourceImpl {
        return repository.setRepository(RemoteExamDataSourceImpl())
    }
}
