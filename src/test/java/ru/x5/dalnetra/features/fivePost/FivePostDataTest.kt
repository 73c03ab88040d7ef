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
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.receiveBags.data.receiveBagsDataModule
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
    private val database = Room.inMemoryDatabaseBuilder<Database>(context = context, factory = DatabaseConstructor::initialize).build()

    /** The 5Post OMS of store 7701 (the start data's bags, parcels and shipment). */
    private val backend: TestBackend = fivePostBackend(
        receiveBagsDataModule,
        shipmentDataModule,
        module { single { database.fivePostPointInfoDao() } },
    )

    /** What the OMS was asked: path and query, and the body. */
    private val asked get() = backend.standIn.requests.filter { it.path.startsWith("/five-post-oms/") }.map { "${it.path}?${it.query}" to it.body }

    @After
    fun tearDown() {
        backend.close()
        database.close()
    }

    @Test
    fun `bags on their way are listed and a scanned bag is accepted at this store`() = runBlocking {
        val repository = backend.koin.get<ReceiveBagsRepository>()
        val listed = backend.standIn.data["five-post-bags"].toString()
        backend.standIn.data["five-post-bags"] = Json.parseToJsonElement(
            listed.removeSuffix("]") + """,{"bagBarcode":"BAG0001","maskedBagBarcode":"****0001","localizedBagPointType":"ПВЗ","cargoesCount":4,"status":"WAITING"}]""",
        )

        val states = withTimeout(10_000) { GetBagsWaitingReceiptUseCase(repository)().take(2).toList() }
        assertEquals(Resource.Loading(emptyList<Any>()), states[0])
        val bags = (states[1] as Resource.Result.Success).data
        assertEquals("a bag listed twice shows once, with its latest content", listOf("BAG0001" to 4, "BAG0002" to 1), bags.map { it.barcode to it.cargoesCount })
        assertEquals("/five-post-oms/bag/waiting-receipt?storeId=7701&size=999", asked[0].first)

        assertEquals(AcceptBagResult("Мешок BAG0002 принят"), AcceptBagUseCase(repository)("BAG0002"))
        val (endpoint, body) = asked.last()
        assertEquals("/five-post-oms/bag/accept?", endpoint)
        assertEquals(Json.parseToJsonElement("""{"storeId":"7701","barcode":"BAG0002"}"""), Json.parseToJsonElement(body))
        val after = withTimeout(10_000) { GetBagsWaitingReceiptUseCase(repository)().take(2).toList() }
        assertEquals("the accepted bag is no longer on its way", listOf("BAG0001"), (after[1] as Resource.Result.Success).data.map { it.barcode })
    }

    @Test
    fun `point info is kept in the database, and a failed load reports the error with what is kept`() = runBlocking {
        val repository = backend.koin.get<ReceiveBagsRepository>()

        val loaded = withTimeout(10_000) { GetPointInfoUseCase(repository)().first { it is Resource.Result } }
        assertEquals(Resource.Result.Success<PointInfo?>(PointInfo(canCreateReceiveBagsIncident = false)), loaded)
        val stored = database.fivePostPointInfoDao().loadPointInfo().first()!!
        assertEquals(listOf(false, true, true, true), listOf(stored.canCreateReceiveBagsIncident, stored.canCreateCargoObtainIncident, stored.canCreateReturnIncident, stored.linkBarcodeEnabled))

        backend.standIn.data.remove("five-post-point")
        val failed = withTimeout(10_000) { GetPointInfoUseCase(repository)().first { it is Resource.Result } }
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
        assertEquals("/five-post-oms/shipment/7701/123456?", asked.single().first)

        val validated = ValidateShipmentUseCase(repository)(barcode = "P0001", announcementId = "ANN-1", sessionId = info.sessionId)
        assertEquals(listOf("P0001"), validated.barcodes)
        val body = Json.parseToJsonElement(asked.last().second).toString()
        assertTrue(body, body.contains("\"storeId\":\"7701\"") && body.contains("\"sessionId\":\"${info.sessionId}\""))
    }
}
