/*
 * Relative request paths for home banners, books, live and video courses, notices, articles and
 * messages, meant to be joined to BASE_URL, which ends in a slash.
 */
package com.zallerel.hdf.home.net

const val BASE_URL = "https://www.edu-portal.example/"

//首页横幅（中间轮播图与直播横幅）
const val HOME_BANNER = "app/getIndexBanner"

//资讯页轮播图
const val NEWS_BANNER = "app/getNewsBanner"

//首页图书
const val HOME_BOOK = "app/getIndexBookList"

//首页直播课程
const val HOME_LIVE = "app/getIndexLiveList"

//首页视频课程
const val HOME_VIDEO = "app/getIndexVideoList"

//正在直播
const val HOME_LIVING = "app/getLivingList"

//首页通知
const val HOME_NOTIFY = "app/getIndexNotice"

//资讯文章（分页，按标签）
const val NEWS_LIST = "app/getArticleList"

//消息列表（分页）
const val MESSAGE_LIST = "app/validate/user/getMessageList"

//消息设为已读
const val MESSAGE_VIEWED = "app/validate/user/setMessageViewed"
