/*
 * Rewrites each request's destination from the system property, read again on every call, so
 * setting or clearing it takes effect on the next request without rebuilding the client.
 */
package cn.torlaro.module_network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points the app at a stand-in backend: when the system property `hdf.backend` holds a base URL
 * ("http://127.0.0.1:port/"), each request goes to that scheme, host and port, its path under the
 * stand-in's base path, with the host the app meant in the header [HOST_HEADER]. Without the
 * property the request goes out unchanged. (AppModule reads the same setting for Bugly's reports.)
 */
class BackendInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // An unset or unparseable property leaves the request unchanged.
        val base = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url
        val target = url.newBuilder()
            .scheme(base.scheme)
            .host(base.host)
            .port(base.port)
            .encodedPath(base.encodedPath.trimEnd('/') + url.encodedPath)
            .build()
        return chain.proceed(request.newBuilder().url(target).header(HOST_HEADER, url.host).build())
    }

    companion object {
        /** The system property naming the stand-in's base URL. */
        const val PROPERTY = "hdf.backend"

        /** Carries the host the request was meant for. */
        const val HOST_HEADER = "X-Hdf-Host"
    }
}
