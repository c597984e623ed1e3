/*
 * Serves as the lazy initializer for RetrofitProvider.serviceLazy; each call builds a brand-new
 * service.
 */
package live.api

object ApiServiceHolder : ()->ApiService2{

    override fun invoke(): ApiService2 {
        return RetrofitProvider.createService()
    }

}
