/*
 * Declares a suspending profession lookup that may return null, and a subject count.
 */
package exam.data.repository

import com.zallerel.module_public.entity.ProfessionSubjectEntity

interface ProfessionApi {
    suspend fun fetchProfession(): ProfessionSubjectEntity?
    suspend fun countSubjects(subject: Long, total: Long): Int
}
