/*
 * Single-string callback that writes the value it receives, unchanged, into MeViewModel's
 * resultUpdateAvatar field.
 */
package app.me.viewmodel.callbacks

import com.zallerel.hdf.me.viewmodel.MeViewModel

class ValueUpdateCallback(
    private val viewModel: MeViewModel
    ) : (String) -> Unit{

    override fun invoke(p1: String) {
        viewModel.resultUpdateAvatar.value = p1
    }
}
