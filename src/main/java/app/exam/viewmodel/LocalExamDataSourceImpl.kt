/*
 * Implements QuestionLocalDao over the Room database returned by
 * RoomAppDataBase.getDatabase(ExamApp.application!!), so ExamApp.application must be set before
 * any call or the !! throws NullPointerException. Every method fetches the database, picks one DAO
 * (error, collect, question sheet, mistakes, sync or question) and makes a single call on it.
 * Reads convert database rows to domain types with the mapper classes, and writes convert domain
 * types to entities before saving. The unSync flag on the three load methods chooses between an
 * unsynced-only query and the wider one. The map lambdas build a new mapper instance for each
 * element.
 */
package app.exam.viewmodel

import app.database.mapper.QuestionAnswerSheetMapper
import app.database.mapper.QuestionCollectMapper
import app.database.mapper.QuestionErrorMapper
import app.database.mapper.QuestionMapper
import app.database.mapper.SyncRecordMapper
import exam.data.repository.QuestionLocalDao
import com.zallerel.hdf.exam.app.ExamApp
import com.zallerel.hdf.exam.database.RoomAppDataBase
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionCollect
import com.zallerel.hdf.exam.entity.QuestionError
import com.zallerel.hdf.exam.event.SyncRecord
import com.zallerel.module_public.arch.BaseVmModel

class LocalExamDataSourceImpl:BaseVmModel(),QuestionLocalDao {

    /**
     * With unSync true the rows come from getErrorListUnSync, and otherwise from getErrorList.
     * Each row is mapped on its own, so an empty query result gives an empty list.
     */
    override suspend fun loadQuestionErrors(subjectId: Long,userId:Long,unSync:Boolean): List<QuestionError> {
            if (unSync){
                 return RoomAppDataBase.getDatabase(ExamApp.application!!).getErrorDao().getErrorListUnSync(subjectId,userId).map { QuestionErrorMapper().toQuestionError(it) }
            }else{
                 return RoomAppDataBase.getDatabase(ExamApp.application!!).getErrorDao().getErrorList(subjectId,userId).map { QuestionErrorMapper().toQuestionError(it) }
            }
    }

    /**
     * The mapped rows are copied into a new ArrayList so that the declared MutableList return type
     * is met. Which DAO query runs depends on unSync, as in loadQuestionErrors.
     */
    override suspend fun loadCollects(subjectId: Long,userId: Long,unSync:Boolean): MutableList<QuestionCollect> {
        val list = arrayListOf<QuestionCollect>()
        if (unSync){
          list.addAll(RoomAppDataBase.getDatabase(ExamApp.application!!).getCollectDao().getCollectListUnSync(subjectId,userId).map { QuestionCollectMapper().toQuestionCollect(it) })
        }else{
          list.addAll(RoomAppDataBase.getDatabase(ExamApp.application!!).getCollectDao().getCollectList(subjectId,userId).map { QuestionCollectMapper().toQuestionCollect(it) })
        }
        return list
    }


    /**
     * The result is nullable because both DAO calls are followed by ?.map, so a null from the DAO
     * is returned as null, not as an empty list. With unSync false the rows come from
     * getChapterUnFinishAndSyncSheetList.
     */
    override suspend fun loadAnswerSheets(subjectId: Long,userId: Long,unSync:Boolean): List<QuestionAnswerSheet>? {
        if (unSync){
            return RoomAppDataBase.getDatabase(ExamApp.application!!).getQuestionSheetDao().getChapterUnSyncSheetList(subjectId,userId)?.map { QuestionAnswerSheetMapper().toQuestionAnswerSheet(it) }
        }else{
            return RoomAppDataBase.getDatabase(ExamApp.application!!).getQuestionSheetDao().getChapterUnFinishAndSyncSheetList(subjectId,userId)?.map { QuestionAnswerSheetMapper().toQuestionAnswerSheet(it) }
        }
    }


    /**
     * Each QuestionCollect is mapped to an entity before the whole list goes to saveCollectList in
     * one call.
     */
    override suspend fun insertCollects(collects: List<QuestionCollect>) =
        RoomAppDataBase.getDatabase(ExamApp.application!!).getCollectDao().saveCollectList(collects.map { QuestionCollectMapper().toQuestionCollectEntity(it) })

    /**
     * Returns the mistakes DAO's getErrorDeleteList rows as they come, with no mapper applied.
     */
    override suspend fun loadPendingDeletes(subjectId: Long,userId: Long) =
        RoomAppDataBase.getDatabase(ExamApp.application!!).getMistakesDao().getErrorDeleteList(subjectId,userId)


    /**
     * Mapped entities go to the error DAO's saveErrorListReplace.
     */
    override suspend fun insertQuestionErrors(errors: List<QuestionError>) =
        RoomAppDataBase.getDatabase(ExamApp.application!!).getErrorDao().saveErrorListReplace(errors.map { QuestionErrorMapper().toQuestionErrorEntity(it) })



    /**
     * Passes subjectId and userId to the error DAO's deleteError and returns whatever that call
     * returns.
     */
    override suspend fun countUnsynced(subjectId: Long,userId: Long) =
        RoomAppDataBase.getDatabase(ExamApp.application!!).getErrorDao().deleteError(subjectId,userId)

    /**
     * Passes subjectId and userId to the collect DAO's deleteCollect and returns its result.
     */
    override suspend fun countDeleted(subjectId: Long,userId: Long) =
        RoomAppDataBase.getDatabase(ExamApp.application!!).getCollectDao().deleteCollect(subjectId,userId)

    /**
     * Reads getLastRecord for this subject and user, and a null row stays null instead of reaching
     * the mapper.
     */
    override suspend fun loadSyncRecordByType(subjectId: Long,userId: Long): SyncRecord? =
        RoomAppDataBase.getDatabase(ExamApp.application!!).getSyncDao().getLastRecord(subjectId,userId)?.let { SyncRecordMapper().toSyncRecord(it) }

    /**
     * Returns the mistakes DAO's getCollectDeleteList rows without mapping.
     */
    override suspend fun loadDeletedMistakes(subjectId: Long,userId: Long) =
        RoomAppDataBase.getDatabase(ExamApp.application!!).getMistakesDao().getCollectDeleteList(subjectId,userId)

    /**
     * Delegates to the mistakes DAO's cleanAll for this subject and user.
     */
    override suspend fun countPendingDeletes(subjectId: Long,userId: Long)=
        RoomAppDataBase.getDatabase(ExamApp.application!!).getMistakesDao().cleanAll(subjectId,userId)


    /**
     * Hands the ids to the error DAO's deleteErrorById, scoped by subjectId and userId.
     */
    override suspend fun countByIds(subjectId: Long,userId: Long, ids: List<Long>)=
        RoomAppDataBase.getDatabase(ExamApp.application!!).getErrorDao().deleteErrorById(subjectId,userId,ids)


    /**
     * Hands the ids to the collect DAO's deleteCollectById, scoped by subjectId and userId.
     */
    override suspend fun removeQuestionsByIds(subjectId: Long,userId: Long, ids: List<Long>)=
        RoomAppDataBase.getDatabase(ExamApp.application!!).getCollectDao().deleteCollectById(subjectId,userId,ids)


    /**
     * Maps every sheet to an entity and saves the list through saveSheetListAll.
     */
    override suspend fun insertAnswerSheets(sheets: List<QuestionAnswerSheet>) = RoomAppDataBase.getDatabase(ExamApp.application!!).getQuestionSheetDao().saveSheetListAll(sheets.map { QuestionAnswerSheetMapper().toQuestionAnswerSheetEntity(it)})

    /**
     * Converts the record with SyncRecordMapper and passes it to addRecord.
     */
    override suspend fun insertSyncRecord(record: SyncRecord)=RoomAppDataBase.getDatabase(ExamApp.application!!).getSyncDao().addRecord(SyncRecordMapper().toSyncRecordEntity(record))


    /**
     * Passes ids and type straight to the question DAO's deleteQuestions, with no mapping.
     */
    override suspend fun deleteQuestions2(ids: List<Long>, type: Int) = RoomAppDataBase.getDatabase(ExamApp.application!!).getQuestionDao().deleteQuestions(ids,type)


    /**
     * Maps the questions to entities and passes them with type to saveAllOrChild.
     */
    override suspend fun insertQuestions(questions: List<Question>, type: Int)=RoomAppDataBase.getDatabase(ExamApp.application!!).getQuestionDao().saveAllOrChild(questions.map { QuestionMapper().toQuestionEntity(it)},type)


    /**
     * Keyed on subjectId alone through getLastQuestionRecord, unlike loadSyncRecordByType, which
     * also filters by userId. A null row returns null.
     */
    override suspend fun loadSyncRecord(subjectId: Long): SyncRecord?=RoomAppDataBase.getDatabase(ExamApp.application!!).getSyncDao().getLastQuestionRecord(subjectId)?.let { SyncRecordMapper().toSyncRecord(it) }
}
