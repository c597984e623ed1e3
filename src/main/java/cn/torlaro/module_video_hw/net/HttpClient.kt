package cn.torlaro.module_video_hw.net

import com.zallerel.module_public.net.TokenHttpInterceptor

import java.util.concurrent.TimeUnit

import m.E

import q.J
import q.a.a.h_2
import q.b.a.a_2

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


    private fun retrofit(): ApiService = J.a_2().run {
        a("https://api.course-portal.example/")
        a(a_2.a())
            .a(h_2.a())
            .a(
                E.a_2()
                    .b(TokenHttpInterceptor())
                    .b(cn.torlaro.module_network.BackendInterceptor())
                    .b(3,TimeUnit.MINUTES)
                    .c(5,TimeUnit.MINUTES)
                    .a()
            )
            .a().a(ApiService::class.java)
    }

}
