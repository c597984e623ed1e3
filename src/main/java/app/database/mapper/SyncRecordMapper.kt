/*
 * Copies the five sync fields (subjectId, userId, syncTime, syncType, version) one-to-one between
 * the SyncRecord event and its database entity, with no defaults or conversion, so both directions
 * give back the same values.
 */
package app.database.mapper

import com.zallerel.hdf.exam.database.entity.SyncRecordEntity
import com.zallerel.hdf.exam.event.SyncRecord

class SyncRecordMapper {

    fun toSyncRecordEntity(syncRecord: SyncRecord): SyncRecordEntity {
        return SyncRecordEntity(
                subjectId = syncRecord.subjectId,
                userId = syncRecord.userId,
                syncTime = syncRecord.syncTime,
                syncType = syncRecord.syncType,
                version = syncRecord.version
        )
    }

    fun toSyncRecord(syncRecordEntity: SyncRecordEntity): SyncRecord {
        return SyncRecord(
                subjectId = syncRecordEntity.subjectId,
                userId = syncRecordEntity.userId,
                syncTime = syncRecordEntity.syncTime,
                syncType = syncRecordEntity.syncType,
                version = syncRecordEntity.version
        )
    }

}
