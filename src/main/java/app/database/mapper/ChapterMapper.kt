/*
 * Converts chapter rows to menu results and back, walking the childrenPointList tree recursively
 * so each nested child is converted by the same method. A null child list stays null in both
 * directions, while an empty one stays empty.
 */
package app.database.mapper

import com.zallerel.hdf.exam.database.entity.ChapterEntity
import com.zallerel.hdf.exam.entity.QuestionMenuResult

class ChapterMapper {

    fun toQuestionMenuResult(chapterEntity: ChapterEntity): QuestionMenuResult {
        // Copies each field by name; the one positional null fills the constructor slot that
        // follows sort, so that value is never carried over from the entity.
        return QuestionMenuResult(
                id = chapterEntity.id,
                parentId = chapterEntity.parentId,
                name = chapterEntity.name,
                subjectId = chapterEntity.subjectId,
                type = chapterEntity.type,
                qstNum = chapterEntity.qstNum,
                state = chapterEntity.state,
                isView = chapterEntity.isView,
                viewWay = chapterEntity.viewWay,
                level = chapterEntity.level,
                mpackage = chapterEntity.mpackage,
                sort = chapterEntity.sort,
                null,
                answerNumStr = chapterEntity.answerNumStr,
                answerNum = chapterEntity.answerNum,
                childrenPointList = chapterEntity.childrenPointList?.map {
                    toQuestionMenuResult(it)
                }
        )
    }

    fun toChapterEntity(questionMenuResult: QuestionMenuResult): ChapterEntity {
        return ChapterEntity(
                id = questionMenuResult.id,
                parentId = questionMenuResult.parentId,
                name = questionMenuResult.name,
                subjectId = questionMenuResult.subjectId,
                type = questionMenuResult.type,
                qstNum = questionMenuResult.qstNum,
                state = questionMenuResult.state,
                isView = questionMenuResult.isView,
                viewWay = questionMenuResult.viewWay,
                level = questionMenuResult.level,
                mpackage = questionMenuResult.mpackage,
                sort = questionMenuResult.sort).apply {
            // The children are set after construction because the entity takes them as a property,
            // not a constructor parameter; apply returns the entity itself.
            childrenPointList = questionMenuResult.childrenPointList?.map {
                toChapterEntity(it)
            }
        }

    }

}
