package com.zallerel.hdf.appraise.entity

import com.zallerel.module_public.entity.ResultListPage

/** 一条评价 */
class AppraiseEntity(val id: Long, val userName: String?, val userAvatar: String?, val content: String?, val createTime: String?)

/** 评价列表的一页 */
class AppraiseResult(val page: ResultListPage, val assessList: List<AppraiseEntity>)
