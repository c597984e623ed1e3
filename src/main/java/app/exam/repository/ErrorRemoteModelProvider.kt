/*
 * Each invocation creates an ErrorRepository and returns it as registered by the owner's
 * setRepository.
 */
package app.exam.repository

import app.exam.viewmodel.ErrorRepository

class ErrorRemoteModelProvider(private val owner: ErrorRuleRepository) : () -> ErrorRepository {
  override fun invoke(): ErrorRepository {
    return owner.setRepository(ErrorRepository())
  }
}
