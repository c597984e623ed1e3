package com.zallerel.hdf.service.entity

/**
 * 继续教育定点学校
 */
class EducationSchool(
    val id: String?,
    val schoolName: String?
)
