/*
 * Holds server endpoint paths and two absolute base addresses as compile-time constants, so every
 * caller uses the same spelling of each route.
 */
package cn.torlaro.module_video_hw.config

object VideoUrlConstants {
    /**
     * Paths carry no leading slash while BASE_URL ends in one, so BASE_URL + COURSE_DETAIL joins
     * with exactly one separator.
     */
    const val COURSE_DETAIL = "app/course/info.json"
    const val LOGIN = "app/login.json"
    const val COURSE_COLLECT = "app/collection/add.json"
    const val DELETE_COURSE_COLLECT = "app/collection/del.json"
    const val MY_COLLECT_LIST = "app/validate/collection/list.json"
    /**
     * Unlike most entries, this path and UPDATE_WATCHTIME have no .json suffix, so the exact text
     * must be kept.
     */
    const val PLAY_HISTORY = "app/validate/study/liveRecords"
    const val DELETE_COURSE_PLAYHISTORY = "app/studyHistory/del.json"
    const val UPDATE_WATCHTIME = "app/validate/course/newupdateWatchTime"
    const val COURSE_COLLECT_CANCEL = "app/collection/cleanFavorites.json"
    const val MY_LIVE_LIST = "app/validate/live/user.json"
    const val MY_BUY_COURSE = "app/validate/buy/courses.json"
    const val SEARCH = "app/search/result.json"
    const val VIDEO_VERIFY_VALIDATE = "app/validate/check/kpoint.json"
    const val VIDEO_VERIFY = "app/check/kpoint.json"
    const val TAG_LIST = "app/subject/list.json"
    const val COLLECTION_CLEAN = "app/collection/clean.json"
    const val COURSE_LIST = "app/course/list.json"
    const val PLAYHISTORY_CLEAN = "app/studyHistory/clean.json"
    /**
     * This address has no trailing slash, unlike BASE_URL, so appended paths need their own
     * separator.
     */
    const val IMAGE_NET = "https://static.videocourses.example"
    const val BASE_URL = "https://www.videocourses.example/"
}
