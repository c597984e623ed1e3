/*
 * Declares suspending local operations that fetch menus, clear a subject's menus and save a menu
 * list.
 */
package exam.data.repository

import com.zallerel.hdf.exam.entity.QuestionMenuResult

interface QuestionMenuDao {
    suspend fun fetchMenus(subjectId: Long, type: String, pageSize: Long): List<QuestionMenuResult>
    suspend fun clearMenus(subjectId: Long)
    suspend fun saveMenus(menus: List<QuestionMenuResult>)
}
