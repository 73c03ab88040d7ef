/*
 * Checks the seal-action DAO on an in-memory database. updateSealActions replaces the stored
 * actions only for the types it is given. The find queries match actions by any of a list of seal
 * numbers, or by a sheet number. Actions are written together with their seals through the
 * SealActionWithSeals wrapper.
 */
package ru.x5.mrm.database

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.database.db.AppDatabase
import ru.x5.mrm.database.entities.SealActionEntity
import ru.x5.mrm.database.entities.SealEntity
import ru.x5.mrm.database.entities.wrapper.SealActionWithSeals

@RunWith(RobolectricTestRunner::class)
class SealActionDaoTest {

    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(),
        AppDatabase::class.java
    ).setDriver(BundledSQLiteDriver()).build()

    /**
     * The DAO is taken once from the database that the test instance owns.
     */
    private val dao = database.sealActionDao()

    @After
    fun close() = database.close()

    /**
     * Builds an action of the given type with no sheet number and one seal numbered "N-" plus the
     * id.
     */
    private fun action(id: String, type: String) =
        SealActionWithSeals(SealActionEntity(id, null, 1, null, type), listOf(SealEntity("seal-$id", "N-$id")))

    @Test
    fun updateReplacesOnlyTheActionsOfTheGivenTypes() = runBlocking {
        dao.updateSealActions(listOf("INSTALL"), listOf(action("1", "INSTALL")))
        dao.updateSealActions(listOf("REMOVE"), listOf(action("2", "REMOVE")))
        // This second INSTALL update drops action 1 but leaves action 2, stored under REMOVE, in
        // place.
        dao.updateSealActions(listOf("INSTALL"), listOf(action("3", "INSTALL")))

        // Each type filter returns only its own action.
        assertEquals(listOf("3"), dao.subscribeOnSealActions(listOf("INSTALL")).first().map { it.id })
        assertEquals(listOf("2"), dao.subscribeOnSealActions(listOf("REMOVE")).first().map { it.id })
    }

    @Test
    fun actionsAreFoundBySealNumberAndBySheet() = runBlocking {
        dao.updateSealActions(
            listOf("INSTALL"),
            listOf(
                SealActionWithSeals(SealActionEntity("1", "SHEET-1", 1, null, "INSTALL"), listOf(SealEntity("s1", "N-1"))),
                SealActionWithSeals(SealActionEntity("2", "SHEET-2", 1, null, "INSTALL"), listOf(SealEntity("s2", "N-2"))),
            )
        )

        // N-9 matches nothing, so only the action holding N-2 is returned.
        assertEquals(listOf("2"), dao.findSealActionsBySealNumbers(listOf("N-2", "N-9")).map { it.id })
        // The second entity argument is the sheet number the lookup matches.
        assertEquals(listOf("1"), dao.findSealActions("SHEET-1").map { it.id })
    }
}
