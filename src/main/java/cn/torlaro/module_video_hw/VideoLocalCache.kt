/*
 * Stores single values, a user profile and a login result in one private SharedPreferences file
 * named "vc", and rebuilds those objects from it. The typed save overloads and getters wrap the
 * preferences. saveUser/getUser and saveLoginResult/getLoginResult map each field to its own key.
 * LoginResult fields use a "LoginResult." prefix, while its nested user goes under the plain user
 * keys. If the application instance was null when this object was first initialised, every save is
 * skipped and every getter returns its default.
 */
package cn.torlaro.module_video_hw

import android.content.Context
import android.content.SharedPreferences

import cn.torlaro.module_video_hw.base.VideoApplication
import cn.torlaro.module_video_hw.entity.LoginResult
import cn.torlaro.module_video_hw.entity.VideoUser

import com.google.gson.Gson

object VideoLocalCache {
    /**
     * Looked up once, when the object is first initialised.
     */
    private var sp: SharedPreferences? = VideoApplication.instance?.getSharedPreferences("vc", Context.MODE_PRIVATE)

    fun save(key: String, value: String?) {
        if (sp == null) return
        sp!!.edit().apply {
            putString(key, value)
            // Inside the scope block the receiver is the editor, so this apply() is Editor.apply,
            // which writes asynchronously. Passing a null value to putString removes the key.
            apply()
        }
    }

    fun save(key: String, value: Int) {
        if (sp == null) return
        sp!!.edit().apply {
            putInt(key, value)
            apply()
        }
    }

    fun save(key: String, value: Float) {
        if (sp == null) return
        sp!!.edit().apply {
            putFloat(key, value)
            apply()
        }
    }

    fun save(key: String, value: Double) {
        if (sp == null) return
        sp!!.edit().apply {
            // SharedPreferences has no double type, so the value is stored as text: 2.5 becomes
            // "2.5", and getDouble parses it back.
            putString(key, "" + value)
            apply()
        }
    }

    fun save(key: String, value: Boolean) {
        if (sp == null) return
        sp!!.edit().apply {
            putBoolean(key, value)
            apply()
        }
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return sp?.getInt(key, defaultValue) ?: defaultValue
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return sp?.getFloat(key, defaultValue) ?: defaultValue
    }

    fun getDouble(key: String, defaultValue: Double): Double {
        if (sp == null) return defaultValue
        // A missing key returns the default's text, which parses back to defaultValue.
        val value = sp!!.getString(key, "" + defaultValue) ?: return 0.0
        return try {
            value.toDouble()
        } catch (e: Exception) {
            // Text that does not parse, such as "abc", falls back to defaultValue.
            defaultValue
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sp?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun getString(key: String, defaultValue: String?): String? {
        return sp?.getString(key, defaultValue) ?: defaultValue
    }

    /**
     * 用户信息存取
     */
    fun saveUser(userJson:String){
        // Malformed JSON is only logged, and nothing is saved.
        try {
            val user = Gson().fromJson(userJson, VideoUser::class.java)
            saveUser(user)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun saveUser(videoUser: VideoUser) {
        // These key names must stay identical to those read in getUser, or the values will not
        // round-trip.
        save("userId",videoUser.id)
        save("nickname",videoUser.nickname)
        save("email",videoUser.email)
        save("emailIsavalible",videoUser.emailIsavalible)
        save("mobile",videoUser.mobile)
        save("mobileIsavalible",videoUser.mobileIsavalible)
        save("customerUrl",videoUser.customerUrl)
        save("isavalible",videoUser.isavalible)
        save("customerkey",videoUser.customerkey)
        save("createdate",videoUser.createdate)
        save("userip",videoUser.userip)
        save("userType",videoUser.userType)
        save("expenses",videoUser.expenses)
        save("bounsPoints",videoUser.bounsPoints)
        save("isCreate",videoUser.isCreate)
    }
    fun getUser(): VideoUser {
        // If nothing was saved, ints come back as -1 and strings as null, giving a VideoUser with
        // id -1. The constructor arguments below are positional and must follow VideoUser's
        // parameter order.
        val id = getInt("userId",-1)
        val emailIsavalible = getInt("emailIsavalible",-1)
        val mobileIsavalible = getInt("mobileIsavalible",-1)
        val isavalible = getInt("isavalible",-1)
        val userType = getInt("userType",-1)
        val expenses = getInt("expenses",-1)
        val bounsPoints = getInt("bounsPoints",-1)
        val isCreate = getInt("isCreate",-1)

        val nickname = getString("nickname",null)
        val email = getString("email",null)
        val mobile = getString("mobile",null)
        val customerUrl = getString("customerUrl",null)
        val customerkey = getString("customerkey",null)
        val createdate = getString("createdate",null)
        val userip = getString("userip",null)
        return VideoUser(
            id,nickname,email,emailIsavalible,mobile,mobileIsavalible,customerUrl,isavalible,customerkey,createdate,userip,userType,expenses,bounsPoints,isCreate
        )
    }

    /**
     * LoginResult存取
     */
    fun saveLoginResult(loginResult: LoginResult){
        save("LoginResult.isSaleUser",loginResult.isSaleUser)
        save("LoginResult.id",loginResult.id)
        save("LoginResult.nickname",loginResult.nickname)
        save("LoginResult.memTime",loginResult.memTime)
        save("LoginResult.lastLoginTime",loginResult.lastLoginTime)
        // The nested user shares the plain keys with saveUser, so any later saveUser call
        // overwrites the user that getLoginResult returns.
        saveUser(loginResult.user)
    }
    fun getLoginResult():LoginResult{
        val isSaleUser = getBoolean("LoginResult.isSaleUser",false)
        val id = getInt("LoginResult.id",-1)
        // Strings here default to "", unlike getUser, where they default to null.
        val nickname = getString("LoginResult.nickname","")
        val memTime = getString("LoginResult.memTime","")
        val lastLoginTime = getString("LoginResult.lastLoginTime","")
        val user = getUser()
        return LoginResult(isSaleUser,id,nickname,memTime,lastLoginTime,user)
    }
}
