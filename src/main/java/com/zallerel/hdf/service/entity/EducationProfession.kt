package com.zallerel.hdf.service.entity

/**
 * 继续教育专业
 */
class EducationProfession(
    val id: String?,
    val name: String?
)
