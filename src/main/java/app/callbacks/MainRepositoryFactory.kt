/*
 * Gives MainViewModel a fresh AgreementRepository via setRepository and returns its result, just
 * as the agreement factory does.
 */
package app.callbacks

import com.zallerel.hdf.viewmodel.MainViewModel

internal class MainRepositoryFactory(private val viewModel: MainViewModel) : Function0<app.repository.AgreementRepository> {

    override fun invoke(): app.repository.AgreementRepository {
        return viewModel.setRepository(app.repository.AgreementRepository())
    }
}
