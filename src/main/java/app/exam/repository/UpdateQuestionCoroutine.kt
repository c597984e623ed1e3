/*
 * Inserts questions under questionListId through the sync DAO, then reports success with a fixed
 * message and the ids insertQuestions returns.
 */
package app.exam.repository
import com.zallerel.hdf.exam.entity.Question

import com.zallerel.module_public.arch.DataResult

suspend fun ExamSyncRepository.updateQuestion(tbQuestionList: List<Question>,questionListId:Int)=
    request {
        ExamSyncRepository.syncDaoOf(this).run {
            val ids = insertQuestions(tbQuestionList,questionListId)
            DataResult(true,"修改成功",ids)
        }

    }
