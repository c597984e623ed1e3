/*
 * Creates an AgreementRemoteModel and attaches it to the repository. The cast throws if
 * attachSource returns another type.
 */
package app.repository

internal class AgreementModelProvider(private val repository:AgreementRepository) : ()-> AgreementRemoteModel{
    override fun invoke(): AgreementRemoteModel {
        val model = AgreementRemoteModel()
        return AgreementRepository.attachSource(repository,model) as AgreementRemoteModel
    }
}
