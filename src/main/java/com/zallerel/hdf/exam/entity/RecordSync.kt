package com.zallerel.hdf.exam.entity

/**
 * 答题记录同步进度：code 为 check / process / normal / finish / error，progress 为百分比
 */
class RecordSync(val message: String, val code: String, val progress: Int)
