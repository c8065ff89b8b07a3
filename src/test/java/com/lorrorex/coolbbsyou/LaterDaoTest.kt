/*
 * Checks that LaterDao's upsert inserts new rows and overwrites a row whose id already exists,
 * using an in-memory Room database so nothing persists between runs. The rows are read as the
 * first emission of getAllLater's flow and sorted by id, so the assertion does not depend on the
 * order the query returns them in.
 */
package com.lorrorex.coolbbsyou

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.lorrorex.coolbbsyou.data.database.LaterDatabase
import com.lorrorex.coolbbsyou.data.entity.later.LaterEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaterDaoTest {

    @Test
    fun storesReplacesAndListsEntries() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(
            ApplicationProvider.getApplicationContext(), LaterDatabase::class.java
        ).allowMainThreadQueries().build()
        val dao = db.getLaterDao()

        dao.upsertLater(LaterEntity(1, "first"), LaterEntity(2, "second"))
        // Id 1 is already stored, so this row replaces the old one rather than adding a third.
        dao.upsertLater(LaterEntity(1, "first, again"))

        assertEquals(
            listOf(LaterEntity(1, "first, again"), LaterEntity(2, "second")),
            dao.getAllLater().first().sortedBy { it.id },
        )
        db.close()
    }
}
