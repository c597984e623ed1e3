/*
 * Writes sync records, replacing any row that clashes on a key, and reads them back by subject:
 * syncType 0 is matched by subject alone, and syncType 1 by subject and user.
 */
package com.zallerel.hdf.exam.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zallerel.hdf.exam.database.entity.SyncRecordEntity

@Dao
abstract class SyncRecordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addRecord(recordEntity: SyncRecordEntity): Long

    @Query("SELECT * FROM t_question_sync_record WHERE subjectId=:subjectId AND syncType=0")
    abstract fun getLastQuestionRecord(subjectId: Long): SyncRecordEntity?

    @Query("SELECT * FROM t_question_sync_record WHERE subjectId=:subjectId AND userId=:userId AND syncType=1")
    abstract fun getLastRecord(subjectId: Long, userId: Long): SyncRecordEntity?

}
