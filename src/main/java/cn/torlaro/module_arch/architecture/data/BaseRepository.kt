/*
 * Sources are kept in registration order and destroyed in that order.
 */
package cn.torlaro.module_arch.architecture.data

/**
 * Holds the data sources a repository is made of; destroying the repository destroys them.
 */
open class BaseRepository : BaseDataSource {

    private val sources: MutableList<BaseDataSource> = ArrayList()

    /** Registers a source so that onDestroy releases it, and returns it unchanged. */
    fun <T : BaseDataSource> setRepository(t: T): T {
        // There is no duplicate check, so a source registered twice is destroyed twice.
        sources.add(t)
        return t
    }

    override fun onDestroy() {
        sources.forEach { it.onDestroy() }
        // The list is emptied, so a second onDestroy does nothing.
        sources.clear()
    }
}
