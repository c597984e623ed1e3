package com.zallerel.hdf.service.entity

/**
 * 转诊科室的专家
 */
class Doctor(
    val id: String,
    val name: String?
)
