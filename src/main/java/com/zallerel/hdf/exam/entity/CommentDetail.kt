package com.zallerel.hdf.exam.entity

/**
 * 题目的一条评论，replyList 为对它的回复
 */
class CommentDetail(
    val commentCode: String = "",
    val questionId: String = "",
    val userId: String = "",
    val userName: String? = null,
    val commentContent: String? = null,
    val replyList: List<CommentItem>? = null
)
