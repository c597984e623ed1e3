package exam.repository

/**
 * 网络数据接口
 */
interface ExamNetworkContract {

}
