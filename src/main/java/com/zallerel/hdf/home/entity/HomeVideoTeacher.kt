package com.zallerel.hdf.home.entity

/**
 * 课程的老师：picPath 为头像路径
 */
class HomeVideoTeacher(
    val name: String? = null,
    val picPath: String? = null
)
