/*
 * Creates a ProfessionModel and attaches it to the repository. The cast expects attachSource to
 * return that model.
 */
package app.repository

internal class ProfessionModelProvider(private val repository:AgreementRepository) : ()->ProfessionModel{
    override fun invoke(): ProfessionModel {
        val p = ProfessionModel()
        return AgreementRepository.attachSource(repository,p) as ProfessionModel
    }
}
