package com.zallerel.hdf.exam.entity

/**
 * 云端最近一次同步：timestr 为版本，mobileFlag / mobileImel 为同步的设备
 */
class SyncInfo(var timestr: String? = null, var mobileFlag: String? = null, var mobileImel: String? = null)
