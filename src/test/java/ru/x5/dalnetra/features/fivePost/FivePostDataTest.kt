package ru.x5.dalnetra.features.fivePost

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.respondError
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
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
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.network.fivePost.request.FivePostRequest
import ru.x5.dalnetra.aura.common.network.fivePost.request.fivePostRequestKey
import ru.x5.dalnetra.aura.common.network.fivePost.store.FivePostStoreNumberProvider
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

@RunWith(RobolectricTestRunner::class)
class FivePostDataTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = Room.inMemoryDatabaseBuilder<Database>(context = context, factory = DatabaseConstructor::initialize).build()

    /** What the OMS was asked: the endpoint each request names and the body it carried. */
    private val asked = mutableListOf<Pair<FivePostRequest, String>>()
    private val answers = mutableMapOf<Class<out FivePostRequest>, String>()

    private val oms = HttpClient(MockEngine { request ->
        val endpoint = request.attributes[fivePostRequestKey]
        asked += endpoint to request.body.toByteArray().decodeToString()
        val answer = answers[endpoint::class.java] ?: return@MockEngine respondError(HttpStatusCode.BadGateway)
        respond(answer, HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
    }) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        defaultRequest { contentType(ContentType.Application.Json) }
    }

    private inline fun <reified T : Any> koin(): T {
        if (KoinPlatform.getKoinOrNull() == null) startKoin {
            modules(
                receiveBagsDataModule,
                shipmentDataModule,
                module {
                    single(named("FivePostOmsHttpClient")) { oms }
                    single { database.fivePostPointInfoDao() }
                    single<FivePostStoreNumberProvider> { object : FivePostStoreNumberProvider { override suspend fun storeNumber() = "7701" } }
                },
            )
        }
        return KoinPlatform.getKoin().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `bags on their way are listed and a scanned bag is accepted at this store`() = runBlocking {
        val repository = koin<ReceiveBagsRepository>()
        answers[FivePostRequest.BagWaitingReceipt::class.java] = """{"content":[
            {"bagBarcode":"BAG1","maskedBagBarcode":"**G1","localizedBagPointType":"ПВЗ","cargoesCount":3,"incidentNumber":null,"senderLocationId":"DC-1","storePlannedArrivalDateTime":null,"warehouseName":"Склад","tagValue":null},
            {"bagBarcode":"BAG2","maskedBagBarcode":"**G2","localizedBagPointType":"ПВЗ","cargoesCount":1,"incidentNumber":null,"senderLocationId":null,"storePlannedArrivalDateTime":null,"warehouseName":null,"tagValue":null},
            {"bagBarcode":"BAG1","maskedBagBarcode":"**G1","localizedBagPointType":"ПВЗ","cargoesCount":4,"incidentNumber":null,"senderLocationId":"DC-1","storePlannedArrivalDateTime":null,"warehouseName":"Склад","tagValue":null}]}"""
        answers[FivePostRequest.BagAccept::class.java] = """{"message":"Мешок BAG1 принят"}"""

        val states = withTimeout(10_000) { GetBagsWaitingReceiptUseCase(repository)().take(2).toList() }
        assertEquals(Resource.Loading(emptyList<Any>()), states[0])
        val bags = (states[1] as Resource.Result.Success).data
        assertEquals("a bag listed twice shows once, with its latest content", listOf("BAG1" to 4, "BAG2" to 1), bags.map { it.barcode to it.cargoesCount })
        assertEquals(FivePostRequest.BagWaitingReceipt(storeId = "7701", size = 999), asked[0].first)

        assertEquals(AcceptBagResult("Мешок BAG1 принят"), AcceptBagUseCase(repository)("BAG1"))
        val (endpoint, body) = asked.last()
        assertEquals(FivePostRequest.BagAccept, endpoint)
        assertEquals(Json.parseToJsonElement("""{"storeId":"7701","barcode":"BAG1"}"""), Json.parseToJsonElement(body))
    }

    @Test
    fun `point info is kept in the database, and a failed load reports the error with what is kept`() = runBlocking {
        val repository = koin<ReceiveBagsRepository>()
        answers[FivePostRequest.PointInfo::class.java] = """{"id":"1","locationId":"L-1","pointEnabled":true,"bufferEnabled":false,"storeId":"7701",
            "createBagIncidentEnabled":null,"createObtainIncidentEnabled":true,"createReturnIncidentEnabled":null,"dynamicCapacityEnabled":null,"c2cReturnBarcodeVerificationEnabled":true}"""

        val loaded = withTimeout(10_000) { GetPointInfoUseCase(repository)().first { it is Resource.Result } }
        assertEquals(Resource.Result.Success<PointInfo?>(PointInfo(canCreateReceiveBagsIncident = false)), loaded)
        val stored = database.fivePostPointInfoDao().loadPointInfo().first()!!
        assertEquals(listOf(false, true, true, true), listOf(stored.canCreateReceiveBagsIncident, stored.canCreateCargoObtainIncident, stored.canCreateReturnIncident, stored.linkBarcodeEnabled))

        answers.clear()
        val failed = withTimeout(10_000) { GetPointInfoUseCase(repository)().first { it is Resource.Result } }
        assertTrue(failed is Resource.Result.Error)
        assertEquals(PointInfo(canCreateReceiveBagsIncident = false), failed.data)
    }

    @Test
    fun `a shipment is looked up by the customer's code and only validated parcels count`() = runBlocking {
        val repository = koin<ShipmentRepository>()
        answers[FivePostRequest.ShipmentInfo::class.java] = """{"announcementId":"ANN-1","barcodes":["P1","P2"],"clientOrderId":"ORD-1","partnerName":"Shop",
            "message":null,"clientName":"Иванов Иван","clientPhone":"+79990001122","sessionId":"S-1",
            "shelfInfo":[{"barcode":"P1","shelfNum":"A1","clientOrderId":"ORD-1","partnerName":"Shop"},{"barcode":"P2","shelfNum":"A2","clientOrderId":"ORD-1","partnerName":"Shop"}],
            "clientVerification":null,"isMulticode":true}"""
        answers[FivePostRequest.Validate::class.java] = """{"cargoes":[{"barcode":"P1","isValidated":true},{"barcode":"P2","isValidated":false}],"message":null}"""

        val info = GetShipmentInfoUseCase(repository)("123456")
        assertEquals(listOf("A1", "A2"), info.shelfInfo.map { it.shelfNum })
        assertEquals("" to true, info.message to info.isMultiCode)
        assertEquals(null, info.needToVerify)
        val lookup = asked.single().first as FivePostRequest.ShipmentInfo
        assertEquals(FivePostRequest.ShipmentInfo("7701", "123456"), lookup)

        val validated = ValidateShipmentUseCase(repository)(barcode = "P1", announcementId = "ANN-1", sessionId = "S-1")
        assertEquals(listOf("P1"), validated.barcodes)
        val body = Json.parseToJsonElement(asked.last().second).toString()
        assertTrue(body, body.contains("\"storeId\":\"7701\"") && body.contains("\"sessionId\":\"S-1\""))
    }
}
