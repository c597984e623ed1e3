package com.zallerel.hdf.service.entity

/**
 * 继续教育项目类型
 */
class EducationType(
    val id: String?,
    val name: String?
)
