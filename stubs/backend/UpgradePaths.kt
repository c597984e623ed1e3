package backend

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * What Bugly's upgrade service answers the Beta stand-in (stubs/com/tencent/bugly/beta): the app's newest version,
 * the `appVersions` row (seed `upgrade.json`) of the highest versionCode, in UpgradeInfo's fields (publishTime in
 * milliseconds, the row's apkPath as apkUrl); and each row's apk at its apkPath: fileSize bytes made from the
 * version name, from the byte a `Range: bytes=N-` asks for (a paused download going on).
 */
object UpgradePaths : Paths {
    override fun register(routes: Routes) {
        routes.get("bugly/upgrade") { call ->
            val newest = call.store.rows("appVersions").maxByOrNull { it.text("versionCode")!!.toInt() }
                ?: return@get Replies.fail("暂无版本")
            Replies.ok(newest.deepCopy().apply {
                addProperty("publishTime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text("publishTime")!!)!!.time)
                addProperty("apkUrl", text("apkPath"))
            })
        }

        Backend.store.rows("appVersions").mapNotNull { it.text("apkPath") }.forEach { path ->
            routes.get(path) { call ->
                val row = call.store.find("appVersions", "apkPath", path) ?: return@get Reply(404, Replies.fail("无此安装包"))
                val from = call.header("Range")?.removePrefix("bytes=")?.substringBefore('-')?.toIntOrNull() ?: 0
                Reply(if (from > 0) 206 else 200, apk(row).substring(from), "application/vnd.android.package-archive")
            }
        }
    }

    /** The apk's bytes (ASCII, so the text is sent as is): the version name repeated to fileSize. */
    private fun apk(row: JsonObject): String {
        val size = row.text("fileSize")!!.toInt()
        val unit = "hdf ${row.text("versionName")}\n"
        // The body is this repeated text, not an installable package like the apk Bugly's upgrade
        // points to, so Android's installer would reject the downloaded file.
        return unit.repeat(size / unit.length + 1).substring(0, size)
    }
}
