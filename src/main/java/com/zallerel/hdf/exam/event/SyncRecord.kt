package com.zallerel.hdf.exam.event

/**
 * 同步记录：syncType 0 为题库版本（version 取版本文件的 timestr），1 为答题记录
 */
class SyncRecord(val subjectId: Long, val userId: Long, val syncTime: Long, val syncType: Int, val version: Long)
