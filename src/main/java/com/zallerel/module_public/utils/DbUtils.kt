/*
 * Seeds the address database from a bundled JSON asset. The asset is parsed into AddressEntity
 * objects on the calling thread, and the insert is then scheduled 2000 ms later on the IO
 * dispatcher. getAreaDbName returns a fixed database file name.
 */
package com.zallerel.module_public.utils

import android.content.Context
import android.os.Handler

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallerel.module_public.database.AddressDatabase
import com.zallerel.module_public.entity.AddressEntity

import com.blankj.utilcode.util.ResourceUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DbUtils {
    fun getAreaDbName() = "user_area_v1.db"
    fun copyDbToDataBases(context: Context) {
        val area = ResourceUtils.readAssets2String(
            "edu_user_area_v1.json"
        )
        // The TypeToken subclass keeps the List<AddressEntity> element type, which Gson needs to
        // build entities and not raw maps.
        val type = object : TypeToken<List<AddressEntity>>() {}.type
        val list = Gson().fromJson<List<AddressEntity>>(area, type)
        // A no-argument Handler binds to the calling thread's Looper, so this must be called from
        // a thread that has one, such as the main thread.
        Handler().postDelayed({
            GlobalScope.launch {
                //在IO线程执行一些耗时操作
                withContext(Dispatchers.IO) {
                    AddressDatabase.getDatabase(context).addressDao().insertAddresses(list)
                }
            }
        },2000)
    }

}
