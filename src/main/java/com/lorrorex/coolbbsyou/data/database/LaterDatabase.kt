/*
 * Room database at schema version 1, stored in the file "later_database", with the later, cookie
 * and device tables. The companion lazily builds one shared instance, and all three DAOs are taken
 * from it. No migrations are registered, so raising the version alone makes Room fail when it
 * opens an existing file.
 */
package com.lorrorex.coolbbsyou.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lorrorex.coolbbsyou.data.dao.CookieDao
import com.lorrorex.coolbbsyou.data.dao.DeviceDao
import com.lorrorex.coolbbsyou.data.dao.LaterDao
import com.lorrorex.coolbbsyou.data.entity.cookie.CookieEntity
import com.lorrorex.coolbbsyou.data.entity.device.DeviceEntity
import com.lorrorex.coolbbsyou.data.entity.later.LaterEntity

@Database(
    entities = [LaterEntity::class, CookieEntity::class, DeviceEntity::class],
    version = 1,
    exportSchema = false
)
abstract class LaterDatabase : RoomDatabase(){

    abstract fun getLaterDao(): LaterDao

    abstract fun cookieDao(): CookieDao

    abstract fun deviceDao(): DeviceDao

    companion object{

        private var instance: LaterDatabase? = null

        @Synchronized
        fun getDatabase(context: Context):LaterDatabase {
            if (instance == null) {
                instance = Room.databaseBuilder(context, LaterDatabase::class.java, "later_database").build()
            }
            return instance!!
        }

    }

}
