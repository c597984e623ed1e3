/*
 * Marker interface with no members, implemented by BookRepository and BookModel.
 */
package app.book.data

interface BookDataSource
