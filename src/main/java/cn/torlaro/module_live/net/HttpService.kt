/*
 * Builds the ApiService used by the live module. Each call to client() runs the whole HttpClient
 * builder again, with RxJava2 call adapting, Gson conversion, debug mode off, one-minute write and
 * read timeouts, the live base URL and a TokenHttpInterceptor as a network interceptor.
 */
package cn.torlaro.module_live.net

import cn.torlaro.module_network.HttpClient
import com.zallerel.module_public.net.TokenHttpInterceptor
import java.util.concurrent.TimeUnit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HttpService{

    /**
     * LiveRemoteModel calls this once per request, so every request gets an ApiService from a
     * freshly built client.
     */
    fun client(): ApiService {
        return HttpClient
            .Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .setDebugModel(false)
            .setWriteTimeout(1, TimeUnit.MINUTES)
            .setReadTimeout(1, TimeUnit.MINUTES)
            .baseUrl(LiveUrlConstants.BASE_URL)
            .addNetworkInterceptor(TokenHttpInterceptor())
            .build("live")
            .create(ApiService::class.java)
    }

}
