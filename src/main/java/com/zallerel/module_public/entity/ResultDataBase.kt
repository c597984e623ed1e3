package com.zallerel.module_public.entity

/**
 * 接口返回的通用数据结构：success 为 true 时 entity 为返回的数据，否则 message 为失败原因
 */
class ResultDataBase<T>(val message: String?, val success: Boolean, val entity: T?)
