/*
 * Room row for cookie_entity keyed by name alone, so upserting a cookie whose name already exists
 * replaces it, even when the domain differs.
 */
package com.lorrorex.coolbbsyou.data.entity.cookie

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cookie_entity")
data class CookieEntity(

    @PrimaryKey
    @ColumnInfo(name = "name")
    val name: String,

    @NonNull
    @ColumnInfo(name = "dommain")
    val domain: String,

    @NonNull
    @ColumnInfo(name = "content")
    val content: String,


    )
