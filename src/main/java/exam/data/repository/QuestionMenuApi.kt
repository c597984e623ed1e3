/*
 * Declares suspending remote calls that list question menus for a subject and unlock a menu.
 */
package exam.data.repository

import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.module_public.arch.ResultData

interface QuestionMenuApi {
    suspend fun fetchMenuList(subjectId: Long, page: Long, status: String): ResultData<List<QuestionMenuResult>>
    /**
     * Returns ResultData<Any>, so the caller gets no typed payload back.
     */
    suspend fun unlockMenuResult(menuId: Long, time: Long, answer: String): ResultData<Any>
}
