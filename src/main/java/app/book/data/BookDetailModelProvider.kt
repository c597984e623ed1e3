/*
 * Lazy factory that builds a BookDetailModel and binds it to the given repository. The cast only
 * works if bindSource returns a BookDetailModel.
 */
package app.book.data

class BookDetailModelProvider(private val repository: BookRepository) : () -> BookDetailModel {

    override fun invoke(): BookDetailModel {
        return repository.bindSource(BookDetailModel()) as BookDetailModel
    }
}
