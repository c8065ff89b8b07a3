package com.lorrorex.coolbbsyou.data.entity.later

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A feed kept to read later, keyed by the feed's id, so keeping the same feed again replaces it.
 */
@Entity(tableName = "later_entity")
data class LaterEntity(

    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,

    @ColumnInfo(name = "title")
    val title: String,

)
