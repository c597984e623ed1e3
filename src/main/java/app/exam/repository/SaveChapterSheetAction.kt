package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class SaveChapterSheetAction(private val params: SaveChapterSheetCoroutine) {
    suspend operator fun invoke(): DataResult<Long> {
        // The returned result always reports success with an empty message; the sheet id from
        // insertSheet is passed through as is.
        val sheetId = params.repository.api.insertSheet(params.sheet)
        return DataResult<Long>(true, "", sheetId)
    }
}
