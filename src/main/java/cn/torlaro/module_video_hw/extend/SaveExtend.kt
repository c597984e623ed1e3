/*
 * Provides Context extensions that read and write one private SharedPreferences file named by
 * SP_NAME. String lists are stored as Gson JSON and primitives are stored directly. Writes use
 * apply, so they persist asynchronously, and reads fall back to a default when a key is absent.
 */
package cn.torlaro.module_video_hw.extend

import android.content.Context
import android.content.Context.MODE_PRIVATE
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

const val SP_NAME = "hdf_video"


/**
 * 获取错误的数据
 */
fun Context.getErrors(key: String): List<String> {
    // A missing key yields "[]", which parses to an empty list; stored text that is not a JSON
    // string array makes fromJson throw.
    return Gson().fromJson(
        getSharedPreferences(
            SP_NAME,
            MODE_PRIVATE
        )
            .getString(key, "[]"),
        object : TypeToken<List<String>>() {}.type
    )
}

fun Context.saveErrors(key: String, list: List<String>) {
    getSharedPreferences(
        SP_NAME,
        MODE_PRIVATE
    ).edit().putString(
        key, Gson().toJson(list)
    ).apply()
}


fun Context.getBooleanForLocal(key: String): Boolean {
    return getSharedPreferences(
        SP_NAME,
        MODE_PRIVATE
    ).getBoolean(key, false)
}


fun Context.saveBoolean(key: String, value: Boolean) {
    getSharedPreferences(
        SP_NAME,
        MODE_PRIVATE
    ).edit().putBoolean(key, value).apply()
}

/**
 * A missing key returns the empty string; the elvis guards the nullable return.
 */
fun Context.getStringForLocal(key: String): String {
    return getSharedPreferences(
        SP_NAME,
        MODE_PRIVATE
    ).getString(key, "") ?: ""
}

fun Context.saveString(key: String, value: String) {
    getSharedPreferences(
        SP_NAME,
        MODE_PRIVATE
    ).edit().putString(key, value).apply()
}

/**
 * A missing key returns -1, which is indistinguishable from a stored -1.
 */
fun Context.getIntForLocal(key: String): Int {
    return getSharedPreferences(
        SP_NAME,
        MODE_PRIVATE
    ).getInt(key, -1)
}

fun Context.saveInt(key: String, value: Int) {
    getSharedPreferences(
        SP_NAME,
        MODE_PRIVATE
    ).edit().putInt(key, value).apply()
}

/**
 * Removes every key in this file, including lists, flags, strings and ints.
 */
fun Context.clearData() {
    getSharedPreferences(
        SP_NAME,
        MODE_PRIVATE
    ).edit().clear().apply()
}
