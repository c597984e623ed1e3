package app.exam.repository

/**
 * Runs the error-list update inside request, so failures come back as its result, not as a thrown
 * call.
 */
suspend fun ExamAnswerRepository.UpdateErrorListCoroutine(
    updateList: List<ErrorPoint>
) = request { UpdateErrorListInnerScope(updateList) }
