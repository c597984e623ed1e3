/*
 * Counts stored mistakes for the parent's course and chapter and returns the count as a result,
 * without the request wrapper.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class ClearCacheChapterResultRequest(private val parent: ClearCacheChapterRequest) {

    suspend operator fun invoke(): DataResult<Int> {
        val countMistakes = parent.repository.examDao.countMistakes(parent.courseId, parent.chapterId)
        // Success means at least one mistake exists, so a count of 0 gives success false with data
        // 0.
        return DataResult(countMistakes > 0,"",countMistakes)
    }

}
