/*
 * A lazy initializer that builds a RemoteExamDataSourceImpl and returns whatever the repository's
 * setRepository gives back.
 */
package app.exam.repository

import app.exam.viewmodel.RemoteExamDataSourceImpl

class LazyModelInitializer(val repository: ExamSyncRepository): Function0<RemoteExamDataSourceImpl> {
    override operator fun invoke(): RemoteExamDataSourceImpl {
        return repository.setRepository(RemoteExamDataSourceImpl())
    }
}
