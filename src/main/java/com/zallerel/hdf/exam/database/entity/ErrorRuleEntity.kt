/*
 * Keyed by subjectId, userId and id; id defaults to 0, so unset rows share a key.
 */
package com.zallerel.hdf.exam.database.entity

import androidx.room.Entity

/**
 * 错题移出规则：答对 num 次后移出错题集
 */
@Entity(tableName = "t_question_error_rule_config", primaryKeys = ["subjectId", "userId", "id"])
class ErrorRuleEntity(var num: Int, var subjectId: Long, var userId: Long) {
    var id: Long = 0
}
