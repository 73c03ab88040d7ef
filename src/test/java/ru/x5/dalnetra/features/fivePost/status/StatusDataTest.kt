/*
 * Tests the status data layer against a scripted backend, with no screens. The status, printer,
 * print and status-screen use cases are built straight over the StatusRepository from the
 * backend's Koin. Each test resolves the repository, seeds the backend's data where needed, and
 * calls a use case. It then checks the result and the JSON bodies the backend received. Each test
 * gets its own in-memory database for the point-info DAO; both it and the backend are closed
 * afterwards.
 */
package ru.x5.dalnetra.features.fivePost.status

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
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
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.data.fivePostCommonDataModule
import ru.x5.dalnetra.features.fivePost.fivePostBackend
import ru.x5.dalnetra.features.fivePost.status.data.statusDataModule
import ru.x5.dalnetra.features.fivePost.status.domain.model.BarcodeGeneratorInfo
import ru.x5.dalnetra.features.fivePost.status.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.status.domain.model.Status
import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.CheckNeedToShowParcelStatusScreenUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetPrintersUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetStatusUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.PrintCargoBarcodeUseCase

/**
 * Robolectric supplies the application context that Room needs.
 */
@RunWith(RobolectricTestRunner::class)
class StatusDataTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit builds a new test instance per test method, so each test starts with an empty
     * database.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(context = context, factory = DatabaseConstructor::initialize).build()

    /** The 5Post OMS and GK of store 7701, whose 5Post parameters switch mobile printers off. */
    private val backend = fivePostBackend(statusDataModule, fivePostCommonDataModule, module { single { database.fivePostPointInfoDao() } })

    /** The status checks that reached the OMS. */
    private val statusAsked
        get() = backend.standIn.requests.filter { it.path == "/five-post-oms/delivery/check-status" }.map { Json.parseToJsonElement(it.body).jsonObject }

    /**
     * Resolved from the backend's Koin on every call.
     */
    private fun repository(): StatusRepository = backend.koin.get()

    /**
     * Closes the backend before the database whose DAO its Koin module hands out.
     */
    @After
    fun tearDown() {
        backend.close()
        database.close()
    }

    @Test
    fun `a parcel's status is checked at this store and its barcode goes to an enabled printer`() = runBlocking {
        val repository = repository()
        // Seeded before any printer query: one MOBILE printer and two SYSTEM ones, of which Label
        // has thermo true.
        backend.standIn.data["printers"] = Json.parseToJsonElement(
            """[{"name":"Zebra","defaultPrinter":true,"type":"MOBILE","thermo":false,"markdown":false},
                {"name":"Office","defaultPrinter":false,"type":"SYSTEM","thermo":false,"markdown":false},
                {"name":"Label","defaultPrinter":false,"type":"SYSTEM","thermo":true,"markdown":false}]""",
        )

        // isInTheStore = true travels as inStore, next to store id 7701, as the last assertion of
        // this block shows.
        val status = GetStatusUseCase(repository)("P0004", isInTheStore = true)
        assertEquals(Status.State.READY_TO_WITHDRAWN, status.state)
        // Both dates are compared as one pair; this parcel has a withdraw date and no shipment
        // date.
        assertEquals("21.12.2026" to null, status.withdrawDate to status.shipmentDate)
        assertEquals(Status.OrderType.PICK_UP, status.orderType)
        assertEquals("", status.message)
        // single() also proves that exactly one status check went out.
        assertEquals(Json.parseToJsonElement("""{"barcode":"P0004","storeId":"7701","inStore":true}"""), statusAsked.single())

        val printers = GetPrintersUseCase(repository)()
        // The MOBILE printer is dropped, Office stays SYSTEM and Label comes back as THERMO, in
        // the seeded order.
        assertEquals("mobile printers are off in this store's settings",
            listOf("Office" to FivePostPrinter.Type.SYSTEM, "Label" to FivePostPrinter.Type.THERMO), printers.map { it.name to it.type })

        // printers.last() is Label, the THERMO printer.
        PrintCargoBarcodeUseCase(repository)(printers.last(), BarcodeGeneratorInfo(barcodeImage = "iVBORw0KGgo="))
        // single() proves the print produced exactly one job.
        val job = backend.standIn.data.objects("print-jobs").single()
        assertEquals("gk/api/five-post-parcels/cargo-barcode-print", job.getValue("path").jsonPrimitive.content)
        // A THERMO printer is sent with printerType thermoPrinters, and the image string passes
        // through unchanged.
        assertEquals(Json.parseToJsonElement("""{"printerName":"Label","printerType":"thermoPrinters","barcodeImage":"iVBORw0KGgo="}"""), job.getValue("body") as JsonObject)
    }

    @Test
    fun `a parcel that cannot be redirected from another store opens its status screen`() {
        val check = CheckNeedToShowParcelStatusScreenUseCase(repository())
        runBlocking { check("P0004") }
        // Only one check has gone out at this point, so single() is the P0004 request.
        assertEquals("the check asks as from outside the store", "false", statusAsked.single().getValue("inStore").jsonPrimitive.content)

        // The backend's answer for P0005 makes the check throw NeedToShowParcelStatusScreen;
        // runBlocking inside the lambda lets assertThrows catch it.
        assertThrows(UnaMigrationFivePostException.NeedToShowParcelStatusScreen::class.java) { runBlocking { check("P0005") } }
    }
}
