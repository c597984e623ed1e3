package live.api

import com.zallerel.module_public.net.TokenHttpInterceptor
import m.E
import q.J
import q.a.a.h_2
import q.b.a.a_2
import java.util.concurrent.TimeUnit

object RetrofitProvider{


    /**
     * Synchronized lazy so concurrent first callers get the same single service instance.
     */
    val serviceLazy:Lazy<ApiService2> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ApiServiceHolder)

    val service:ApiService2
        get() {
            return serviceLazy.value
        }

    fun createService():ApiService2{


        val clientBuilder  = E.a_2()
        // Every request passes through the token interceptor before being sent.
        clientBuilder.b(TokenHttpInterceptor())
        clientBuilder.b(cn.torlaro.module_network.BackendInterceptor())
        // Three-minute and five-minute timeouts allow slow requests to complete.
        clientBuilder.b(3, TimeUnit.MINUTES)
        clientBuilder.c(5, TimeUnit.MINUTES)
        val  okHttpClient = clientBuilder.a()


        val  builder = J.a_2()
        builder.a("https://www.api-server.example/")
        builder.a(a_2.a())
        builder.a(h_2.a())
        builder.a(okHttpClient)
        var retrofit:J = builder.a()
        // The first result is discarded; only the second created service is returned.
        retrofit.a(ApiService2::class.java)
        return retrofit.a(ApiService2::class.java)
    }
}
