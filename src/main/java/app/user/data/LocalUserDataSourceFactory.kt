/*
 * Builds a LocalUserDataSource, attaches it to the given repository through
 * UserRepository.attachRepository, and casts the result back.
 */
package app.user.data

class LocalUserDataSourceFactory(private val repository: UserRepository) : Function0<LocalUserDataSource> {
    override fun invoke(): LocalUserDataSource {
        return UserRepository.attachRepository(repository, LocalUserDataSource()) as LocalUserDataSource
    }
}
