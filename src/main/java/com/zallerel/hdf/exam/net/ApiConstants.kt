/*
 * Holds the server base addresses and the endpoint paths for the exam app's HTTP calls, plus a few
 * app-wide keys and the success code. Most endpoint values are relative paths with no leading
 * slash, so they can follow BASE_URL or BASE_URL_PAY, which both end in a slash. WECHAT_PAY and
 * ALIPAY are full URLs instead.
 */
package com.zallerel.hdf.exam.net

/**
 * Main API host. The trailing slash lets the relative paths below be appended as they are.
 */
const val BASE_URL = "https://tiku.examsite.example/"

/**
 * Separate host with the same trailing slash; the payment full URLs below start with it.
 */
const val BASE_URL_PAY = "https://www.examsite.example/"

/**
 * Full page address, not a path to be joined to a base URL.
 */
const val SHARE_URL =   "https://www.examsite.example/static/html/ShareExam.html"

/**
 * Kept as a string, so result codes must be compared as text, not as the number 200.
 */
const val RESULT_SUCCESS = "200"

const val DB_P = "<DB_PASSWORD>"

const val WECHAT_APPID = "<WECHAT_APP_ID>"

/**
 * Unlike the two base URLs, this has no trailing slash, so anything appended to it must start with
 * one.
 */
const val IMG_URL = "https://static.examsite.example"

/**
 * banner 图
 */
const val EXAM_BANNER = "app/getWebsiteImageBanner"

/**
 * 考试科目 知识点 列表
 */
const val EXAM_LIST = "app/queryPointListBySubjectId"

/**
 * 知识点 题目 列表
 */
const val EXAM_QUESTION_LIST = "app/validate/getQuestionByPointId"

/**
 * 综合题 列表
 */
const val EXAM_QUESTION_COMPLEX_LIST = "app/validate/getZongheQuestionByPointId"

/**
 * 模拟考试 列表
 */
const val EXAM_MOCK_PAPER_LIST = "app/validate/getMoniList"

/**
 * 删除模拟试卷
 */
const val DELETE_MOCK_PAPER = "app/validate/deleteMoni"

/**
 * 模拟考试 题 列表
 */
const val EXAM_MOCK_QUESTION_LIST = "app/validate/getMoniQuestion"

/**
 * 提交答案
 */
const val ERROR_REDO_COMMIT = "app/validate/ctczResultSubmit"

/**
 * 反馈问题
 */
const val FEEDBACK_QUESTION = "app/validate/addQuestErrorCheck"

/**
 * 收藏列表查询
 */
const val FAVORITE_QUESTION_LIST = "app/validate/favoriteQuestion"

/**
 * 添加收藏
 */
const val ADD_FAVORITE = "app/validate/toFavorite"

/**
 * 取消收藏
 */
const val REMOVE_FAVORITE = "app/validate/notFavorite"

/**
 * 错题重练
 */
const val EXAM_ERROR_REDO = "app/validate/ctczQuestionQuery"

/**
 * 知识点解锁
 */
const val UN_LOCK_MENU = "app/validate/addExamPointUserShare"

/**
 * 微信支付
 */
const val WECHAT_PAY = "https://www.examsite.example/app/validate/order/getWXPrepayCode.json"

/**
 *支付宝支付
 */
const val ALIPAY = "https://www.examsite.example/zfb/pay/app/validate/order/getAliPrepayCode"

/**
 * 支付结果查询
 */
const val PAYMENT_DETECTION = "app/validate/order/payment.json"

/**
 *评论题目
 */
const val COMMENT = "app/validate/questionCommentSave.do"

/**
 * 获得该评论的所有回复
 */
const val COMMENT_DETAILT = "app/validate/questionCommentSelectByCommentCode.do"

/**
 * 获得某一道题的所有评论
 */
const val QUESTION_COMMENT_LIST = "app/validate/questionCommentSelect.do"

/**
 * 提交章节练习结果
 */
const val CHAPTER_COMMIT = "app/validate/zjlxResultSubmit"

/**
 * 创建试卷
 */
const val CREATE_MOCK_PAPER = "app/answer/addYishiMoniQuestion"

/**
 * 创建技能题目
 */
const val CREATE_SKILL_MOCK_PAPER = "app/answer/addDSZMoniQuestion"


/**
 * Submits answers for a mock paper.
 */
const val MOCK_COMMIT = "app/validate/moniQuestionAnswerSubmit"


/**
 * Relative order-creation path, unlike the two full payment URLs above.
 */
const val CREATE_ORDER = "app/validate/create/pay/examorder"

/**
 * Submits answers for comprehensive questions.
 */
const val COMPLEX_ANSWER_COMMIT = "app/validate/zongheQuestionAnswerSubmit"
