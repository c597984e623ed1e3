/*
 * Empty marker interface implemented by both HomeLocalModel and HomeRepository.
 */
package app.home.data

interface HomeDataSource
