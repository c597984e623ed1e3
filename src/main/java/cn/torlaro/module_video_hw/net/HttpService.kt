/*
 * Builds a new ApiService on each client() call through the module_network HttpClient builder,
 * with Gson, RxJava2 and one-minute write and read limits.
 */
package cn.torlaro.module_video_hw.net

import com.zallerel.module_public.net.TokenHttpInterceptor

import java.util.concurrent.TimeUnit

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HttpService {

    fun client() = cn.torlaro.module_network.HttpClient.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .setDebugModel(false)
            .setWriteTimeout(1,TimeUnit.MINUTES)
            .setReadTimeout(1,TimeUnit.MINUTES)
            .baseUrl("https://api.course-portal.example/")
            .addNetworkInterceptor(TokenHttpInterceptor())
            .build("video")
            .create(ApiService::class.java)

}
