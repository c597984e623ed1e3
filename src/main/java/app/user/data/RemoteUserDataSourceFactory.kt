/*
 * Builds a RemoteUserDataSource, attaches it to the given repository through
 * UserRepository.attachRepository, and casts the result back.
 */
package app.user.data

class RemoteUserDataSourceFactory(private val repository: UserRepository) : Function0<RemoteUserDataSource> {
    override fun invoke(): RemoteUserDataSource {
        return UserRepository.attachRepository(repository, RemoteUserDataSource()) as RemoteUserDataSource
    }
}
