package ru.x5.dalnetra.features.fivePost.status

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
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
import ru.x5.dalnetra.aura.common.network.fivePost.properties.FivePostPropertiesRefresher
import ru.x5.dalnetra.aura.common.network.fivePost.request.FivePostRequest
import ru.x5.dalnetra.aura.common.network.fivePost.request.fivePostRequestKey
import ru.x5.dalnetra.aura.common.network.fivePost.store.FivePostStoreNumberProvider
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.data.fivePostCommonDataModule
import ru.x5.dalnetra.aura.common.network.fivePost.properties.FivePostPrinterSettings
import ru.x5.dalnetra.features.fivePost.status.data.statusDataModule
import ru.x5.dalnetra.features.fivePost.status.domain.model.BarcodeGeneratorInfo
import ru.x5.dalnetra.features.fivePost.status.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.status.domain.model.Status
import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.CheckNeedToShowParcelStatusScreenUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetPrintersUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetStatusUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.PrintCargoBarcodeUseCase

@RunWith(RobolectricTestRunner::class)
class StatusDataTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = Room.inMemoryDatabaseBuilder<Database>(context = context, factory = DatabaseConstructor::initialize).build()

    private val statusAsked = mutableListOf<JsonObject>()
    private val printed = mutableListOf<Pair<String, JsonObject>>()
    private var redirectionPossible = true

    /** The OMS answering every status check for the scanned parcel. */
    private val oms = HttpClient(MockEngine { request ->
        check(request.attributes[fivePostRequestKey] == FivePostRequest.CheckStatus)
        val body = Json.parseToJsonElement(request.body.toByteArray().decodeToString()).jsonObject
        statusAsked += body
        val barcode = body.getValue("barcode").jsonPrimitive.content
        respond(
            """{"id":"c-1","barcode":"$barcode","clientOrderId":"ORD-1","contractorName":"Shop","expireDate":"20.12.2026",
               "status":"READY_TO_WITHDRAWN","localizedStatus":"К изъятию","message":null,"isRedirectionPossible":$redirectionPossible,
               "isReceivingPossible":null,"canPutInPostamat":false,"isMultiParcel":null,"shelfNo":"A1","scanId":"s-1",
               "expireName":"Срок хранения","additionalName":null,"additionalDate":null,"localizedPointType":"ПВЗ",
               "withdrawnDate":"21.12.2026","shippedFromStoreDate":null,"needPrintBarcode":true,"orderType":"PICK_UP","isShelfUpdatingPossible":null}""",
            HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()),
        )
    }) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        defaultRequest { contentType(ContentType.Application.Json) }
    }

    /** The store gateway: lists its printers and takes print jobs. */
    private val gk = HttpClient(MockEngine { request ->
        if (request.url.encodedPath.endsWith("api/printers")) {
            respond(
                """[{"name":"Zebra","defaultPrinter":true,"type":"MOBILE","thermo":false},
                    {"name":"Office","defaultPrinter":false,"type":"SYSTEM","thermo":false},
                    {"name":"Label","defaultPrinter":false,"type":"SYSTEM","thermo":true}]""",
                HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()),
            )
        } else {
            printed += request.url.encodedPath to Json.parseToJsonElement(request.body.toByteArray().decodeToString()).jsonObject
            respond("")
        }
    }) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        defaultRequest { contentType(ContentType.Application.Json) }
    }

    /** 5Post settings of this store: mobile printers are switched off. */
    private object Settings : FivePostPropertiesRefresher {
        var refreshed = 0
        override suspend fun bagIndicationColour(): String? = null
        override suspend fun refresh() { refreshed++ }
        override suspend fun printerSettings() =
            FivePostPrinterSettings(isSystemPrintersEnabled = true, isMobilePrintersEnabled = false, isThermoPrintersEnabled = true)
    }

    private fun repository(): StatusRepository {
        startKoin {
            modules(
                statusDataModule,
                fivePostCommonDataModule,
                module {
                    single(named("FivePostOmsHttpClient")) { oms }
                    single(named("GkExceptionsHttpPublicApiClient")) { gk }
                    single(named("GkExceptionsHttpPrivateApiClient")) { gk }
                    single { database.fivePostPointInfoDao() }
                    single<FivePostPropertiesRefresher> { Settings }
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
    fun `a parcel's status is checked at this store and its barcode goes to an enabled printer`() = runBlocking {
        val repository = repository()

        val status = GetStatusUseCase(repository)("P-100", isInTheStore = true)
        assertEquals(Status.State.READY_TO_WITHDRAWN, status.state)
        assertEquals("21.12.2026" to null, status.withdrawDate to status.shipmentDate)
        assertEquals(Status.OrderType.PICK_UP, status.orderType)
        assertEquals("", status.message)
        assertEquals(Json.parseToJsonElement("""{"barcode":"P-100","storeId":"7701","inStore":true}"""), statusAsked.single())

        val printers = GetPrintersUseCase(repository)()
        assertEquals("mobile printers are off in this store's settings",
            listOf("Office" to FivePostPrinter.Type.SYSTEM, "Label" to FivePostPrinter.Type.THERMO), printers.map { it.name to it.type })
        assertEquals(1, Settings.refreshed)

        PrintCargoBarcodeUseCase(repository)(printers.last(), BarcodeGeneratorInfo(barcodeImage = "iVBORw0KGgo="))
        val (path, job) = printed.single()
        assertEquals("/api/five-post-parcels/cargo-barcode-print", path)
        assertEquals(Json.parseToJsonElement("""{"printerName":"Label","printerType":"thermoPrinters","barcodeImage":"iVBORw0KGgo="}"""), job)
    }

    @Test
    fun `a parcel that cannot be redirected from another store opens its status screen`() {
        val check = CheckNeedToShowParcelStatusScreenUseCase(repository())
        runBlocking { check("P-100") }
        assertEquals("the check asks as from outside the store", "false", statusAsked.single().getValue("inStore").jsonPrimitive.content)

        redirectionPossible = false
        assertThrows(UnaMigrationFivePostException.NeedToShowParcelStatusScreen::class.java) { runBlocking { check("P-100") } }
    }
}
