/*
 * Lazy factory that creates a BookModel, binds it to the given repository and casts the result.
 */
package app.book.data

class BookModelProvider(private val repository: BookRepository) : () -> BookModel {

    override fun invoke(): BookModel {
        return repository.bindSource(BookModel()) as BookModel
    }
}
