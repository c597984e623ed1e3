/*
 * Declares no members; AgreementRemoteModel and AgreementRepository implement it.
 */
package app.repository

internal interface AgreementApi {
}
