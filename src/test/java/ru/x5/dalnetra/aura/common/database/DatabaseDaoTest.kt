/*
 * Exercises the DAOs of the Room Database on an in-memory instance built through
 * DatabaseConstructor::initialize. The instance is closed after each test. The tests cover
 * settings inserts and partial updates, seal actions whose seals are replaced per action type,
 * clearTables, and queries over categories, inventory items, incomings and alcohol packages. Every
 * check reads back through DAO queries, and flows are sampled with first().
 */
package ru.x5.dalnetra.aura.common.database

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.entities.AlcoholPackageEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.InventoryLocalItemEntity
import ru.x5.dalnetra.aura.common.database.entities.SealActionEntity
import ru.x5.dalnetra.aura.common.database.entities.SealActionWithSeals
import ru.x5.dalnetra.aura.common.database.entities.SealEntity
import ru.x5.dalnetra.aura.common.database.entities.SettingsEntity
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationIncomingEntity
import ru.x5.dalnetra.aura.common.database.ext.clearTables

@RunWith(RobolectricTestRunner::class)
class DatabaseDaoTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test starts with its own
     * empty database held only in memory.
     */
    private val database: Database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    @After
    fun tearDown() {
        database.close()
    }

    @Test
    fun `settings and seal actions are stored and read back through the DAOs`() = runTest {
        val settings = database.settingsDao()
        // Two rows with different ids go in, and only "printer_settings" is read back, from the
        // first value its flow emits; !! fails the test if that value is null.
        settings.insert(listOf(SettingsEntity("printer_settings", true, "{}"), SettingsEntity("3", false, "{\"a\":1}")))
        val stored = settings.getFlowById("printer_settings").first()!!
        assertEquals(listOf(true, "{}"), listOf(stored.isActive, stored.params))

        val seals = database.sealActionDao()
        val issue = SealActionEntity("action-1", "sheet-1", 2, LocalDateTime(2025, 3, 1, 10, 30), "ISSUE")
        // updateSealActions takes the action types to replace plus the actions with their seals;
        // here one ISSUE action owns seals s1 and s2.
        seals.updateSealActions(
            actionTypes = listOf("ISSUE"),
            actions = listOf(SealActionWithSeals(issue, listOf(SealEntity("s1", "N1"), SealEntity("s2", "N2")))),
        )
        // A lookup by seal number N2 finds the action owning seal s2, which shows that seals are
        // stored linked to their action.
        assertEquals(listOf(issue), seals.findSealActionsBySealNumbers(listOf("N2")))
        assertEquals(listOf(issue), seals.findSealActions("sheet-1"))
        assertEquals(listOf(issue), seals.subscribeOnSealActions(listOf("ISSUE")).first())
    }

    @Test
    fun `rewriting settings or seal actions replaces only what is listed`() = runTest {
        val settings = database.settingsDao()
        settings.insert(listOf(SettingsEntity("1", true, "old"), SettingsEntity("2", true, "kept")))
        // The upsert overwrites only id "1", leaving "2" as "kept"; updateParams then edits only
        // "2", so both rows end up inactive with new params.
        settings.insertOrUpdateSettingsSuspend(listOf(SettingsEntity("1", false, "new")))
        settings.updateParams("2", false, "edited")
        assertEquals(
            mapOf("1" to (false to "new"), "2" to (false to "edited")),
            settings.getAll().associate { it.id to (it.isActive to it.params) },
        )

        val seals = database.sealActionDao()
        val issue = SealActionEntity("issue", null, 1, null, "ISSUE")
        val removal = SealActionEntity("removal", null, 1, null, "REMOVAL")
        seals.updateSealActions(listOf("ISSUE"), listOf(SealActionWithSeals(issue, listOf(SealEntity("s1", "N1")))))
        // Each call replaces only the listed types: writing REMOVAL leaves the ISSUE action in
        // place.
        seals.updateSealActions(listOf("REMOVAL"), listOf(SealActionWithSeals(removal, listOf(SealEntity("s2", "N2")))))
        // Replacing ISSUE with an empty list removes the ISSUE action and its seal N1, while
        // REMOVAL survives.
        seals.updateSealActions(listOf("ISSUE"), emptyList())
        // Both actions were stored with a null sheet, so a lookup by null sheet returns just the
        // one left.
        assertEquals(listOf(removal), seals.findSealActions(null))
        assertTrue(seals.findSealActionsBySealNumbers(listOf("N1")).isEmpty())

        // After clearTables, both the settings row and the REMOVAL action read back as absent.
        database.clearTables()
        assertNull(settings.getById("2"))
        assertTrue(seals.subscribeOnSealActions(listOf("REMOVAL")).first().isEmpty())
    }

    @Test
    fun `given statements run on the tables their entities name`() = runTest {
        database.categoryDao().insertAll(listOf(CategoryEntity(5, "Dairy", "D")))
        // Every item is in category 5, inserted just above; only the id and the last argument, the
        // state, vary.
        fun item(id: String, state: Int) = InventoryLocalItemEntity(id, "plu-$id", "Item $id", 5, null, null, "pc", 3f, null, state)
        val items = database.inventoryLocalDao()
        items.insertItems(listOf(item("a", 0), item("b", 1), item("c", 0)))
        // the items still to count are those of status 0; a state's list holds that state's items
        assertEquals(listOf("a", "c"), items.getItems().map { it.item.id }.sorted())
        // State 1 holds only "b", while the unfiltered query returned the two items of state 0.
        assertEquals(listOf("b"), items.subscribeOnStateItems(1).first().map { it.item.id })

        // Only the id and the day vary, so the order checked below is decided by the day alone.
        fun incoming(id: Long, day: Int) = UnaMigrationIncomingEntity(
            id, "N$id", "T$id", 80L + id, LocalDateTime(2026, 3, day, 9, 0), null, false, "QUANTITY", "NEW", false, emptyList(),
        )
        val incomings = database.incomingDao()
        // Days 1, 3 and 2 go to ids 1, 2 and 3, so newest-first gives 2 (day 3), then 3 (day 2),
        // then 1 (day 1).
        incomings.insert(listOf(incoming(1, 1), incoming(2, 3), incoming(3, 2)))
        // the newest incoming comes first
        assertEquals(listOf(2L, 3L, 1L), incomings.subscribeOnIncomingList().first().map { it.id })

        database.arrivalDao().insertPositions(listOf(ArrivalPositionEntity(
            "p-1", 7, "3001", "Wine", null, "ST", 6f, 6f, null, null, "O-7", null, null, null, null, null, null, 0, "ALCOHOL", null,
            emptyList(), 0, 0, false, false,
        )))
        // The second argument is the box id and the fourth the position it belongs to; box 3
        // points at "p-2", which is never inserted.
        fun box(id: Long, item: String) = AlcoholPackageEntity(0, id, "B-$id", item, 1f, 6f, 6f, emptyList(), false, null, "3001")
        listOf(box(1, "p-1"), box(2, "p-1"), box(3, "p-2")).forEach { database.alcoholPackageDao().insert(it) }
        // a delivery position comes with its alcohol packages
        val position = database.alcoholPackageDao().subscribeOnPositionWithAlcoholPackage("p-1").first()!!
        assertEquals("Wine", position.position.itemName)
        // Only boxes 1 and 2 name "p-1", so box 3 is left out of this position's packages.
        assertEquals(listOf(1L, 2L), position.alcoholPackageEntities.map { it.boxId })
    }
}
