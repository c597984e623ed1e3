/*
 * Counts collect rows in examDao between outer's fromId and toId, and reports success only when
 * that count is positive.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class ChapterSheetSizeLambda(val outer: GetChapterSheetSizeCoroutine) {

    suspend operator fun invoke(): DataResult<Int?> {
        val count = outer.repository.examDao.countCollects(outer.fromId, outer.toId)
        return DataResult(count > 0, "", count)
    }
}
