package com.zallerel.hdf.service.entity

/**
 * 转诊医院
 */
class ReferralHospital(
    val id: String,
    val name: String?
)
