/*
 * Creates a new AgreementRepository, registers it through the AgreementViewModel's setRepository
 * and returns that call's result.
 */
package app.callbacks

import com.zallerel.hdf.viewmodel.AgreementViewModel

internal class AgreementRepositoryFactory(private val viewModel: AgreementViewModel) : Function0<app.repository.AgreementRepository> {

    override fun invoke(): app.repository.AgreementRepository {
        return viewModel.setRepository(app.repository.AgreementRepository())
    }
}
