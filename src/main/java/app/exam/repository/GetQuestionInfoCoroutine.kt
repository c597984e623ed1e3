package app.exam.repository

/**
 * Reads the paper's questions from the local index source through the repository's request
 * wrapper.
 */
suspend fun ExamAnswerRepository.getQuestionInfo(paperId:Long,paperType:Int)
        = request{
    ExamAnswerRepository.indexSourceOf(this).findOnePaperQuestionBy(paperId,paperType)
}
