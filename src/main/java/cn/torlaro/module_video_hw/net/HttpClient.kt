/*
 * Builds one shared Retrofit ApiService on first access. Its OkHttp client runs the token
 * interceptor and then the backend interceptor on each request.
 */
package cn.torlaro.module_video_hw.net

import com.zallerel.module_public.net.TokenHttpInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HttpClient {

    /**
     * The SYNCHRONIZED lazy means concurrent first callers build the service only once, and every
     * later read reuses that same instance.
     */
    val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { retrofit() }


    private fun retrofit(): ApiService = Retrofit.Builder().run {
        baseUrl("https://api.course-portal.example/")
        addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(TokenHttpInterceptor())
                    .addInterceptor(cn.torlaro.module_network.BackendInterceptor())
                    .connectTimeout(3,TimeUnit.MINUTES)
                    .readTimeout(5,TimeUnit.MINUTES)
                    .build()
            )
            .build().create(ApiService::class.java)
    }

}
