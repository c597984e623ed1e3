package cn.torlaro.module_video_hw.net

import com.zallerel.module_public.net.TokenHttpInterceptor

import java.util.concurrent.TimeUnit

import m.E

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the ApiService once and shares it; every remote model here reaches the network through
 * this single instance.
 */
object HttpClient {

    /**
     * Synchronized lazy init means concurrent first callers all get the same service instead of
     * each building a client.
     */
    val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { retrofit() }


    private fun retrofit(): ApiService = Retrofit.Builder().run {
        baseUrl("https://api.course-portal.example/")
        addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(
                E.a_2()
                    .b(TokenHttpInterceptor())
                    .b(cn.torlaro.module_network.BackendInterceptor())
                    .b(3,TimeUnit.MINUTES)
                    .c(5,TimeUnit.MINUTES)
                    .a()
            )
            .build().create(ApiService::class.java)
    }

}
