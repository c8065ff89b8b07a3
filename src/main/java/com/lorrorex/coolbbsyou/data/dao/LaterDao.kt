/*
 * Room DAO for later_entity. The writes are blocking calls, while getAllLater returns a Flow that
 * emits the full list again after every change to the table.
 */
package com.lorrorex.coolbbsyou.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import com.lorrorex.coolbbsyou.data.entity.later.LaterEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LaterDao{

    @Upsert
    fun upsertLater(vararg laterEntity: LaterEntity)

    @Delete
    fun deleteLater(vararg laterEntity: LaterEntity)

    @Query("DELETE FROM later_entity")
    fun deleteAllLater()

    @Query("SELECT * FROM later_entity")
    fun getAllLater(): Flow<List<LaterEntity>>

}
