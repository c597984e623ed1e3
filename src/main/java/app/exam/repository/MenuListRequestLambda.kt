package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class MenuListRequestLambda(private val parent: MenuListSuspend) {
    suspend operator fun invoke(): DataResult<*> {
        // Reads its ids from the parent at call time, so it uses the parent's current values.
        val response = getMRemoteModel(parent.repository)
            .fetchMenuList2(parent.examId, parent.classId, parent.subjectId)
        // Only the string "200" counts as success; the data is passed through even on failure.
        return DataResult(response.returnCode == "200", response.returnDesc, response.returnData)
    }
}
