/*
 * Reads and writes error-rule configuration rows in t_question_error_rule_config, selected by
 * subjectId and userId.
 */
package com.zallerel.hdf.exam.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity

@Dao
abstract class ExamConfigDao {

    /**
     * Returns null when the user has no rule for that subject.
     */
    @Query("SELECT * FROM t_question_error_rule_config WHERE subjectId=:subjectId AND userId=:userId")
    abstract fun getRule(subjectId:Long,userId:Long): ErrorRuleEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun setRule(errorRule:ErrorRuleEntity):Long
}
