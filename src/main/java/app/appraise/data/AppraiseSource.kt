package app.appraise.data

/**
 * Des:评价相关数据处理
 */
interface AppraiseSource {
}
