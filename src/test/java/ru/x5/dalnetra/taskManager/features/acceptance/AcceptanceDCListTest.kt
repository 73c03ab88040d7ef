/*
 * Drives the distribution centre list and the pallets overview components over TestBackend, whose
 * recorded requests let the tests check what was asked of the GK API. Every test goes through
 * screen(), which starts the backend, creates a resumed list component and waits for its first
 * loaded list. That load also stores the store's open incomings in the in-memory database, which
 * the overview tests then read. Scans are posted as intents and routes are collected through the
 * navigation callback. Dialogs are read from the component's dialog slot, and shownMessage closes
 * alerts between scans.
 */
package ru.x5.dalnetra.taskManager.features.acceptance

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__pallet_not_found_among_available_incomings
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DCListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DefaultDCListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.DefaultPalletsOverviewComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.PalletsOverviewComponent
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.taskManager.features.acceptance.unaMigrationAcceptanceModule
import ru.x5.dalnetra.aura.common.features.inventory.full.data.inventoryFullDataModule
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__add_pallet_to_arrival_question
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__another_arrivals_pallet_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__arrival_is_locked
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The acceptance's distribution centre list and pallets overview over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AcceptanceDCListTest {

    /**
     * Screen start and end record nothing, and there is never a current trace handle. Both
     * subTrace overloads throw, so a screen that opened a sub-trace would fail the test.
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
     * Its event flow is empty and it never reports itself active, so scans reach the screens only
     * through posted ScanResult intents.
     */
    private object NoReader : HardwareBarcodeReader {
        override val eventsFlow = emptyFlow<HardwareBarcodeReader.Event>()
        override fun isActive() = false
        override fun startReading() = Unit
        override fun stopReading() = Unit
    }

    /**
     * No user is ever saved: get returns null and writes are dropped.
     */
    private object NoUser : UserInfoStorage {
        override suspend fun save(userInfo: UserInfo) = Unit
        override suspend fun get(): UserInfo? = null
        override suspend fun clear() = Unit
    }

    /**
     * Gives one fixed store from get and from its state flow; save and clear change nothing.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Set by startBackend. tearDown closes it, so every test must start the backend, which
     * screen() does.
     */
    private lateinit var backend: TestBackend
    /**
     * New for each test instance. The backend binds it as the Database, so rows stored by the list
     * load are visible to the direct DAO reads in the overview tests.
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
     * ManifestProviders are installed before the Koin graph is built. The last module binds this
     * class's database and the fixed objects declared above.
     */
    private fun startBackend() {
        ManifestProviders.install()
        backend = TestBackend(
            databaseModule,
            // the feature's module: its data and presentation modules
            unaMigrationAcceptanceModule,
            // the full inventory's GK API, which the overview's barcode type lookup (the order details repository) reads
            inventoryFullDataModule,
            module {
                single<Database> { database }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                // A real Android device wrapper built on the application context that Robolectric
                // provides.
                single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                single<HardwareBarcodeReader> { NoReader }
                single<UserInfoStorage> { NoUser }
                single<StoreInfoStorage> { Store }
            },
        )
    }

    /**
     * The lifecycle is resumed before the component is created, so the component can load right
     * away. Routes are appended to the caller's list. The wait ends only when items are non-null
     * and loading has stopped, so no test starts on a half-loaded list.
     */
    private fun screen(routes: MutableList<DCListComponent.Route>): DefaultDCListComponent {
        startBackend()
        val screen = DefaultDCListComponent(DefaultComponentContext(LifecycleRegistry().apply { resume() })) { routes += it }
        idleUntil { screen.state.value.items != null && !screen.state.value.isLoading }
        return screen
    }

    @Test
    fun `a scanned pallet of an open incoming opens that pallet`() {
        val routes = mutableListOf<DCListComponent.Route>()
        val screen = screen(routes)

        // The list treats the scanned value as a pallet number. The test then waits only for a
        // route to arrive, not for loading to finish.
        screen.postIntent(DCListComponent.Intent.ScanResult(UiBarcode("4607001", UiBarcodeFormat.EAN_13, false)))
        idleUntil { routes.isNotEmpty() }

        // the incoming holding the pallet is asked for by the pallet's number, then its pallets give the pallet's id
        assertEquals(listOf(9121L), routes.map { (it as DCListComponent.Route.OpenPallet).palletNumber })
        // The check uses contains, so other query parameters may be sent alongside palletNumber.
        assert(backend.standIn.requests.any { it.path == "/gk/api/incomings" && it.query.contains("palletNumber=4607001") })
    }

    @Test
    fun `a pallet that no open incoming holds is reported and opens nothing`() {
        val routes = mutableListOf<DCListComponent.Route>()
        val screen = screen(routes)

        screen.postIntent(DCListComponent.Intent.ScanResult(UiBarcode("П-1", UiBarcodeFormat.CODE_128, false)))
        // Waits for any dialog to appear. The next line requires it to be an Alert, so a
        // Confirmation or any other child fails the cast.
        idleUntil { screen.dialog.value.child != null }

        val alert = screen.dialog.value.child!!.instance as DialogHostComponent.Child.Alert
        // getString from Compose resources is a suspend function, hence runBlocking. Comparing
        // against the resource text keeps the test independent of the message's wording.
        val expected = runBlocking { getString(Res.string.features_acceptance__pallet_not_found_among_available_incomings) }
        assertEquals(expected, alert.component.message)
        // The routes list is still empty, so the refused scan navigated nowhere.
        assertEquals(emptyList<DCListComponent.Route>(), routes)
    }

    @Test
    fun `an opened incoming's overview lists its pallets`() {
        // the list, which opens the overview, has stored the store's open incomings
        screen(mutableListOf())
        // Waits until arrival 8120 with its pallets has been stored by the list load. first()
        // takes the flow's current value each time the condition is checked.
        idleUntil { runBlocking { database.arrivalDao().subscribeOnArrivalWithPallets(8120).first() } != null }
        // Overview of arrival 8120, with a route callback that ignores every route.
        val overview = DefaultPalletsOverviewComponent(DefaultComponentContext(LifecycleRegistry().apply { resume() }), 8120L) {}
        // Waits for a non-empty pallet list with loading finished, so the state read next is the
        // loaded one.
        idleUntil { overview.state.value.pallets?.isNotEmpty() == true && !overview.state.value.isLoading }

        val state = overview.state.value
        assertEquals(listOf("4607001"), state.pallets!!.map { it.number })
        // No pallet has been added by hand yet, so the manual list is empty but not null.
        assertEquals(emptyList<String>(), state.manualAddedPallets!!.map { it.number })
        assertEquals("ТТН-58120" to "РЦ Север", state.consignment to state.supplierName)
        assertEquals(true, state.isArrivalNotLocked)
    }

    /**
     * Posts a CODE_128 scan and leaves UiBarcode's third argument at its default.
     */
    private fun PalletsOverviewComponent.scan(barcode: String) =
        postIntent(PalletsOverviewComponent.Intent.ScanResult(UiBarcode(barcode, UiBarcodeFormat.CODE_128)))

    /** The message of the dialog that a scan shows (null when none shows), after which the dialog is closed. */
    private fun DefaultPalletsOverviewComponent.shownMessage(): String? {
        // Waits for a dialog with loading finished. An Alert is dismissed through onButtonClicked
        // after its message is read. A Confirmation stays open, so the caller can answer it.
        idleUntil { dialog.value.child != null && !state.value.isLoading }
        return when (val child = dialog.value.child?.instance) {
            is DialogHostComponent.Child.Alert -> child.component.message.also { child.component.onButtonClicked() }
            is DialogHostComponent.Child.Confirmation -> child.component.message
            else -> null
        }
    }

    @Test
    fun `a code scanned on the overview is checked by its type, its arrival and the arrival's extra pallet affordance`() {
        screen(mutableListOf())
        // runCatching treats a read that throws as not yet ready, so the wait goes on until
        // arrival 8120 can be read at all.
        idleUntil { runCatching { runBlocking { database.arrivalDao().subscribeOnArrivalWithPallets(8120).first() } }.isSuccess }
        val routes = mutableListOf<PalletsOverviewComponent.Route>()
        // Unlike the earlier overview test, this one keeps the routes so the opened pallets can be
        // checked.
        val overview = DefaultPalletsOverviewComponent(DefaultComponentContext(LifecycleRegistry().apply { resume() }), 8120L) { routes += it }
        idleUntil { overview.state.value.pallets?.isNotEmpty() == true && !overview.state.value.isLoading }

        // a label is no pallet: the arrival takes none
        overview.scan("4600000000011")
        // shownMessage also closes this alert, which leaves room for the next scan's dialog.
        assertEquals(runBlocking { getString(Res.string.features_acceptance__arrival_is_locked) }, overview.shownMessage())
        // the arrival's own pallet opens
        overview.scan("4607001")
        idleUntil { routes.isNotEmpty() }
        // single() also checks that exactly one route was emitted, opening the pallet with id
        // 9121.
        assertEquals(9121L, (routes.single() as PalletsOverviewComponent.Route.OpenPallet).palletId)
        // the arrival takes extra pallets: one that another open incoming (of no list type) holds is refused
        idleUntil { overview.dialog.value.child == null }
        overview.scan("4607125")
        assertEquals(runBlocking { getString(Res.string.features_acceptance__another_arrivals_pallet_message) }, overview.shownMessage())
        // a pallet of no incoming is offered; its "yes" adds it to the arrival
        idleUntil { overview.dialog.value.child == null }
        overview.scan("4607999")
        assertEquals(runBlocking { getString(Res.string.features_acceptance__add_pallet_to_arrival_question) }, overview.shownMessage())
        (overview.dialog.value.child!!.instance as DialogHostComponent.Child.Confirmation).component.onNegativeButtonClicked()
        // The test answers the confirmation with onNegativeButtonClicked, and the excess request
        // checked below is what that answer must produce. The request must be sent exactly once,
        // with the query exactly number=4607999.
        val excess = "/gk/api/incomings/8120/pallets/excess"
        idleUntil { backend.standIn.requests.any { it.path == excess } }
        assertEquals("number=4607999", backend.standIn.requests.single { it.path == excess }.query)
        // and, added, it opens
        idleUntil { routes.size == 2 && overview.state.value.manualAddedPallets!!.any { it.number == "4607999" } }
        val added = overview.state.value.manualAddedPallets!!.single { it.number == "4607999" }
        // The second route must open the pallet by whatever id the newly added pallet received.
        assertEquals(added.id, (routes.last() as PalletsOverviewComponent.Route.OpenPallet).palletId)
    }
}
