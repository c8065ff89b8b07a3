/*
 * Room DAO for the cookie_entity table. None of the methods suspend or return a Flow, so each call
 * blocks, and Room by default refuses such queries on the main thread.
 */
package com.lorrorex.coolbbsyou.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import com.lorrorex.coolbbsyou.data.entity.cookie.CookieEntity

@Dao
interface CookieDao{

    @Upsert
    fun upsert(vararg cookieEntity: CookieEntity)

    @Delete
    fun delete(vararg cookieEntity: CookieEntity): Int

    @Query("DELETE FROM cookie_entity")
    fun deleteAll(): Int

    @Query("SELECT * FROM cookie_entity")
    fun getAll(): List<CookieEntity>

    /**
     * Compares the "dommain" column by exact string equality, so a cookie stored for another
     * subdomain is not returned.
     */
    @Query("SELECT * FROM cookie_entity WHERE dommain = :host")
    fun find(host: String): List<CookieEntity>

}
