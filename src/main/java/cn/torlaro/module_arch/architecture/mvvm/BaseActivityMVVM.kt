/*
 * Each view model's UI-state LiveData is observed once, with this activity as owner, and each
 * state goes to UiStateDialogs.
 */
package cn.torlaro.module_arch.architecture.mvvm

import androidx.lifecycle.ViewModelProvider

import cn.torlaro.module_arch.ui.BaseActivity

/**
 * An MVVM screen: view models are got through setViewModel, and the UI state each one posts is
 * shown as the SweetAlert dialogs (progress, success, error, dismiss) and toasts of BaseActivity.
 */
abstract class BaseActivityMVVM : BaseActivity() {

    /**
     * ViewModelProvider returns one instance per class, so this set stops a repeated setViewModel
     * from adding a second observer.
     */
    private val observed = HashSet<BaseViewModel>()

    /**
     * Built on first access, which is the first delivered state.
     */
    private val dialogs by lazy {
        UiStateDialogs(
            { this },
            { showWarningMessage(it) },
            { showSuccessMessage(it) },
            { showErrorMessage(it) },
            { dismissDialog() }
        )
    }

    /** Gets (or creates) the view model of this screen and starts showing its UI state. */
    fun <VM : BaseViewModel> setViewModel(c: Class<VM>): VM {
        val viewModel = ViewModelProvider(this).get(c)
        if (observed.add(viewModel)) {
            // Delivery stops while the activity is below STARTED, and the observer is removed on
            // destroy.
            viewModel.getUiState().getUIState().observe(this) { dialogs.dispatch(it) }
        }
        return viewModel
    }
}
