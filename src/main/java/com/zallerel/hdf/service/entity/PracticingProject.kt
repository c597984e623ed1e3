package com.zallerel.hdf.service.entity

/**
 * 执业认证项目
 */
class PracticingProject(
    val id: String,
    val name: String?
)
