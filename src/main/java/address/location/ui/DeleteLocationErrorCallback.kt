/*
 * Forwards a delete-address error's code and message to the view, and does nothing once the view
 * is gone.
 */
package address.location.ui

class DeleteLocationErrorCallback(private val presenter: LocationPresenterImpl) :
    Function2<String, String, Unit> {
    override fun invoke(code: String, message: String) {
        val view = this.presenter.view
        if (view != null) {
            view.showError(code, message)
        }
    }
}
