/*
 * Carries one action from UiStateResource to dispatch, where action picks the branch; a value
 * outside the five constants matches none and is ignored. As a data class, events with equal
 * fields compare equal.
 */
package cn.torlaro.module_arch.entity

/**
 * One UI action a view model asks its screen to perform: [action] is one of the constants below,
 * [code] the error code (for errors) and [message] the text to show.
 */
data class ModelActionEvent(
    val action: Int,
    val code: String? = null,
    val message: String? = null
) {
    companion object {
        /** progress dialog (type 5) */
        const val ACTION_PROCESSED = 1
        /** success dialog (type 2) */
        const val ACTION_SUCCESS = 2
        /** error dialog (type 1) */
        const val ACTION_ERROR = 3
        /** close the dialog; a non-empty message is toasted */
        const val ACTION_DISMISS = 4
        /** toast only */
        const val ACTION_TOAST = 5
    }
}
