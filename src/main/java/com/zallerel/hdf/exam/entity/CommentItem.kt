package com.zallerel.hdf.exam.entity

/**
 * 对一条评论的回复
 */
class CommentItem(
    val commentCode: String = "",
    val userId: String = "",
    val userName: String? = null,
    val commentContent: String? = null
)
