package app.school.presenter

import app.hdf.remote.MedicalRepository

// Creates the repository and registers it with the presenter.
class RepositoryInitializer(private val presenter: SchoolPresenter) : () -> MedicalRepository {
    /**
     * Each call builds a new repository and returns the result of setRepository.
     */
    override fun invoke(): MedicalRepository = presenter.setRepository(MedicalRepository())
}
