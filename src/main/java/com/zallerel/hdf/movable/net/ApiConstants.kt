/*
 * Holds the server, image and share addresses and the relative endpoint paths. The paths have no
 * leading slash, so they join BASE_URL, which ends in one, with a single separator. SPIKE_LIST and
 * FIGHT_LIST share one path, as do SPIKE_DETAIL and GRAB_DETAIL.
 */
package com.zallerel.hdf.movable.net

const val BASE_URL = "https://www.school.example/"
/**
 * This has no trailing slash. FightAdapter appends the avatar path straight onto it, so that path
 * has to supply its own separating slash.
 */
const val IMG_URL = "https://static.school.example"
const val SHARE_URL = "https://www.school.example/static/html/Agreement.html"

/**
 * 班级列表
 */
const val CLASSES_LIST = "app/classes/classeslist"

/**
 * 抢购列表
 */
const val SPIKE_LIST = "app/getTeamProductList"

/**
 * 拼团列表
 */
const val FIGHT_LIST = "app/getTeamProductList"

/**
 * 秒抢详情
 */
const val SPIKE_DETAIL = "app/getTeamProductInfoByType"

/**
 * 拼团详情
 */
const val GRAB_DETAIL = "app/getTeamProductInfoByType"

/**
 * 班级详情
 */
const val CLASSES_DETAIL = "app/classes/info"

/**
 * 添加秒抢提醒
 */
const val ADD_MOVABLE_REMIND = "app/validate/createSeckillRemind"

/**
 * 拼团用户列表
 */
const val FIGHT_USER_LIST = "app/queryTeamUserByTeamProductId"

/**
 * 当前用户组团的订单的参加用户
 */
const val CURRENT_FIGHT_USER_LIST = "app/queryTeamUserBySpellOrderNumber"
