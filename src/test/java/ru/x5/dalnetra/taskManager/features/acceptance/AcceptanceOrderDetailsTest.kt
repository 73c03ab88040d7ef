/*
 * Drives the order details screen end to end under Robolectric. Each test calls screen, which
 * builds a Koin graph through TestBackend over an in-memory Room database, loads the arrivals so
 * incoming 8120 is stored, then creates the component and waits until its positions are shown.
 * Scans go in as ScanResult intents through the scan extension. Results come back three ways:
 * routes appended by the navigation callback, messages read from the component's messages flow,
 * and request bodies recorded by TestBackend. screen must run before tearDown, because backend is
 * lateinit and is only assigned inside screen.
 */
package ru.x5.dalnetra.taskManager.features.acceptance

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__product_does_not_contain_in_doc
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_barcode_plu_message
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.inventory.full.data.inventoryFullDataModule
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate.EnterProductionDateComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails.DefaultOrderDetailsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails.OrderDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.ArrivalsTypeCode
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.ArrivalListRepository
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The acceptance's order details over the backend stand-in: an incoming's positions and its scans. */
@RunWith(RobolectricTestRunner::class)
class AcceptanceOrderDetailsTest {

    /**
     * Telemetry recorder that records nothing. Both subTrace overloads throw, so a test fails at
     * once if the screen opens a sub-trace, and currentTraceHandle always reports that no trace is
     * running.
     */
    private object NoTelemetry : ScreenLifecycleTelemetryTraceRecorder {
        override fun start(screenName: String) = Unit
        override fun end() = Unit
        override fun subTrace(name: String, attributes: Map<String, String>): TraceHandle = error("no sub-traces")
        override suspend fun <T> subTrace(name: String, attributes: Map<String, String>, block: suspend (TraceHandle) -> T): T =
            error("no sub-traces")
        override fun currentTraceHandle(): TraceHandle? = null
    }

    /**
     * Hardware reader that never emits and reports itself inactive, so scans reach the screen only
     * through the intents the tests post.
     */
    private object NoReader : HardwareBarcodeReader {
        override val eventsFlow = emptyFlow<HardwareBarcodeReader.Event>()
        override fun isActive() = false
        override fun startReading() = Unit
        override fun stopReading() = Unit
    }

    /**
     * Assigned only inside screen. If a test never reaches that call, tearDown throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var backend: TestBackend
    /**
     * JUnit creates a new test instance for each test method, so each test starts from an empty
     * in-memory database. The same instance is bound as Database in the Koin module, so the
     * repositories and the test share one store.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * Runs after each test and closes the backend, then the database.
     */
    @After
    fun tearDown() {
        backend.close()
        database.close()
    }

    /**
     * Wraps a barcode value in the screen's ScanResult intent. EAN_13 is the default format, and
     * the third UiBarcode argument is false for every scan here.
     */
    private fun OrderDetailsComponent.scan(value: String, format: UiBarcodeFormat = UiBarcodeFormat.EAN_13) =
        postIntent(OrderDetailsComponent.Intent.ScanResult(UiBarcode(value, format, false)))

    /** The message the screen shows last (none: null). */
    private fun DefaultOrderDetailsComponent.message(): String? = runBlocking { withTimeoutOrNull(100) { messages.first() }?.text }

    /** The order of the incoming that the arrivals list has stored (the list stores the store's open incomings). */
    private fun screen(routes: MutableList<OrderDetailsComponent.Route>): DefaultOrderDetailsComponent {
        // Runs first, before any Koin graph or component is built.
        ManifestProviders.install()
        // Combines the shared database, full inventory data and acceptance modules. The local
        // module then binds this test's database, the silent telemetry and reader, and an Android
        // device built on the Robolectric application context.
        backend = TestBackend(
            databaseModule,
            inventoryFullDataModule,
            unaMigrationAcceptanceModule,
            module {
                single<Database> { database }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                single<HardwareBarcodeReader> { NoReader }
            },
        )
        // Runs blocking, so the arrivals for DC_CODE, loaded with a null second argument, are
        // stored before the component for incoming 8120 is created.
        runBlocking { backend.koin.get<ArrivalListRepository>().loadArrivals(ArrivalsTypeCode.DC_CODE.code, null) }
        // The lifecycle is resumed before it is handed over, so the component starts in the
        // resumed state. Every route it emits is appended to the caller's list, which is how the
        // tests observe navigation.
        val screen = DefaultOrderDetailsComponent(DefaultComponentContext(LifecycleRegistry().apply { resume() }), 8120L) { routes += it }
        // Requires both a non-empty list and the loading flag cleared, so no test scans while
        // positions are still being fetched.
        idleUntil { screen.state.value.positionsList?.isNotEmpty() == true && !screen.state.value.isLoading }
        return screen
    }

    @Test
    fun `an order's positions load, a scanned product opens its position, others are refused`() {
        val routes = mutableListOf<OrderDetailsComponent.Route>()
        val screen = screen(routes)
        // Compares the names as a set: listing order does not matter, but exactly these two names
        // must be present.
        assertEquals(setOf("Молоко 3,2%", "Cola drink"), screen.state.value.positionsList!!.map { it.name }.toSet())

        // a product of the order opens its position's acceptance
        screen.scan("3001234")
        // Routes arrive through the component's callback, so the test polls until one is appended.
        idleUntil { routes.isNotEmpty() }
        // Code 3001234 must produce exactly one route, opening position p-181.
        assertEquals(listOf<OrderDetailsComponent.Route>(OrderDetailsComponent.Route.OpenAcceptance("p-181")), routes)

        // a product that the order does not hold is named and opens nothing
        screen.scan("3004567")
        // Each message() call waits at most 100 ms for the first element of messages and gives
        // null on timeout, so this polls until some message is available.
        idleUntil { screen.message() != null }
        // The expected text is resolved with getString and the scanned code as its argument, so
        // the test follows the current resource text instead of a copied literal.
        assertEquals(runBlocking { getString(Res.string.features_acceptance__product_does_not_contain_in_doc, "3004567") }, screen.message())

        // an alcohol stamp is not counted here: the product's barcode is asked for
        screen.scan("22N000012345678901234567890123456789012345678901234567890123456789", UiBarcodeFormat.PDF417)
        // A PDF417 code gets no product lookup. The screen answers with the request to scan a
        // product barcode, resolved here in the same way.
        val askForProduct = runBlocking { getString(Res.string.features_acceptance__scan_barcode_plu_message) }
        // Polls until the message equals that exact request, not just any message.
        idleUntil { screen.message() == askForProduct }
        assertEquals(askForProduct, screen.message())
        // Still only one route, so neither the refused product nor the stamp navigated anywhere.
        assertEquals(1, routes.size)
    }

    @Test
    fun `a marked product whose production date GK asks for waits for the date, then opens its position`() {
        val routes = mutableListOf<OrderDetailsComponent.Route>()
        val screen = screen(routes)

        // GK refuses the product's code without its production date: the date sheet opens, nothing else
        screen.scan("1860")
        // Waits until the production date sheet occupies its slot and loading has finished. No
        // route may have been emitted by then.
        idleUntil { screen.enterProductionDateSlot.value.child != null && !screen.state.value.isLoading }
        assertEquals(emptyList<OrderDetailsComponent.Route>(), routes)

        // the date entered in the sheet goes with the code again, and the position opens
        val date = LocalDate(2026, 12, 1)
        // The date goes to the sheet's own component and is followed by Apply. The slot's child is
        // read again for each intent.
        screen.enterProductionDateSlot.value.child!!.instance.postIntent(EnterProductionDateComponent.Intent.ProductionDateChanged(date))
        screen.enterProductionDateSlot.value.child!!.instance.postIntent(EnterProductionDateComponent.Intent.Apply)
        idleUntil { routes.isNotEmpty() }
        // Code 1860 opens position p-182, and only after the date was applied.
        assertEquals(listOf<OrderDetailsComponent.Route>(OrderDetailsComponent.Route.OpenAcceptance("p-182")), routes)
        // Each body posted to the cises endpoint of incoming 8120 is parsed and its productionDate
        // read. The refused first request carried an empty date; the second carried the entered
        // date as day.month.year with dots.
        assertEquals(listOf("", "01.12.2026"), backend.sentTo("/gk/api/incomings/8120/cises").map { Json.parseToJsonElement(it).jsonObject["productionDate"]!!.jsonPrimitive.content })
        // After the position opened, the date sheet's slot is empty again.
        assertEquals(null, screen.enterProductionDateSlot.value.child)
    }
}
