package com.zallerel.module_public.entity

/**
 * 列表加载成功：more 为加载更多（否则为刷新），latest 为已加载到最后一页
 */
class LoadDataEvent<T>(data: T, more: Boolean, latest: Boolean) {
    val data: T = data
    val isLoadMore: Boolean = more
    val isLoadEnd: Boolean = latest
}
