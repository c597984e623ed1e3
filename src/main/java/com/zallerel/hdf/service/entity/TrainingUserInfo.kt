package com.zallerel.hdf.service.entity

/**
 * 规培报名填写的个人信息：userId 为身份证号，hospitalId 为所选定点医院
 */
class TrainingUserInfo(
    val userName: String,
    val userId: String,
    val userSex: String,
    val phone: String,
    val email: String,
    val qq: String,
    val professionId: String,
    val hospitalId: String
)
