package com.zallerel.module_public.arch

/**
 * 网络请求返回的数据
 */
class DataResult<D>(private val success: Boolean, private val message: String? = null, private val entity: D? = null) {
    fun getData(): D? = entity

    fun getMessage(): String? = message

    fun isSuccess(): Boolean = success
}
