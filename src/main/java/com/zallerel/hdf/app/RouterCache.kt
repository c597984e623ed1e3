package com.zallerel.hdf.app

import android.content.Context
import java.io.File
import java.net.JarURLConnection
import java.net.URLDecoder

/**
 * ARouter finds its route tables (`ARouter$$Root$$…`, `ARouter$$Interceptors$$…`, `ARouter$$Providers$$…`)
 * by scanning the app's dex, which a JVM host lacks. Out of debug mode and with an unchanged app version,
 * ARouter reads the table names from its own cache instead (SharedPreferences "SP_AROUTER_CACHE", key
 * "ROUTER_MAP", the version under "LAST_VERSION_NAME"/"LAST_VERSION_CODE"). This fills that cache with
 * the tables found on the class path, before ARouter.init.
 */
object RouterCache {
    private const val ROUTES_PACKAGE = "com.alibaba.android.arouter.routes"
    private val TABLE_PREFIXES = listOf("ARouter\$\$Root\$\$", "ARouter\$\$Interceptors\$\$", "ARouter\$\$Providers\$\$")

    /**
     * Writes the names of the route tables that are in the build, with the current app version.
     * Where none are found on the class path (a dex), the cache is left to ARouter's own scan.
     */
    fun seed(context: Context) {
        val tables = findTables(context.classLoader)
        if (tables.isEmpty()) {
            return
        }
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", tables)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
    }

    /** The table classes of the routes package that the class loader can load. */
    fun findTables(loader: ClassLoader): Set<String> {
        val names = HashSet<String>()
        val dir = ROUTES_PACKAGE.replace('.', '/')
        for (url in loader.getResources(dir)) {
            when (url.protocol) {
                "file" -> File(URLDecoder.decode(url.path, "UTF-8")).list()?.forEach { names.add(it) }
                "jar" -> (url.openConnection() as JarURLConnection).jarFile.use { jar ->
                    jar.entries().asSequence()
                        .filter { it.name.startsWith("$dir/") && it.name.indexOf('/', dir.length + 1) < 0 }
                        .forEach { names.add(it.name.substring(dir.length + 1)) }
                }
            }
        }
        return names.asSequence()
            .filter { it.endsWith(".class") }
            .map { it.removeSuffix(".class") }
            .filter { name -> TABLE_PREFIXES.any { name.startsWith(it) } && name.indexOf('$', name.lastIndexOf("$$") + 2) < 0 }
            .map { "$ROUTES_PACKAGE.$it" }
            .filter { loads(loader, it) }
            .toSet()
    }

    private fun loads(loader: ClassLoader, name: String): Boolean {
        return try {
            Class.forName(name, false, loader)
            true
        } catch (e: Throwable) {
            false
        }
    }
}
