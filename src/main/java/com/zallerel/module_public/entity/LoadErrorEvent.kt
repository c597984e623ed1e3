/*
 * An immutable carrier for one failed load; errorMessage may be null, while errorCode never is.
 */
package com.zallerel.module_public.entity

/**
 * 列表加载失败：loadMore 为加载更多时失败
 */
class LoadErrorEvent(loadMore: Boolean, code: String, msg: String?) {
    val isLoadMore: Boolean = loadMore
    val errorCode: String = code
    val errorMessage: String? = msg
}
