/*
 * Room row for one chapter in the t_question_chapter table. Chapters form a tree through
 * chapterParentId, and both the id and the parent columns are indexed for lookups. The three
 * @Ignore fields are filled in memory after a read and are never stored.
 */
package com.zallerel.hdf.exam.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 章节表：顶级章节 chapterParentId 为 0
 */
@Entity(
    tableName = "t_question_chapter",
    indices = [Index("chapter_id"), Index("chapterParentId")]
)
class ChapterEntity(
    @PrimaryKey @ColumnInfo(name = "chapter_id") var id: Long,
    @ColumnInfo(name = "chapterParentId") var parentId: Long,
    var name: String,
    var subjectId: Long,
    var type: String,
    var qstNum: Int,
    var state: Int,
    var isView: String,
    var viewWay: String,
    var level: Int,
    var mpackage: String,
    var sort: Int
) {
    @Ignore
    var childrenPointList: List<ChapterEntity>? = null

    @Ignore
    var answerNumStr: String? = null

    @Ignore
    var answerNum: Int = 0
}
