/*
 * Reads, clears and saves the chapter menus of a subject in the local Room database. It converts
 * between QuestionMenuResult and the chapter entity with ChapterMapper in both directions. Each
 * call looks up the database through the application instance, which must already be set because
 * it is force-unwrapped with !!.
 */
package app.exam.viewmodel

import app.database.mapper.ChapterMapper
import com.zallerel.hdf.exam.app.ExamApp
import com.zallerel.hdf.exam.database.RoomAppDataBase
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.module_public.arch.BaseVmModel
import exam.data.repository.QuestionMenuDao

class ChapterLocalModel : BaseVmModel(), QuestionMenuDao {

    override suspend fun fetchMenus(subjectId: Long, type: String, userId: Long): List<QuestionMenuResult> {
        // Type "0" means all chapters of the subject regardless of type.
        val data = if (type == "0") {
            RoomAppDataBase.getDatabase(ExamApp.getApplication()!!).getChapterDao().getChapterBySubjectId(subjectId, userId)
        } else {
            RoomAppDataBase.getDatabase(ExamApp.getApplication()!!).getChapterDao().getChapterBySubjectId(
                subjectId,
                type,
                userId = userId
            )
        }
        // If the query gives null, orEmpty turns it into an empty list, so callers always get a
        // list back.
        return data.orEmpty().map {
            ChapterMapper().toQuestionMenuResult(it)
        }
    }

    override suspend fun clearMenus(subjectId: Long) {
        // Only the subject id is passed, so this deletion is not narrowed by user.
        RoomAppDataBase.getDatabase(ExamApp.getApplication()!!).getChapterDao().deleteAllBySubjectId(subjectId)
    }

    override suspend fun saveMenus(list: List<QuestionMenuResult>) {
        RoomAppDataBase.getDatabase(ExamApp.getApplication()!!).getChapterDao().saveAll(
            list.map {
                // Every result is mapped to an entity first, and then the whole list is saved in
                // one saveAll call.
                ChapterMapper().toChapterEntity(it)
            }
        )
    }

}
