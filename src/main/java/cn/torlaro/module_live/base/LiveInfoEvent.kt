package cn.torlaro.module_live.base

/** 详情页加载到的直播课程，发给详情页签 */
class LiveInfoEvent<T>(val videoDetail: T?)
