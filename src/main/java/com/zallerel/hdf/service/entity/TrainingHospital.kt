package com.zallerel.hdf.service.entity

/**
 * 规培定点医院与其规培协议（furhterPolicy）
 */
class TrainingHospital(
    val hospitalName: String?,
    val fwFurtherHospitalId: String?,
    val furhterPolicy: String?
)
