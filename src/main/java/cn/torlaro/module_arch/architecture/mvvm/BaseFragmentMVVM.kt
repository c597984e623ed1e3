/*
 * Same single observation per view model as the activity base, with the fragment as owner and its
 * context given to UiStateDialogs.
 */
package cn.torlaro.module_arch.architecture.mvvm

import androidx.lifecycle.ViewModelProvider

import cn.torlaro.module_arch.ui.BaseFragment

/**
 * An MVVM fragment: view models are got through setViewModel, and the UI state each one posts is
 * shown as the dialogs and toasts of BaseFragment.
 */
abstract class BaseFragmentMVVM : BaseFragment() {

    private val observed = HashSet<BaseViewModel>()

    private val dialogs by lazy {
        UiStateDialogs(
            { context },
            { showWarningMessage(it) },
            { showSuccessMessage(it) },
            { showErrorMessage(it) },
            { dismissDialog() }
        )
    }

    fun <VM : BaseViewModel> setViewModel(c: Class<VM>): VM {
        // Scoped to this fragment, so sibling fragments get separate instances.
        val viewModel = ViewModelProvider(this).get(c)
        if (observed.add(viewModel)) {
            // The owner is the fragment, not its view lifecycle, so the observer outlives view
            // recreation.
            viewModel.getUiState().getUIState().observe(this) { dialogs.dispatch(it) }
        }
        return viewModel
    }
}
