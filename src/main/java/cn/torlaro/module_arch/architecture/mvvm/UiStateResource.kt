/*
 * Each method wraps one UI action in a ModelActionEvent and posts it to the single LiveData from
 * getUIState, which a screen observes and passes to dispatch. With postValue, several quick posts
 * may reach the observer only as the latest one.
 */
package cn.torlaro.module_arch.architecture.mvvm

import androidx.lifecycle.MutableLiveData

import cn.torlaro.module_arch.entity.ModelActionEvent

/**
 * Posts the UI actions of a view model (progress, success, error, dismiss, toast) as
 * ModelActionEvents; the base screens observe them and show the matching dialog or toast.
 * postValue is used so the calls are safe from any thread.
 */
class UiStateResource {

    private val uiState = MutableLiveData<ModelActionEvent>()

    fun getUIState(): MutableLiveData<ModelActionEvent> = uiState

    fun showProcessed(message: String) {
        uiState.postValue(ModelActionEvent(ModelActionEvent.ACTION_PROCESSED, message = message))
    }

    fun showSuccess(message: String = "操作成功") {
        uiState.postValue(ModelActionEvent(ModelActionEvent.ACTION_SUCCESS, message = message))
    }

    /**
     * A null message becomes empty, so the error dialog shows no text; the code passes through as
     * given, possibly null.
     */
    fun showError(code: String?, message: String?) {
        uiState.postValue(ModelActionEvent(ModelActionEvent.ACTION_ERROR, code, message ?: ""))
    }

    fun showFailed(message: String?) {
        // Uses the fixed code "-1", the same code ObserverResult gives non-HTTP failures, with a
        // default text when message is null.
        uiState.postValue(ModelActionEvent(ModelActionEvent.ACTION_ERROR, "-1", message ?: "操作失败"))
    }

    fun dismissTips(message: String = "") {
        uiState.postValue(ModelActionEvent(ModelActionEvent.ACTION_DISMISS, message = message))
    }

    /** Ends a running action: closes the progress dialog, toasting a non-empty message. */
    fun complete(message: String) {
        dismissTips(message)
    }

    fun showToast(message: String?) {
        uiState.postValue(ModelActionEvent(ModelActionEvent.ACTION_TOAST, message = message ?: ""))
    }
}
