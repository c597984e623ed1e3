/*
 * Declares suspending remote calls that fetch and upload error rows, collects, answer sheets,
 * delete records and sync info for one subject and user. It also reports the syncing device and
 * checks question versions. Every method returns ResultData.
 */
package exam.data.repository

import com.zallerel.hdf.exam.database.entity.MistakesDeleteEntity
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionCollect
import com.zallerel.hdf.exam.entity.QuestionError
import com.zallerel.hdf.exam.entity.QuestionVersionSync
import com.zallerel.hdf.exam.entity.SyncInfo
import com.zallerel.module_public.arch.ResultData

interface QuestionSyncApi {
    /**
     * Returns a non-null list inside ResultData, while QuestionDataApi's error calls wrap their
     * own results in DataResult.
     */
    suspend fun fetchQuestionErrors(subjectId: Long, userId: Long): ResultData<List<QuestionError>>
    /**
     * Sends the id list to delete and the error rows to add together; isDel tells the service
     * whether the ids are deleted.
     */
    suspend fun uploadQuestionErrors(subjectId: Long, userId: Long, deleArray: List<Long>, addArray: List<QuestionError>, isDel: Boolean): ResultData<String>
    /**
     * Reports this device as the last one to sync.
     */
    suspend fun uploadAnswer(userId: Long, mobileFlag: String, mobileImel: String, subjectId: Long): ResultData<String>
    /**
     * Sends all sheets in one call.
     */
    suspend fun uploadAnswerSheets(sheets: List<QuestionAnswerSheet>): ResultData<String>
    /**
     * Uses the same delete-list and add-list shape as uploadQuestionErrors, but the added rows are
     * collects.
     */
    suspend fun uploadCollects(subjectId: Long, userId: Long, deleArray: List<Long>, addArray: List<QuestionCollect>, isDel: Boolean): ResultData<String>
    suspend fun fetchDeletedMistakes(subjectId: Long, userId: Long): ResultData<List<MistakesDeleteEntity>>
    suspend fun fetchSyncInfo(subjectId: Long, userId: Long): ResultData<SyncInfo>
    suspend fun fetchAnswerSheets(subjectId: Long, userId: Long): ResultData<List<QuestionAnswerSheet>>
    /**
     * The version comes first, before the user id and subject id.
     */
    suspend fun syncQuestion(version: Long, userId: Long, subjectId: Long): ResultData<QuestionVersionSync>
    suspend fun fetchCollects(subjectId: Long, userId: Long): ResultData<List<QuestionCollect>>
}
