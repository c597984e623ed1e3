/*
 * Supplier that creates a MeRepository, registers it with the given SettingViewModel through
 * setRepository, and returns what that call gives back.
 */
package app.me.viewmodel.callbacks

import app.me.data.MeRepository
import com.zallerel.hdf.me.viewmodel.SettingViewModel

class SettingRepositoryFactory(private val viewModel: SettingViewModel) : () -> MeRepository {
    override fun invoke(): MeRepository = viewModel.setRepository(MeRepository())
}
