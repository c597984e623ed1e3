package backend

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.JarURLConnection
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Stands in for the app's backend servers (the hosts named by the BASE_URL constants of each module's net package),
 * which can't be had: a small HTTP server on 127.0.0.1 that answers the paths the app calls from an in-memory
 * [Store] seeded from `seed.json` (and any other `*.json` beside it) in this folder. Every answer is computed from
 * the request and the store.
 *
 * Start it in the process that runs the app (a test, the start command): [start] gives its base URL; setting the
 * system property `hdf.backend` to that URL makes the app's OkHttp clients send their requests here
 * (cn.torlaro.module_network.BackendInterceptor), with the host the app meant in the header [HOST_HEADER].
 *
 * Each area adds its paths in its own file of this package: an `object XxxPaths : Paths` whose [Paths.register]
 * adds handlers to [Routes]; [start] finds every such object in package `backend` on the class path.
 */
object Backend {
    /** The header that carries the host the app addressed (set by the app's BackendInterceptor). */
    const val HOST_HEADER = cn.torlaro.module_network.BackendInterceptor.HOST_HEADER

    private val gson = GsonBuilder().serializeNulls().create()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var storeOrNull: Store? = null
    private val routes = Routes()

    /** The data of the running server (seeded anew by each [start]). */
    val store: Store
        get() = checkNotNull(storeOrNull) { "Backend not started" }

    /** Starts the server on a free loopback port, with a freshly seeded store; returns its base URL ("http://127.0.0.1:port/"). */
    @Synchronized
    fun start(): String {
        stop()
        storeOrNull = Store.seeded()
        routes.clear()
        areas().forEach { it.register(routes) }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        http.executor = pool
        http.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        executor = pool
        return "http://${http.address.address.hostAddress}:${http.address.port}/"
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private fun answer(exchange: HttpExchange) {
        val call = try {
            Call.of(exchange, store)
        } catch (e: Exception) {
            // a request it can't decode (a body not in the form its Content-Type names) gets an error reply
            return send(exchange, Reply(400, mapOf("message" to "undecodable request: ${e.message}", "success" to false)), false)
        }
        // HEAD is answered as GET, with the headers only
        val head = call.method == "HEAD"
        val handler = routes.find(if (head) "GET" else call.method, call.host, call.path)
        val reply = if (handler == null) {
            Reply(404, mapOf("message" to "no such path: ${call.path}", "success" to false))
        } else {
            try {
                handler(call).let { it as? Reply ?: Reply(200, it) }
            } catch (e: Exception) {
                Reply(500, mapOf("message" to (e.message ?: e.toString()), "success" to false))
            }
        }
        send(exchange, reply, head)
    }

    private fun send(exchange: HttpExchange, reply: Reply, head: Boolean) {
        val bytes = (reply.body as? String ?: gson.toJson(reply.body)).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", reply.contentType)
        if (head) {
            exchange.responseHeaders.set("Content-Length", bytes.size.toString())
            exchange.sendResponseHeaders(reply.status, -1)
            return
        }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    /** Every `object ...Paths : Paths` of this package, found among the class files beside this one. */
    private fun areas(): List<Paths> {
        val pkg = Backend::class.java.name.substringBeforeLast('.')
        val loader = Backend::class.java.classLoader
        val names = packageFiles()
        return names.filter { it.endsWith("Paths.class") && '$' !in it }
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}", true, loader) }
            .filter { Paths::class.java.isAssignableFrom(it) && it != Paths::class.java }
            .mapNotNull { cls -> runCatching { cls.getField("INSTANCE").get(null) as Paths }.getOrNull() }
    }
}

/** The names of the files of package `backend` on the class path (class files and the seed JSON). */
internal fun packageFiles(): Set<String> {
    val dir = Backend::class.java.name.substringBeforeLast('.').replace('.', '/')
    val names = sortedSetOf<String>()
    for (url in Backend::class.java.classLoader.getResources(dir)) {
        when (url.protocol) {
            "file" -> File(url.toURI()).list()?.let { names.addAll(it) }
            "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().asSequence()
                .map { it.name }.filter { it.startsWith("$dir/") && it.length > dir.length + 1 }
                .forEach { names.add(it.substringAfterLast('/')) }
        }
    }
    return names
}

/** One area's paths; an `object` implementing it in package `backend` is registered by [Backend.start]. */
interface Paths {
    fun register(routes: Routes)
}

/** A handler's answer when it is not a plain 200 JSON reply: [body] is sent as is when a String, else as JSON. */
class Reply(val status: Int, val body: Any?, val contentType: String = "application/json; charset=utf-8")

/**
 * Path → handler. A path is relative, as in the app's constants ("app/login"); [host] limits a route to requests
 * the app meant for that host (for two hosts with one path), [method] to one HTTP method; the most specific wins.
 */
class Routes {
    private class Route(val method: String?, val host: String?, val path: String, val handler: (Call) -> Any?)

    private val list = mutableListOf<Route>()

    fun post(path: String, host: String? = null, handler: (Call) -> Any?) = add("POST", host, path, handler)

    fun get(path: String, host: String? = null, handler: (Call) -> Any?) = add("GET", host, path, handler)

    fun any(path: String, host: String? = null, handler: (Call) -> Any?) = add(null, host, path, handler)

    @Synchronized
    fun add(method: String?, host: String?, path: String, handler: (Call) -> Any?) {
        list.add(Route(method, host, path.trim('/'), handler))
    }

    @Synchronized
    fun clear() = list.clear()

    @Synchronized
    fun find(method: String, host: String?, path: String): ((Call) -> Any?)? =
        list.filter { it.path == path && (it.method == null || it.method == method) && (it.host == null || it.host == host) }
            .maxByOrNull { (if (it.host != null) 2 else 0) + (if (it.method != null) 1 else 0) }?.handler
}
