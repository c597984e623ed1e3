/*
 * Builder collects settings and factories, and build turns them into a new OkHttp client and
 * Retrofit each time, so two builds share no client. BackendInterceptor is always added first
 * among the application interceptors, ahead of logging, so the log shows the rewritten URL.
 */
package cn.torlaro.module_network

import android.util.Log

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

import java.util.concurrent.TimeUnit

/**
 * Makes the Retrofit clients of the modules: `HttpClient.Builder()...build(tag)` gives a new
 * Retrofit over a new OkHttp client with the options set on the builder.
 */
object HttpClient {

    class Builder {
        private var baseUrl: String? = null
        private var debug = false
        /**
         * Both timeouts default to 30 seconds unless set; the connect timeout is never set here,
         * so OkHttp's own default applies.
         */
        private var writeTimeout = DEFAULT_TIMEOUT_SECONDS
        private var writeUnit = TimeUnit.SECONDS
        private var readTimeout = DEFAULT_TIMEOUT_SECONDS
        private var readUnit = TimeUnit.SECONDS
        private val callAdapterFactories = ArrayList<CallAdapter.Factory>()
        private val converterFactories = ArrayList<Converter.Factory>()
        private val networkInterceptors = ArrayList<Interceptor>()

        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

        /** With debug on, requests and responses are logged under the tag given to build. */
        fun setDebugModel(debug: Boolean) = apply { this.debug = debug }

        fun setWriteTimeout(timeout: Long, unit: TimeUnit) = apply {
            writeTimeout = timeout
            writeUnit = unit
        }

        fun setReadTimeout(timeout: Long, unit: TimeUnit) = apply {
            readTimeout = timeout
            readUnit = unit
        }

        fun addCallAdapterFactory(factory: CallAdapter.Factory) = apply { callAdapterFactories.add(factory) }

        fun addConverterFactory(factory: Converter.Factory) = apply { converterFactories.add(factory) }

        fun addNetworkInterceptor(interceptor: Interceptor) = apply { networkInterceptors.add(interceptor) }

        fun build(tag: String): Retrofit {
            val okHttp = OkHttpClient.Builder()
                .writeTimeout(writeTimeout, writeUnit)
                .readTimeout(readTimeout, readUnit)
                .addInterceptor(BackendInterceptor())
            // Network interceptors run after the application ones and see the request as it is
            // sent, after the backend rewrite.
            networkInterceptors.forEach { okHttp.addNetworkInterceptor(it) }
            if (debug) {
                okHttp.addInterceptor(HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { Log.d(tag, it) })
                    .setLevel(HttpLoggingInterceptor.Level.BODY))
            }
            val retrofit = Retrofit.Builder()
                .baseUrl(requireNotNull(baseUrl) { "$tag: baseUrl not set" })
                .client(okHttp.build())
            // Factories are added in the order given; Retrofit tries them in that order, so the
            // first that accepts a type is used.
            callAdapterFactories.forEach { retrofit.addCallAdapterFactory(it) }
            converterFactories.forEach { retrofit.addConverterFactory(it) }
            return retrofit.build()
        }
    }

    private const val DEFAULT_TIMEOUT_SECONDS = 30L
}
