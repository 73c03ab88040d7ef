/*
 * Checks Room relation queries across the app's DAOs: each test inserts rows into a fresh
 * in-memory AppDatabase and reads back a parent together with its related children. Most tests
 * also insert a row that belongs to another parent, or falls outside a filter, to show that it is
 * left out. The database uses the bundled SQLite driver and allows main-thread queries, so DAO
 * calls run directly inside runBlocking on the test thread. The covered relations are arrival
 * positions with alcohol packages, roll-cage items with their cage, and employees with departments
 * and shifts. Also covered are promo calendar rows, local inventory items by state, inner-marking
 * receipts with products, and inventory positions with planograms.
 */
package ru.x5.mrm.database

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.database.db.AppDatabase
import ru.x5.mrm.database.entities.AlcoholPackageEntity
import ru.x5.mrm.database.entities.ArrivalPositionEntity
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.InnerMarkingProductEntity
import ru.x5.mrm.database.entities.InnerMarkingReceiptEntity
import ru.x5.mrm.database.entities.InventoryLocalItemEntity
import ru.x5.mrm.database.entities.InventoryPositionEntity
import ru.x5.mrm.database.entities.InventoryPositionPlanogramEntity
import ru.x5.mrm.database.entities.PromoProductEntity
import ru.x5.mrm.database.entities.PromotionEntity
import ru.x5.mrm.database.entities.RollCageEntity
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.rollcages.palletSort.data.api.response.PalletItemResponse
import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.mapper.PalletItemResponseToRollCageItemMapper

@RunWith(RobolectricTestRunner::class)
class RelationQueriesTest {

    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(),
        AppDatabase::class.java
    ).setDriver(BundledSQLiteDriver()).allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    /**
     * Only the id, the user name and the last name vary between the employees this builds.
     */
    private fun employee(id: Int) = EmployeeEntity(id, "user$id", "First", "Middle", "Last$id", null, null, null, null, true)

    @Test
    fun `an arrival position comes with its alcohol packages`() = runBlocking {
        database.arrivalDao().insertPositions(listOf(ArrivalPositionEntity(
            "p-1", 7, "3001", "Wine", null, "ST", 6f, 6f, null, null, "O-7", null, null, null, null, null, null, 0, "ALCOHOL", null,
            emptyList(), 0, 0, false, false,
        )))
        // The second argument is the value read back as boxId, and item names the arrival position
        // the box belongs to.
        fun box(id: Long, item: String) = AlcoholPackageEntity(0, id, "B-$id", item, 1f, 6f, 6f, emptyList(), false, null, "3001")
        // Box 3 points at position p-2, which is never stored, so it must not show up under p-1.
        listOf(box(1, "p-1"), box(2, "p-1"), box(3, "p-2")).forEach(database.alcoholPackageDao()::insert)

        // first() takes the flow's current value; the !! fails if no position with that id is
        // found.
        val position = database.alcoholPackageDao().subscribeOnPositionWithAlcoholPackage("p-1").first()!!

        assertEquals("Wine", position.position.itemName)
        // Only boxes 1 and 2 come back, in the order they were inserted.
        assertEquals(listOf(1L, 2L), position.alcoholPackageEntities.map { it.boxId })
    }

    @Test
    fun `a pallet item stored in its roll cage is found by cage id and plu with its cage`() = runBlocking {
        database.rollCageDao().insert(listOf(RollCageEntity("RC1", "P1", "11", null, null, "new", null),
            RollCageEntity("RC2", "P1", "12", null, null, "new", null)))
        // Items are built through the response mapper, which ties each item to the cage id it is
        // given.
        fun item(cage: String, plu: String) = PalletItemResponseToRollCageItemMapper(
            PalletItemResponse(plu, null, "new", null, null, null, null, 2f), cage, null)
        listOf(item("RC1", "3001"), item("RC2", "3001"), item("RC1", "3002")).forEach { database.rollCageItemDao().insertOrUpdate(it) }

        // An item's key is its cage id followed by its PLU, so "RC2" plus "3001" gives "RC23001",
        // which selects the second of the two 3001 items.
        val found = database.rollCageItemDao().findItem("RC2" + "3001")

        // The cage number 12 comes from the related RC2 cage row, not from the item.
        assertEquals(listOf("RC2", "3001", "12"), listOf(found.entity.rollCageId, found.entity.plu, found.rollCageEntity.number))
    }

    @Test
    fun employeesComeWithTheirDepartmentsAndShifts() = runBlocking {
        database.departmentDao().insertDepartments(listOf(DepartmentEntity(1, "Fruit", null), DepartmentEntity(2, "Bakery", null)))
        database.employeeDao().insertEmployeesSuspend(listOf(employee(10), employee(11)))
        database.employeeDao().insertCrossEmployeeWithDepartmentsSuspend(
            listOf(EmployeeToDepartmentEntity(10, 1), EmployeeToDepartmentEntity(10, 2), EmployeeToDepartmentEntity(11, 2))
        )
        // Only employee 10 gets a shift.
        database.scheduleDao().insertSuspend(listOf(ScheduleEntity(10, "2024-07-01", "08:00", "17:00", null, null)))

        // Keyed by id, because the order in which employees come back is not asserted.
        val byId = database.employeeDao().getEmployeesByIds(listOf(10, 11)).associateBy { it.employee.id }

        assertEquals(listOf("Fruit", "Bakery"), byId.getValue(10).departments.map { it.name })
        // Employee 10 is linked to both departments and keeps the one shift.
        assertEquals(listOf("08:00"), byId.getValue(10).schedules.map { it.timeBegin })
        assertEquals(listOf("Bakery"), byId.getValue(11).departments.map { it.name })
        // An employee with no shift gets an empty list, not null.
        assertEquals(emptyList<ScheduleEntity>(), byId.getValue(11).schedules)
    }

    @Test
    fun promoCalendarRowsCarryTheLineTotalAndHideChildCardPromotions() = runBlocking {
        // The price and the count are the values the query multiplies into the row's line total.
        fun product(sku: String, category: String, price: Float, count: Int) =
            PromoProductEntity(sku, "Product $sku", category, null, null, null, "ST", null, null, null, null, null, null, price, count, "code-$sku")
        // The start and end dates are millisecond timestamps, so the windows below can be compared
        // as plain numbers.
        fun promotion(sku: String, type: Int, start: Long, end: Long, childCard: Boolean = false) =
            PromotionEntity(sku, type, "Promo $sku", Date(start), Date(end), "code-$sku", "short $sku", "2 for 1", "77", "Moscow", childCard, 15f)
        database.promoDao().insertPromoProducts(
            listOf(product("a", "D", 50f, 3), product("b", "D", 10f, 2), product("c", "M", 1f, 1), product("d", "D", 1f, 1), product("e", "D", 4f, 5))
        )
        database.promoDao().insertPromotions(
            listOf(
                promotion("a", 1, 100, 200),
                promotion("b", 1, 150, 300),
                promotion("c", 1, 100, 200),                    // other category
                promotion("d", 2, 100, 200),                    // other type
                promotion("e", 1, 120, 200, childCard = true),  // child card promotion
            )
        )

        // The window 160 to 170 overlaps a (100 to 200) and b (150 to 300); c is left out by its
        // category, d by its promo type, and e by its child-card flag.
        val rows = database.promoDao().getPromoProductsAndPromotions(
            startDate = Date(160), endDate = Date(170), categoryCodes = listOf("D"), promoTypesString = listOf(1), showChildCard = false
        )
        val withChildCard = database.promoDao().getPromoProductsAndPromotions(
            startDate = Date(160), endDate = Date(170), categoryCodes = listOf("D"), promoTypesString = listOf(1), showChildCard = true
        )

        // The order b, a, and with child cards b, e, a, matches the start times 150, 120 and 100
        // taken in descending order.
        assertEquals(listOf("b", "a"), rows.map { it.sku })
        // Each row's price is the line total: for a, 50 times 3 gives 150; for b, 10 times 2 gives
        // 20.
        assertEquals(listOf(20f, 150f), rows.map { it.price })
        assertEquals(listOf(2, 3), rows.map { it.skuCount })
        assertEquals("Product a", rows.last().productName)
        assertEquals("code-a", rows.last().promocodeId)
        // The row's dates come from the promotion, not from the queried window.
        assertEquals(Date(100), rows.last().startDate)
        // With showChildCard true, e joins the rows between b and a.
        assertEquals(listOf("b", "e", "a"), withChildCard.map { it.sku })
        // Index 1 is e, the child-card promotion.
        assertEquals(true, withChildCard[1].childCardFlag)
    }

    @Test
    fun `a local inventory's items of a state are those of that status`() = runBlocking {
        database.categoryDao().insertAll(listOf(CategoryEntity(5, "Dairy", "D")))
        // The last argument is the item's state, and 5 points at the Dairy category inserted
        // above.
        fun item(id: String, state: Int) = InventoryLocalItemEntity(id, "plu-$id", "Item $id", 5, null, null, "pc", 3f, null, state)
        database.localInventoryDao().insertItems(listOf(item("a", 0), item("b", 1), item("c", 1)))

        // Sorted, because the order of the state query's result is not asserted.
        assertEquals(listOf("b", "c"), database.localInventoryDao().subscribeOnStateItems(1).first().map { it.item.id }.sorted())
    }

    @Test
    fun `an inner marking receipt comes with its products`() = runBlocking {
        database.innerMarkingReceiptDao().insert(listOf(InnerMarkingReceiptEntity("r1", "D-1", null, null, null, 2)))
        fun product(id: String, receiptId: String) =
            InnerMarkingProductEntity(id, receiptId, "plu-$id", null, null, null, null, null, 1f, 0f, null, 1)
        // p3 belongs to receipt r2, which is never stored, so only p1 and p2 come back with r1.
        database.innerMarkingProductDao().insert(listOf(product("p1", "r1"), product("p2", "r1"), product("p3", "r2")))

        val receipt = database.innerMarkingReceiptDao().getWithProductsFlow("r1").first()!!
        assertEquals(listOf("p1", "p2"), receipt.products.map { it.id }.sorted())
    }

    @Test
    fun `a position comes with its planogram list`() = runBlocking<Unit> {
        database.inventoryPositionDao().insert(listOf(
            InventoryPositionEntity(1, "3001", "Milk", null, 9, "pc", null, null, null, null, emptyList(), null, null, null, null),
            InventoryPositionEntity(2, "3002", "Kefir", null, 9, "pc", null, null, null, null, emptyList(), null, null, null, null),
        ))
        // The planogram row points at position 2, and its 4 is the value read back as
        // quantityOnShelf.
        database.inventoryPositionPlanogramDao().insert(listOf(InventoryPositionPlanogramEntity(0, 2, null, 1, 1, 1, 4, null)))
        val dao = database.inventoryPositionPlanogramDao()

        // A position with no planogram rows still comes back, with an empty list.
        assertEquals(emptyList<Int?>(), dao.subscribeOnInventoryPositionWithPlanogramList(1).first()!!.list.map { it.quantityOnShelf })
        val kefir = dao.subscribeOnInventoryPositionWithPlanogramList(2).first()!!
        assertEquals("Kefir" to listOf(4), kefir.entity.name to kefir.list.map { it.quantityOnShelf })
    }
}
