/*
 * Room row for device_entity whose property names differ from its columns: name→"model",
 * manufacturer→"sn", brand→"type", model→"by". Raw SQL must therefore use the column names, and
 * "model" is the key.
 */
package com.lorrorex.coolbbsyou.data.entity.device

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "device_entity")
data class DeviceEntity(

    @PrimaryKey
    @ColumnInfo(name = "model")
    val name: String,

    @ColumnInfo(name = "sn")
    val manufacturer: String,

    @NonNull
    @ColumnInfo(name = "type")
    val brand: String,

    @NonNull
    @ColumnInfo(name = "by")
    val model: String,


)
