package com.zallerel.hdf.service.entity

/**
 * 执业认证项目等级
 */
class PracticingLevel(
    val id: String,
    val name: String?
)
