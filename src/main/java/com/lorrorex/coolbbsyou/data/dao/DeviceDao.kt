/*
 * Room DAO for device_entity. The writes block the calling thread, while getDeviceAll returns a
 * Flow that Room re-emits whenever the table changes, so observers see upserts and deletes without
 * querying again.
 */
package com.lorrorex.coolbbsyou.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import com.lorrorex.coolbbsyou.data.entity.device.DeviceEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceDao {

    @Upsert
    fun upsert(vararg device: DeviceEntity)

    @Delete
    fun delete(vararg device: DeviceEntity)

    @Query("DELETE FROM device_entity")
    fun deleteAll()


    @Query("SELECT * FROM device_entity")
    fun getDeviceAll(): Flow<List<DeviceEntity>>


}
