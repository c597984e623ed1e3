package app.exam.repository

/**
 * Returns the raw count from countErrors, not a DataResult wrapper.
 */
suspend fun ExamSettingRepository2.getChapterSheetSize(subjectId:Long, difficultId:Long)
        = request{ ExamSettingRepository2.getExamIndexDao(this).countErrors(subjectId, difficultId) }
