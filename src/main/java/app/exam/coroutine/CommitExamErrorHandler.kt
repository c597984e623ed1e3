/*
 * Reports a failure from the launched submit step as an error through the parent's view model.
 */
package app.exam.coroutine

// 从CommitExamCoroutine提取的子协程
internal class CommitExamErrorHandler(
    private val parent: CommitExamCoroutine
) {

    suspend operator fun invoke(code: String, message: String) {
        parent.viewModel.uiStateResource.showError(code, message)
    }
}
