package com.zallerel.hdf.home.event

/**
 * 再次点选首页的班课标签时发出，班课页收到后刷新
 */
class ClassesRefreshEvent
