package com.zallerel.hdf.home.entity

import com.zallerel.module_public.entity.ResultListPage

/**
 * 资讯文章的一页：page 为分页信息
 */
class HomeNewsEntity(
    val articleList: List<Article>? = null,
    val page: ResultListPage? = null
) {
    /**
     * 文章：link 为文章页面的相对路径
     */
    class Article(
        val id: Long = 0,
        val title: String? = null,
        val link: String? = null,
        val createTime: String? = null
    )
}
