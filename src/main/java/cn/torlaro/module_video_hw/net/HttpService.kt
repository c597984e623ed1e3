package cn.torlaro.module_video_hw.net

import com.zallerel.module_public.net.TokenHttpInterceptor

import java.util.concurrent.TimeUnit

import q.a.a.h_2
import q.b.a.a_2

/**
 * Unlike HttpClient, each call to client() builds a new service with one-minute write and read
 * timeouts.
 */
object HttpService {

    fun client() = cn.torlaro.module_network.HttpClient.Builder()
            .addCallAdapterFactory(h_2.a())
            .addConverterFactory(a_2.a())
            .setDebugModel(false)
            .setWriteTimeout(1,TimeUnit.MINUTES)
            .setReadTimeout(1,TimeUnit.MINUTES)
            .baseUrl("https://api.course-portal.example/")
            .addNetworkInterceptor(TokenHttpInterceptor())
            .build("video")
            .create(ApiService::class.java)

}
