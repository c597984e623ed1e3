package com.zallerel.hdf.exam.entity

/**
 * 题库同步进度：progress 为百分比
 */
class SyncState(val state: Boolean, val message: String, val progress: Double)
