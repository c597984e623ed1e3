package exam.repository

/**
 * 本地数据接口
 */
interface QuestionModelContract {
}
