package com.lorrorex.coolbbsyou.data.entity.deviceInfo

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row exists per aid. In SQL, manufacturer is the column "manufacor" and buildNumber is
 * "buildno".
 */
@Entity(tableName = "deviceinfo_entity")
data class DeviceInfoEntity(

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "aid")
    val aid: String,

    @ColumnInfo(name = "mac")
    val mac: String,

    @ColumnInfo(name = "manufacor")
    val manufacturer: String,

    @NonNull
    @ColumnInfo(name = "brand")
    val brand: String,

    @NonNull
    @ColumnInfo(name = "model")
    val model: String,

    @NonNull
    @ColumnInfo(name = "buildno")
    val buildNumber: String

)
