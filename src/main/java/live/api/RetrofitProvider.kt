/*
 * Builds the Retrofit client for ApiService2 and keeps one shared instance behind a lazy property.
 */
package live.api

import com.zallerel.module_public.net.TokenHttpInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitProvider{


    /**
     * SYNCHRONIZED means that, if several threads hit the first access at once, createService
     * still runs only once.
     */
    val serviceLazy:Lazy<ApiService2> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ApiServiceHolder)

    /**
     * Use this property to get the cached instance; calling createService directly builds a new
     * client every time.
     */
    val service:ApiService2
        get() {
            return serviceLazy.value
        }

    fun createService():ApiService2{


        val clientBuilder  = OkHttpClient.Builder()
        // OkHttp runs application interceptors in the order they are added, so the token
        // interceptor sees each request before BackendInterceptor does.
        clientBuilder.addInterceptor(TokenHttpInterceptor())
        clientBuilder.addInterceptor(cn.torlaro.module_network.BackendInterceptor())
        // With a 3-minute connect timeout and a 5-minute read timeout, a stalled call can take
        // minutes to fail.
        clientBuilder.connectTimeout(3, TimeUnit.MINUTES)
        clientBuilder.readTimeout(5, TimeUnit.MINUTES)
        val  okHttpClient = clientBuilder.build()


        val  builder = Retrofit.Builder()
        // Retrofit requires the base URL to end in "/" so that relative paths such as
        // "app/validate/..." resolve beneath it.
        builder.baseUrl("https://www.api-server.example/")
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        builder.client(okHttpClient)
        var retrofit:Retrofit = builder.build()
        retrofit.create(ApiService2::class.java)
        return retrofit.create(ApiService2::class.java)
    }
}
