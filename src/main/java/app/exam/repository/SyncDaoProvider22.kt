/*
 * Builds the ChapterCacheModel behind ExamSettingRepository2.examDao, registered through that
 * repository's setRepository.
 */
package app.exam.repository

import app.exam.viewmodel.ChapterCacheModel

class SyncDaoProvider22(private val repository: ExamSettingRepository2) : () -> ChapterCacheModel {
    override fun invoke(): ChapterCacheModel =
        repository.setRepository(ChapterCacheModel()) as ChapterCacheModel
}
