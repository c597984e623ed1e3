package com.zallerel.hdf.exam.entity

/**
 * 一个题库版本文件：fileName 为下载路径，timestr 为版本
 */
class ExamVersion(var fileName: String = "", var timestr: Long = 0)
