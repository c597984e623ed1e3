/*
 * The one call that BaseRepository and BasePresenterMvp make on each source they hold.
 */
package cn.torlaro.module_arch.architecture.data

/**
 * A data source owned by a view model, presenter or repository; onDestroy releases what it holds
 * (pending requests, child sources).
 */
interface BaseDataSource {
    fun onDestroy()
}
