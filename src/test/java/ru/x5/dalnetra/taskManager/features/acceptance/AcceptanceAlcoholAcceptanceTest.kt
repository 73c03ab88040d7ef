package ru.x5.dalnetra.taskManager.features.acceptance

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_scan_stamp_error_message
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import ru.x5.dalnetra.aura.common.database.entities.ArrivalEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalPositionEntity
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.AlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.DefaultAlcoholAcceptanceComponent
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The acceptance's alcohol position screen (its excise stamps) over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AcceptanceAlcoholAcceptanceTest {

    /**
     * Screen telemetry that records nothing; both sub-trace calls throw, so any screen path that
     * opens a sub-trace fails the test.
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
     * A hardware reader that never emits and reports itself inactive, so every scan in these tests
     * reaches the component as a posted ScanResult intent.
     */
    private object NoReader : HardwareBarcodeReader {
        override val eventsFlow = emptyFlow<HardwareBarcodeReader.Event>()
        override fun isActive() = false
        override fun startReading() = Unit
        override fun stopReading() = Unit
    }

    /**
     * Store info fixed to one store: get and the flow give the same object, and save and clear
     * change nothing, so the store the screen sees stays the same through a test.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Set by screen() and closed in tearDown, so each test has to build its screen before it ends
     * or the lateinit access throws.
     */
    private lateinit var backend: TestBackend
    /**
     * Built when the test instance is created; JUnit creates one instance per test method, so each
     * test starts from an empty in-memory database that screen() then seeds.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    @After
    fun tearDown() {
        backend.close()
        database.close()
    }

    /**
     * Each call makes a fresh lifecycle already resumed, so the component is created in its
     * resumed state.
     */
    private fun context() = DefaultComponentContext(LifecycleRegistry().apply { resume() })

    /** The alcohol position p-131 of the incoming 8120, packed in sets of two, as the order's screen stores it. */
    private fun screen(routes: MutableList<AlcoholAcceptanceComponent.Route>): DefaultAlcoholAcceptanceComponent {
        ManifestProviders.install()
        backend = TestBackend(
            databaseModule,
            unaMigrationAcceptanceModule,
            module {
                single<Database> { database }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                single<HardwareBarcodeReader> { NoReader }
                single<StoreInfoStorage> { Store }
            },
        )
        // The rows are stored synchronously before the component is created, so its first read of
        // the database finds them.
        runBlocking {
            // Arrival 8120 from a distribution centre (type DC), opened and unblocked, with one
            // pallet and one position.
            database.arrivalDao().insertArrivals(listOf(ArrivalEntity(
                id = 8120, electronicNumber = null, deliveryDateTime = LocalDateTime(2026, 12, 16, 6, 0), consignmentNote = "ТТН-58120",
                isBlocked = false, supplierName = "РЦ Север", status = "OPENED", palletsCount = 1, positionsCount = 1,
                alcoholCode = "A", affordances = emptyList(), orderNumber = "З-8120", packingNumber = null, waybillNumber = null,
                veterinaryStatus = null, veterinaryStatusType = null, type = "DC",
            )))
            // Position p-131 of that arrival: six units of an ALCOHOL item packed in sets of two
            // (quantityAlcoSet = 2), with no control CIS scan required.
            database.arrivalDao().insertPositions(listOf(ArrivalPositionEntity(
                id = "p-131", arrivalId = 8120, article = "4100", itemName = "Вино красное", itemDesc = null, unitOfMeasureCode = "ST",
                targetQuantity = 6f, packingListQuantity = 6f, correctedQuantity = null, veterinaryCertificateQuantity = null,
                orderNumber = "З-8120", expirationDateTime = null, lastChangeDateTime = null, returnQuantity = null,
                returnReasonId = null, returnReasonName = null, packingType = null, quantityAlcoSet = 2, itemType = "ALCOHOL",
                netWeight = null, affordances = emptyList(), controlCisRequiredQuantity = 0, controlCisScannedQuantity = 0,
                isControlCisScanRequired = false, isEditAfterSingleScan = false,
            )))
        }
        // The ids match the seeded rows; each route the component emits is appended to the
        // caller's list, which the tests read as the navigation that happened.
        val screen = DefaultAlcoholAcceptanceComponent(context(), "p-131", 8120L) { routes += it }
        // Returns only once the component has loaded the position's wrapper, so every test posts
        // its intents on a loaded screen.
        idleUntil { screen.state.value.wrapper != null }
        return screen
    }

    @Test
    fun `a stamp of a position packed in sets opens its box once GK has checked it`() {
        val routes = mutableListOf<AlcoholAcceptanceComponent.Route>()
        val screen = screen(routes)

        // The stamp is scanned as a DATA_MATRIX code, which the screen checks through GK's
        // validate-stamp endpoint for the position's sets.
        screen.postIntent(AlcoholAcceptanceComponent.Intent.ScanResult(UiBarcode(STAMP, UiBarcodeFormat.DATA_MATRIX, false)))
        idleUntil { routes.isNotEmpty() }

        val box = routes.single() as AlcoholAcceptanceComponent.Route.OpenAlcoholBoxAcceptance
        assertEquals(listOf<Any>(8120L, "p-131", 7001L, STAMP), listOf(box.arrivalId, box.itemId, box.boxId, box.stamp))
        // Exactly one validation request was made, so the scan was checked with GK once and not
        // retried.
        assertEquals(1, backend.standIn.requests.count { it.path == "/gk/api/incomings/8120/positions/p-131/alcohol-sets/validate-stamp" })
    }

    @Test
    fun `after one stamp is deleted the next scan adds its stamp again`() {
        val routes = mutableListOf<AlcoholAcceptanceComponent.Route>()
        val screen = screen(routes)
        val deleted = "/gk/api/incomings/8120/positions/p-131/alcohol-stamps/$STAMP"

        // delete one: the dialog's positive button opens the scanner for the stamp to delete
        screen.postIntent(AlcoholAcceptanceComponent.Intent.DeleteStamp)
        idleUntil { screen.dialog.value.child?.instance is DialogHostComponent.Child.Confirmation }
        (screen.dialog.value.child!!.instance as DialogHostComponent.Child.Confirmation).component.onPositiveButtonClicked()
        idleUntil { routes.isNotEmpty() }
        assertTrue(routes.single() is AlcoholAcceptanceComponent.Route.DeleteStampOpenScan)
        screen.postIntent(AlcoholAcceptanceComponent.Intent.ScanResult(UiBarcode(STAMP, UiBarcodeFormat.DATA_MATRIX, false)))
        // Waits for the delete request and for loading to end, so the next scan is handled only
        // after the deletion has finished.
        idleUntil { backend.sentTo(deleted).size == 1 && !screen.state.value.isLoading }

        // a later (trigger) scan adds the stamp: it opens its box, and nothing more is deleted
        screen.postIntent(AlcoholAcceptanceComponent.Intent.ScanResult(UiBarcode(STAMP, UiBarcodeFormat.DATA_MATRIX, false)))
        // Waits for either outcome, a second route or a second delete, so the wait ends whichever
        // way the scan is handled and the assertions below tell the two apart.
        idleUntil { routes.size == 2 || backend.sentTo(deleted).size == 2 }

        // Still one delete: after the deletion, the next scan is handled as an ordinary stamp and
        // not as another deletion.
        assertEquals(1, backend.sentTo(deleted).size)
        assertTrue(routes.last() is AlcoholAcceptanceComponent.Route.OpenAlcoholBoxAcceptance)
    }

    @Test
    fun `a code that is no excise stamp is reported and looks up no box`() {
        val routes = mutableListOf<AlcoholAcceptanceComponent.Route>()
        val screen = screen(routes)

        // An EAN-13 code rather than a DATA_MATRIX stamp, which the screen should reject before
        // making any request.
        screen.postIntent(AlcoholAcceptanceComponent.Intent.ScanResult(UiBarcode("4600000000011", UiBarcodeFormat.EAN_13, false)))
        // Filled by the polling below: each poll waits at most 10 ms for the messages flow's first
        // value, and idleUntil keeps retrying until a message arrives.
        var message: SnackbarMessage? = null
        // the messages keep the last one posted
        idleUntil { message = runBlocking { withTimeoutOrNull(10) { screen.messages.first() } } as SnackbarMessage?; message != null }

        // The expected text is the acceptance's stamp scan error string, resolved from its compose
        // resources.
        assertEquals(runBlocking { getString(Res.string.features_acceptance__alcohol_scan_stamp_error_message) }, message!!.message)
        assertEquals(emptyList<AlcoholAcceptanceComponent.Route>(), routes)
        // No request went to any alcohol-stamps path, and the empty route list shows that no box
        // was opened.
        assertEquals(0, backend.standIn.requests.count { it.path.contains("alcohol-stamps") })
    }

    private companion object {
        /**
         * The excise stamp scanned in these tests; the same value is expected in the route to the
         * box and in the delete path.
         */
        const val STAMP = "22N000012345678901234567890123456789012345678901234567890123456789"
    }
}
