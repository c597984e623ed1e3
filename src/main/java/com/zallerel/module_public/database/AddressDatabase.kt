/*
 * Declares a Room database at schema version 1 holding AddressEntity rows and exposing AddressDao.
 * getDatabase hands out one lazily built instance per process. The first callers build it under a
 * lock, while later callers only read the volatile field without locking.
 */
package com.zallerel.module_public.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.address.AddressDao
import com.zallerel.module_public.entity.AddressEntity
import com.zallerel.module_public.utils.DbUtils

@Database(version = 1, entities = [AddressEntity::class])
abstract class AddressDatabase : RoomDatabase() {
    //数据库操作
    abstract fun addressDao(): AddressDao

    /**
     * The built instance is never cleared, so it lasts for the rest of the process.
     */
    companion object {
        //volatile保证可见性，而不是原子性
        @Volatile
        private var instance: AddressDatabase? = null

        //这里为了简单，只传入Context参数,实际操作中我们应该使用ApplicationContext
        fun getDatabase(context: Context): AddressDatabase {
            //这里是一个双重检查
            return instance ?: synchronized(this) {
                //synchronized 保证线程安全与互斥
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        /**
         * Room is given the application context, so the cached database does not keep the caller's
         * context alive. Its file name comes from DbUtils.getAreaDbName(), so changing that name
         * opens a different database file.
         */
        private fun buildDatabase(context: Context): AddressDatabase {
            //第三个参数是数据库名称
            return Room.databaseBuilder(
                context.applicationContext,
                AddressDatabase::class.java,
                DbUtils.getAreaDbName()
            )
                .build()
        }
    }
}
