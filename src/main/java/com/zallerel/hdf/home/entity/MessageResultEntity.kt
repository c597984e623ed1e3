package com.zallerel.hdf.home.entity

import com.zallerel.module_public.entity.ResultListPage

/**
 * 消息的一页：page 为分页信息
 */
class MessageResultEntity(
    val userMsgList: List<MessageDataEntity>? = null,
    val page: ResultListPage? = null
)
