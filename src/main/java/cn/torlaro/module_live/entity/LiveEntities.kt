/*
 * Response bodies for the live-course API. CourseLiveDetail serves both list items and the detail
 * screen, and CourseLiveDirectory serves both a lesson and the sign-in result. The two page
 * wrappers pair a list with its ResultListPage. Every constructor parameter has a default, so each
 * class also gets a no-argument constructor on the JVM.
 */
package cn.torlaro.module_live.entity

import com.zallerel.module_public.entity.ResultListPage

/** 直播课程（列表项与详情） */
class CourseLiveDetail(
    val id: Long = 0,
    val name: String? = null,
    val title: String? = null,
    val logo: String? = null,
    val logo1: String? = null,
    val logo2: String? = null,
    val currentPrice: Double = 0.0,
    /** 已购买（或免费） */
    val isOk: Boolean = false,
    /** 非 0：暂不可购买 */
    val isSale: Int = 0,
    /** 正在直播的课时 */
    val livingList: List<CourseLiveDirectory>? = null,
    val viewUrl: String? = null,
    val characteristic: String? = null,
    /** 全部课时 */
    val towList: List<CourseLiveDirectory>? = null,
    /** 已结束的课时数 */
    val endCount: Int = 0,
    val lessionnum: Int = 0
)

/** 直播课时；签到的结果也是它（带观看时长） */
class CourseLiveDirectory(
    val towLiveId: Long = 0,
    val towLiveName: String? = null,
    val towLiveBeginTime: String? = null,
    val towLiveEndTime: String? = null,
    private val isFree: Int = 0,
    private val isLookBack: Int = 0,
    /** 1 正在直播，2 未开始，3 回看 */
    val livePlayStatu: Int = 0,
    val roomId: String? = null,
    val liveToken: String = "",
    val ccLiveId: String? = null,
    val ccRecordId: String? = null,
    val watchTime: Long = 0,
    val lastWatchTime: Long = 0
) {
    /**
     * The backing properties are private, so these Int getters are the only read access to isFree
     * and isLookBack.
     */
    fun isFree(): Int = isFree

    fun isLookBack(): Int = isLookBack
}

/** 直播列表的一页 */
class LiveListResult(val liveList: List<CourseLiveDetail>? = null, val page: ResultListPage? = null)

/** 我的直播的一页 */
class MyLiveResult(val liveList: List<CourseLiveDetail>? = null, val page: ResultListPage? = null)
