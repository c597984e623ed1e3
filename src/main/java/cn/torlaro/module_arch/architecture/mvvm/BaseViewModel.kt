/*
 * Base ViewModel holding one lazily created UiStateResource, returned by every accessor below, and
 * a list of data sources registered through setRepository; onCleared calls onDestroy on each
 * registered source, then drops the list.
 */
package cn.torlaro.module_arch.architecture.mvvm

import androidx.lifecycle.ViewModel

import cn.torlaro.module_arch.architecture.data.BaseDataSource

abstract class BaseViewModel : ViewModel() {

    @get:JvmName("uiStateOfModel")
    val uiState: UiStateResource by lazy {
        UiStateResource()
    }

    /**
     * Set to null in onCleared, so later setRepository calls register nothing.
     */
    private var repositories: MutableList<BaseDataSource>? = ArrayList()

    fun getUiState(): UiStateResource = uiState

    // Other spellings of uiState used by the callers
    fun uiState(): UiStateResource = uiState
    val uiStateOf: UiStateResource get() = uiState
    fun uiStateOf(): UiStateResource = uiState
    @get:JvmName("uiStateResourceOf")
    val uiStateResource: UiStateResource get() = uiState
    fun getUiStateResource(): UiStateResource = uiState
    val uiResource: UiStateResource get() = uiState
    fun uiResource(): UiStateResource = uiState

    override fun onCleared() {
        repositories?.forEach {
            it.onDestroy()
        }

        repositories?.clear()

        repositories = null

        super.onCleared()
    }

    /**
     * Returns its argument unchanged, so a source can be registered and assigned in one
     * expression.
     */
    fun <RS : BaseDataSource> setRepository(repository: RS): RS {
        repositories?.add(repository)
        return repository
    }

}
