/*
 * Empty marker interface implemented by both HomeRemoteModel and HomeRepository.
 */
package app.home.data

interface HomeApi
