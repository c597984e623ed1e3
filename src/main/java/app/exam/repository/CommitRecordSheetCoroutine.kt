package app.exam.repository

class CommitRecordSheetCoroutine(
    private val t: ExamSyncRepository,
    private val all: MutableList<OssDetailVo>,
) {
    /**
     * 提交本地保存的答题记录
     */
    suspend fun commitRecordSheetList() = t.request {
        // The saved value holds the user id before the first "&"; the part after it is not used
        // here.
        val subInfo = ExamInfo.loadUserAndSubjectIDs(AppContext.instance)
        // Throws NumberFormatException if the part before "&" is empty or not a number, for
        // example "abc&12".
        val userId = subInfo.split("&".toRegex()).toTypedArray()[0].toLong()
        return@request t.getExamApi().pushExamRecordList(userId, all)
    }
}
