/*
 * Holds the paths for listing and adding course appraisals, plus the API and image base addresses.
 */
package com.zallerel.hdf.appraise.net

/**
 * 网络地址
 * */
const val APPRAISE_LIST = "app/course/assess/list"

const val ADD_APPRAISE = "app/validate/course/assess/add"

const val BASE_URL = "https://www.edu-platform.example/"

const val IMG_URL = "https://static.edu-platform.example"
