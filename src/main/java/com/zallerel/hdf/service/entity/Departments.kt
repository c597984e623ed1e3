package com.zallerel.hdf.service.entity

/**
 * 转诊医院的科室
 */
class Departments(
    val id: String,
    val name: String?
)
