package com.zallerel.hdf.service.entity

/**
 * 政策咨询：viewUrl 为详情网页，imageUrl 为图片路径（以 / 开头）
 */
class Policy(
    val title: String?,
    val modifyTime: String?,
    val imageUrl: String?,
    val viewUrl: String?
)
