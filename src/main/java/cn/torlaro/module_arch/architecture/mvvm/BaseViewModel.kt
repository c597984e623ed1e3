package cn.torlaro.module_arch.architecture.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.torlaro.module_arch.architecture.data.BaseDataSource
import cn.torlaro.module_arch.entity.ModelActionEvent

abstract class BaseViewModel : ViewModel() {

    protected val uiState: UiStateResource by lazy {
        UiStateResource()
    }

    private var repositories: MutableList<BaseDataSource>? = ArrayList()

    fun getUiState(): MutableLiveData<ModelActionEvent> = uiState.getUIState()

    override fun onCleared() {
        repositories?.forEach {
            it.onDestroy()
        }

        repositories?.clear()

        // Nulling the list makes later setRepository calls no-ops.
        repositories = null

        super.onCleared()
    }

    /**
     * Registers a data source so it is destroyed in onCleared and returns it unchanged. After
     * onCleared the list is null, so the source is not added and is never destroyed.
     */
    fun <RS : BaseDataSource> setRepository(repository: RS): RS {
        repositories?.add(repository)
        return repository
    }

}
