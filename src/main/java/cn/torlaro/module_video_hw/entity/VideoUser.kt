/*
 * Holds the user model cached by the video module and the login reply that wraps it; both are
 * plain data holders with no behaviour.
 */
package cn.torlaro.module_video_hw.entity

/**
 * 视频模块本地缓存的用户（VideoLocalCache）
 */
data class VideoUser(
    val id: Int,
    val nickname: String?,
    val email: String?,
    val emailIsavalible: Int,
    val mobile: String?,
    val mobileIsavalible: Int,
    val customerUrl: String?,
    val isavalible: Int,
    val customerkey: String?,
    val createdate: String?,
    val userip: String?,
    val userType: Int,
    val expenses: Int,
    val bounsPoints: Int,
    val isCreate: Int
)

/**
 * The login reply keeps flags and times at the top level and nests the full user in user, which is
 * non-null.
 */
data class LoginResult(
    val isSaleUser: Boolean,
    val id: Int,
    val nickname: String?,
    val memTime: String?,
    val lastLoginTime: String?,
    val user: VideoUser
)
