/*
 * Marker interface with no members, implemented by BookRepository and BookDetailModel.
 */
package app.book.data

interface BookRemoteSource
