/*
 * Tests the data layer of several parcel feature modules against TestBackend and an in-memory Room
 * database. standIn.data holds mutable served JSON, and standIn records requests. Each test gets a
 * repository from the backend's Koin and drives it or its use cases. It checks both the returned
 * results and, through asked, the requests made under /five-post-oms/. Flows emit Loading before a
 * Result, so reads wait with first or take under a 60 second timeout. Tests edit the served data
 * in place to set up a case, and tearDown closes the backend and the database.
 */
package ru.x5.dalnetra.features.fivePost

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.dalnetra.aura.common.database.ext.clearTables
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.data.fivePostCommonDataModule
import ru.x5.dalnetra.features.fivePost.inventory.data.inventoryDataModule
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.ScanParcelAction
import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository
import ru.x5.dalnetra.features.fivePost.obtainBags.data.obtainBagsDataModule
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.repository.ObtainBagsRepository
import ru.x5.dalnetra.features.fivePost.common.model.ObtainResult
import ru.x5.dalnetra.features.fivePost.common.model.RedirectCheckResult
import ru.x5.dalnetra.features.fivePost.common.model.StoreSummary
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.obtainCargoesDataModule
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.repository.ObtainCargoesRepository
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.CheckIsNeedToRedirectUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.GetObtainCargoesUseCase
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase.ObtainUseCase
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ru.x5.dalnetra.features.fivePost.receiveBags.data.receiveBagsDataModule
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.returnToDistributionCenterDataModule
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.AddParcelToBagInfo
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository
import java.lang.reflect.Proxy
import ru.x5.dalnetra.features.fivePost.status.data.statusDataModule
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.AcceptBagResult
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.PointInfo
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.repository.ReceiveBagsRepository
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase.AcceptBagUseCase
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase.GetBagsWaitingReceiptUseCase
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase.GetPointInfoUseCase
import ru.x5.dalnetra.features.fivePost.shipment.data.shipmentDataModule
import ru.x5.dalnetra.features.fivePost.shipment.domain.repository.ShipmentRepository
import ru.x5.dalnetra.features.fivePost.shipment.domain.usecase.GetShipmentInfoUseCase
import ru.x5.dalnetra.features.fivePost.shipment.domain.usecase.ValidateShipmentUseCase
import ru.x5.dalnetra.testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class FivePostDataTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Shared by the DAOs given to Koin and by tests that read the database directly.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(context = context, factory = DatabaseConstructor::initialize).build()

    /** The 5Post OMS of store 7701 (the start data's bags, parcels and shipment). */
    private val backend: TestBackend = fivePostBackend(
        receiveBagsDataModule,
        shipmentDataModule,
        inventoryDataModule,
        obtainBagsDataModule,
        obtainCargoesDataModule,
        statusDataModule,
        fivePostCommonDataModule,
        returnToDistributionCenterDataModule,
        module {
            single { database.fivePostReturnToDistributionBagsDao() }
            single { database.fivePostReturnToDistributionParcelsDao() }
            // A dynamic proxy whose handler throws on every call, so any test path that reaches
            // the employees repository fails with "not asked".
            single<EmployeesRepository> { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EmployeesRepository::class.java)) { _, _, _ -> error("not asked") } as EmployeesRepository }
            single { database.fivePostPointInfoDao() }
            single { database.fivePostInventoryDao() }
            single { database.fivePostBagToObtainDao() }
            single { database.fivePostCargoToObtainDao() }
            single { database.fivePostStoreSummaryDao() }
        },
    )

    /** What the OMS was asked: path and query, and the body. */
    private val asked get() = backend.standIn.requests.filter { it.path.startsWith("/five-post-oms/") }.map { "${it.path}?${it.query}" to it.body }

    @After
    fun tearDown() {
        // The backend and the database are closed after each test, so every test starts from fresh
        // served data and empty tables.
        backend.close()
        database.close()
    }

    @Test
    fun `bags on their way are listed and a scanned bag is accepted at this store`() = runBlocking {
        val repository = backend.koin.get<ReceiveBagsRepository>()
        // Splices one more BAG0001 entry, with cargoesCount 4, before the closing bracket of the
        // served list. BAG0001 is then listed twice, and the listing must show it once, with 4.
        val listed = backend.standIn.data["five-post-bags"].toString()
        backend.standIn.data["five-post-bags"] = Json.parseToJsonElement(
            listed.removeSuffix("]") + """,{"bagBarcode":"BAG0001","maskedBagBarcode":"****0001","localizedBagPointType":"ПВЗ","cargoesCount":4,"status":"WAITING"}]""",
        )

        // take(2) collects the Loading emission and the first Result, then cancels the flow.
        val states = withTimeout(60_000) { GetBagsWaitingReceiptUseCase(repository)().take(2).toList() }
        // The Loading state carries an empty list as its data.
        assertEquals(Resource.Loading(emptyList<Any>()), states[0])
        val bags = (states[1] as Resource.Result.Success).data
        assertEquals("a bag listed twice shows once, with its latest content", listOf("BAG0001" to 4, "BAG0002" to 1), bags.map { it.barcode to it.cargoesCount })
        // The first request is the waiting-receipt list, with the store id and a page size of 999.
        assertEquals("/five-post-oms/bag/waiting-receipt?storeId=7701&size=999", asked[0].first)

        assertEquals(AcceptBagResult("Мешок BAG0002 принят"), AcceptBagUseCase(repository)("BAG0002"))
        val (endpoint, body) = asked.last()
        // asked joins path and query with a question mark, so an empty query leaves a trailing
        // one. The body is compared as parsed JSON, so key order and spacing do not matter.
        assertEquals("/five-post-oms/bag/accept?", endpoint)
        assertEquals(Json.parseToJsonElement("""{"storeId":"7701","barcode":"BAG0002"}"""), Json.parseToJsonElement(body))
        // The listing is made again and must reflect the accepted bag.
        val after = withTimeout(60_000) { GetBagsWaitingReceiptUseCase(repository)().take(2).toList() }
        assertEquals("the accepted bag is no longer on its way", listOf("BAG0001"), (after[1] as Resource.Result.Success).data.map { it.barcode })
    }

    @Test
    fun `point info is kept in the database, and a failed load reports the error with what is kept`() = runBlocking {
        val repository = backend.koin.get<ReceiveBagsRepository>()

        // The Result predicate skips Loading emissions.
        val loaded = withTimeout(60_000) { GetPointInfoUseCase(repository)().first { it is Resource.Result } }
        assertEquals(Resource.Result.Success<PointInfo?>(PointInfo(canCreateReceiveBagsIncident = false)), loaded)
        val stored = database.fivePostPointInfoDao().loadPointInfo().first()!!
        // The stored row keeps four flags, while PointInfo is built from
        // canCreateReceiveBagsIncident alone.
        assertEquals(listOf(false, true, true, true), listOf(stored.canCreateReceiveBagsIncident, stored.canCreateCargoObtainIncident, stored.canCreateReturnIncident, stored.linkBarcodeEnabled))

        // Removing the point entry makes the next load fail. The Error must still carry the
        // PointInfo stored by the first load.
        backend.standIn.data.remove("five-post-point")
        val failed = withTimeout(60_000) { GetPointInfoUseCase(repository)().first { it is Resource.Result } }
        assertTrue(failed is Resource.Result.Error)
        assertEquals(PointInfo(canCreateReceiveBagsIncident = false), failed.data)
    }

    @Test
    fun `a shipment is looked up by the customer's code and only validated parcels count`() = runBlocking {
        val repository = backend.koin.get<ShipmentRepository>()

        val info = GetShipmentInfoUseCase(repository)("123456")
        assertEquals(listOf("A1", "A2"), info.shelfInfo.map { it.shelfNum })
        assertEquals("" to true, info.message to info.isMultiCode)
        assertEquals(null, info.needToVerify)
        // Exactly one request, with the store id and the customer's code as path segments.
        assertEquals("/five-post-oms/shipment/7701/123456?", asked.single().first)

        val validated = ValidateShipmentUseCase(repository)(barcode = "P0001", announcementId = "ANN-1", sessionId = info.sessionId)
        assertEquals(listOf("P0001"), validated.barcodes)
        val body = Json.parseToJsonElement(asked.last().second).toString()
        // The parsed element's toString is compact JSON, so the substring checks do not depend on
        // spacing.
        assertTrue(body, body.contains("\"storeId\":\"7701\"") && body.contains("\"sessionId\":\"${info.sessionId}\""))
    }

    @Test
    fun `the running inventory lists the store's unscanned parcels, a scan counts once, and a cancelled one is gone`() = runBlocking {
        val repository = backend.koin.get<InventoryRepository>()
        val inventory = withTimeout(60_000) { repository.getActiveInventory().first { it is Resource.Result.Success } }.data!!
        // INV-1 starts with three unscanned parcels.
        assertEquals("INV-1" to 3, inventory.id to inventory.unscannedCargoCount)
        val unscanned = withTimeout(60_000) { repository.getInventoryUnscannedParcels("INV-1").first { it is Resource.Result.Success } }.data!!
        assertEquals(listOf("P0002", "P0004", "P0011"), unscanned.map { it.partnerBarcode })

        // getStatus yields the scan id that the inventory scan takes. Scanning P0002 again with a
        // fresh id gets the already-scanned reply and leaves it off the unscanned list.
        val scanId = repository.getStatus("P0002").scanId
        assertEquals(ScanParcelAction.ShowMessage("Посылка P0002 отсканирована"), repository.scanParcelForInventory("INV-1", scanId))
        assertEquals(ScanParcelAction.ShowMessage("Посылка P0002 уже отсканирована"), repository.scanParcelForInventory("INV-1", repository.getStatus("P0002").scanId))
        val after = withTimeout(60_000) { repository.getInventoryUnscannedParcels("INV-1").first { it is Resource.Result.Success } }.data!!
        assertEquals(listOf("P0004", "P0011"), after.map { it.partnerBarcode })

        // After cancel there is no active inventory. startLocalInventory then creates one with all
        // four cargoes unscanned.
        repository.cancelInventory("INV-1")
        assertEquals(null, withTimeout(60_000) { repository.getActiveInventory().first { it is Resource.Result.Success } }.data)
        repository.startLocalInventory()
        // The predicate also needs non-null data, skipping a Success that still reports no
        // inventory.
        val started = withTimeout(60_000) { repository.getActiveInventory().first { it is Resource.Result.Success && it.data != null } }.data!!
        assertEquals(4 to 4, started.allCargoes to started.unscannedCargoCount)
    }

    @Test
    fun `an accepted bag's parcels wait to be placed, and the store's summary counts them`() = runBlocking {
        val repository = backend.koin.get<ObtainBagsRepository>()
        val summary = withTimeout(60_000) { repository.getStoreSummary().first { it is Resource.Result.Success } }.data!!
        // In order: waiting placement in total, waiting placement in a parcel locker, bags waiting
        // receipt, and bags ready to ship.
        assertEquals(listOf(2, 2, 2, 1), listOf(summary.countOfWaitingPlacingTotal, summary.countOfWaitingPlacingInPostamat, summary.countOfWaitingReceiptBags, summary.countOfReadyToShipBags))

        // Accepting BAG0002 puts it among the bags to obtain, next to BAG0003.
        AcceptBagUseCase(backend.koin.get<ReceiveBagsRepository>())("BAG0002")
        val bags = withTimeout(60_000) { repository.getBagsToObtain().first { it is Resource.Result.Success } }.data!!
        // Sorted by barcode because the listing order is not under test.
        assertEquals(listOf("BAG0002" to 1, "BAG0003" to 2), bags.map { it.barcode to it.cargoesCount }.sortedBy { it.first })
        assertEquals(listOf("P0006", "P0007"), bags.single { it.barcode == "BAG0003" }.cargoes.map { it.partnerBarcode })
        // The summary comes from the obtain report, queried by store id.
        assertTrue(asked.any { it.first.startsWith("/five-post-oms/report/obtain?storeId=7701") })
    }

    @Test
    fun `parcels going back to the DC are listed, a scanned one goes into the opened bag, and the sealed bag is ready to return`() = runBlocking {
        val repository = backend.koin.get<ReturnToDistributionCenterRepository>()
        // Each update call comes before its matching observe, and the observe must show what the
        // update fetched.
        repository.updateParcelsToReturn()
        val parcels = withTimeout(60_000) { repository.observeParcelsToReturn().first { it is Resource.Result.Success } }.data!!
        assertEquals(listOf("P0004", "P0011"), parcels.map { it.barcode })

        // A null message means the parcel went into the bag. Adding P0004 a second time returns a
        // refusal message instead.
        assertEquals(AddParcelToBagInfo(null), repository.addParcelToBag("P0004", isEnteredManually = false, isInTheStore = null))
        assertEquals("a parcel is packed once", AddParcelToBagInfo("Посылку P0004 нельзя вернуть в РЦ"), repository.addParcelToBag("P0004", isEnteredManually = true, isInTheStore = null))
        repository.updateOpenedBag()
        val opened = withTimeout(60_000) { repository.observeOpenedBag().first { it is Resource.Result.Success } }.data!!
        // RB-1 already held P0005, and P0004 follows it.
        assertEquals("RB-1" to listOf("P0005", "P0004"), opened.barcode to opened.parcels.map { it.barcode })

        // Sealing RB-1 with SEAL-7 leaves no opened bag after the next update. Both return bags
        // then list with their seals.
        repository.closeBag("RB-1", "SEAL-7")
        repository.updateOpenedBag()
        assertEquals("the sealed bag is no longer the opened one", null, withTimeout(60_000) { repository.observeOpenedBag().first { it is Resource.Result.Success } }.data)
        repository.updateReturnBags()
        val bags = withTimeout(60_000) { repository.observeReturnBags().first { it is Resource.Result.Success } }.data!!
        assertEquals(listOf("RB-1" to "SEAL-7", "RB-2" to "SEAL-1"), bags.map { it.barcode to it.seal?.tagValue }.sortedBy { it.first })
    }

    @Test
    fun `a return bag refreshed on its own details stays in the return bags list and not the opened one`() = runBlocking {
        val repository = backend.koin.get<ReturnToDistributionCenterRepository>()
        repository.updateReturnBags()
        // RB-2 is refreshed on its own after the list. Both DAO queries below then check that it
        // stays a return bag and never becomes the opened one.
        repository.updateReturnBag("RB-2")

        val bag = withTimeout(60_000) { repository.observeReturnBag("RB-2").first { it is Resource.Result.Success } }.data!!
        assertEquals("RB-2" to "SEAL-1", bag.barcode to bag.seal?.tagValue)
        val dao = database.fivePostReturnToDistributionBagsDao()
        assertEquals(listOf("RB-2"), dao.loadBags(FivePostReturnToDistributionBagEntity.Type.RETURN).first().map { it.bag.barcode })
        assertEquals(null, dao.loadCurrentOpenedBag().first())
    }

    @Test
    fun `a scanned cargo is obtained, and one that the OMS redirects is held for the user's confirmation`() = runBlocking {
        val repository = backend.koin.get<ObtainCargoesRepository>()
        val cargoes = withTimeout(60_000) { GetObtainCargoesUseCase(repository)().first { it is Resource.Result.Success } }.data!!
        assertEquals(listOf("P0006", "P0007"), cargoes.map { it.partnerBarcode })

        assertEquals(RedirectCheckResult(needRedirect = false, message = null), CheckIsNeedToRedirectUseCase(repository)("P0006"))
        assertEquals(ObtainResult("Посылка P0006 принята"), ObtainUseCase(repository)("P0006"))
        // The redirect check calls delivery/permission and the obtain calls delivery/obtain, so
        // these are the last two requests, in that order.
        assertEquals(
            listOf("/five-post-oms/delivery/permission?", "/five-post-oms/delivery/obtain?"),
            asked.takeLast(2).map { it.first },
        )
        assertEquals(Json.parseToJsonElement("""{"barcode":"P0006","storeId":"7701"}"""), Json.parseToJsonElement(asked.last().second))

        // Marks P0007 for redirect in the served data by copying its object with needRedirect set
        // to true.
        backend.standIn.data.change("five-post-cargoes", "barcode", "P0007") { JsonObject(it + ("needRedirect" to JsonPrimitive(true))) }
        assertEquals(RedirectCheckResult(needRedirect = true, message = "Посылку P0007 нужно перенаправить"), CheckIsNeedToRedirectUseCase(repository)("P0007"))
        // Waits for a list of one: P0006 drops out once obtained, while P0007 stays because it was
        // only checked.
        val left = withTimeout(60_000) { GetObtainCargoesUseCase(repository)().first { it is Resource.Result.Success && it.data?.size == 1 } }.data!!
        assertEquals("the obtained cargo waits no more; the redirected one still does", listOf("P0007"), left.map { it.partnerBarcode })
    }

    @Test
    fun `a store summary that goes missing passes on as a success without data`() = runBlocking {
        val repository = backend.koin.get<ObtainCargoesRepository>()
        var cleared = false
        val missing = withTimeout(60_000) {
            // Runs on each emission. On the first Success it empties every table, then waits until
            // the flow emits a Success with null data.
            repository.getStoreSummary().first { state ->
                // Once the summary is shown, the tables are emptied under it, as the logout does.
                if (state is Resource.Result.Success && !cleared) {
                    database.clearTables()
                    cleared = true
                }
                cleared && state == Resource.Result.Success<StoreSummary?>(null)
            }
        }
        assertEquals(Resource.Result.Success<StoreSummary?>(null), missing)
    }
}
