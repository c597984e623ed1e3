/*
 * Implements the (code, message) error-callback type and takes no action.
 */
package app.exam.coroutine

class FeedbackErrorHandler : (String, String) -> Unit {

  override fun invoke(code: String, message: String) {

  }
}
