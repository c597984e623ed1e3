package com.zallerel.module_public.entity

/**
 * 旧接口的返回结构：resultCode 为 "00000" 时成功，resultData 为返回的数据，否则 resultMsg 为失败原因
 */
class ResultBase<T>(val resultCode: String, val resultMsg: String, val resultData: T?)
