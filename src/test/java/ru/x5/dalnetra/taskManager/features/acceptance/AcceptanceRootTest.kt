/*
 * Exercises acceptance as the task manager root opens it. DefaultTaskManagerRootComponent starts
 * on TaskManagerRoute.Acceptance, and the test reaches the acceptance component through the root's
 * active child. A local active() reads the top of the acceptance stack on each call, and after
 * idleUntil confirms navigation the test casts it to the expected Child, so each step depends on
 * the push or pop before it. One test walks the sections, the DC list, a pallets overview, a
 * direct supplier's order, the camera scanner and a position save, then goes back until the root's
 * exit callback fires. The other checks that a filter saved on the filter screen shows again when
 * the filter is reopened.
 */
package ru.x5.dalnetra.taskManager.features.acceptance

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.datetime.LocalDate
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
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.inventory.full.data.inventoryFullDataModule
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.AcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DCListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.DSListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterUIState
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails.OrderDetailsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationAcceptanceRootComponent.Child
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.SectionsComponent
import ru.x5.dalnetra.taskManager.root.DefaultTaskManagerRootComponent
import ru.x5.dalnetra.taskManager.root.TaskManagerRootComponent
import ru.x5.dalnetra.taskManager.root.taskManagerModule
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The acceptance as the task manager opens it: its root over its screens, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AcceptanceRootTest {

    /**
     * Start and end do nothing; any sub-trace call throws, so an unexpected trace fails the test.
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
     * Never emits and reports itself inactive; scans come only from posted intents.
     */
    private object NoReader : HardwareBarcodeReader {
        override val eventsFlow = emptyFlow<HardwareBarcodeReader.Event>()
        override fun isActive() = false
        override fun startReading() = Unit
        override fun stopReading() = Unit
    }

    /**
     * Saves nothing and returns null from get, so no user is known to the screens.
     */
    private object NoUser : UserInfoStorage {
        override suspend fun save(userInfo: UserInfo) = Unit
        override suspend fun get(): UserInfo? = null
        override suspend fun clear() = Unit
    }

    /**
     * Returns one fixed StoreInfo from get and flow; save and clear are ignored.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Each flag takes the default passed by the caller.
     */
    private object NoFlags : FeatureFlags {
        override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = default
    }

    /**
     * Assigned in start(), which every test calls first; tearDown reads it.
     */
    private lateinit var backend: TestBackend
    /**
     * A new in-memory database for each test instance, bound into Koin in start().
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    @After
    fun tearDown() {
        // Both are closed so the second test starts with a fresh backend and database.
        backend.close()
        database.close()
    }

    /**
     * Builds the backend from the database, inventory, products and task manager modules plus the
     * in-test bindings. It must run before any root component is created, since the components
     * resolve from this graph.
     */
    private fun start() {
        // Installed before the backend is built.
        ManifestProviders.install()
        backend = TestBackend(
            databaseModule,
            inventoryFullDataModule,
            productsCommonDataModule,
            // the task manager's module, which holds the acceptance's modules
            taskManagerModule,
            module {
                // Every module resolves Database to the in-memory instance.
                single<Database> { database }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                // The scanner and list screens get a reader that never emits.
                single<HardwareBarcodeReader> { NoReader }
                // No user is stored.
                single<UserInfoStorage> { NoUser }
                single<StoreInfoStorage> { Store }
                single<FeatureFlags> { NoFlags }
            },
        )
    }

    @Test
    fun `the acceptance opens from the task manager, an incoming's position is counted and saved`() {
        // The backend must exist before the root resolves its dependencies.
        start()
        // Set by the root's exit callback. The test checks that it stays false until the final
        // back from the sections.
        var left = false
        // The root starts on the Acceptance route, so its first active child is the acceptance
        // component cast below.
        val root = DefaultTaskManagerRootComponent(
            DefaultComponentContext(LifecycleRegistry().apply { resume() }), TaskManagerRoute.Acceptance,
        ) { left = true }
        // Cast to Child.Acceptance, which holds while the root was opened on the Acceptance route.
        val acceptance = (root.stack.value.active.instance as TaskManagerRootComponent.Child.Acceptance).component
        // Reads the stack on each call, because a child taken once would be stale after the next
        // navigation.
        fun active() = acceptance.stack.value.active.instance

        // the sections, then the distribution centres' incomings
        (active() as Child.SectionsChild).component.postIntent(SectionsComponent.Intent.DCSupplierClick)
        // the list itself stays empty on the stand-in (its given SQL keeps numeric statuses, GK gives words): the incoming opens by its id
        idleUntil { active() is Child.DCListChild }
        // The cast is safe only after the wait above has seen the DC list on top.
        val dcList = (active() as Child.DCListChild).component
        // Opens incoming 8120 by its id, without picking it from the list.
        dcList.postIntent(DCListComponent.Intent.OpenArrival(8120))
        // The safe casts keep the wait false while another child is on top or the pallets are
        // still null.
        idleUntil { (active() as? Child.PalletsOverviewChild)?.component?.state?.value?.pallets?.isNotEmpty() == true }
        // Incoming 8120 is expected to have exactly one pallet, numbered 4607001.
        assertEquals(listOf("4607001"), (active() as Child.PalletsOverviewChild).component.state.value.pallets!!.map { it.number })

        // a direct supplier's incoming: its order
        acceptance.onBackClicked()
        acceptance.onBackClicked()
        (active() as Child.SectionsChild).component.postIntent(SectionsComponent.Intent.DirectSupplierClick)
        // The direct suppliers' list must be on top before the scan is posted to it.
        idleUntil { active() is Child.DSListChild }
        // its order number scanned
        (active() as Child.DSListChild).component.postIntent(DSListComponent.Intent.ScanResult(UiBarcode("4500008130", UiBarcodeFormat.CODE_128, false), false))
        // Scanning the order number opens the order details of incoming 8130, the one the save
        // below targets. The wait ends once its positions have loaded.
        idleUntil { (active() as? Child.OrderDetailsChild)?.component?.state?.value?.positionsList?.isNotEmpty() == true }

        // a product scanned with the camera opens its position; the counted quantity is saved and the order shows again
        (active() as Child.OrderDetailsChild).component.postIntent(OrderDetailsComponent.Intent.OpenScan)
        // OpenScan pushes the camera scanner over the order details.
        idleUntil { active() is Child.ScannerChild }
        (active() as Child.ScannerChild).component.postIntent(ScannerComponent.Intent.BarcodesDetected(listOf(UiBarcode("3001234", UiBarcodeFormat.EAN_13, false))))
        // The detected EAN 3001234 opens that product's position. The position screen is ready
        // once footerData is set.
        idleUntil { (active() as? Child.AcceptanceChild)?.component?.state?.value?.footerData != null }
        val position = (active() as Child.AcceptanceChild).component
        // The counted quantity is posted as text and expected in the body as 11.0.
        position.postIntent(AcceptanceComponent.Intent.OnChangeCount("11"))
        position.postIntent(AcceptanceComponent.Intent.OnSaveClick)
        // After the save, the position screen pops back to the order details.
        idleUntil { active() is Child.OrderDetailsChild }

        // Filters the recorded requests to PUTs on incoming 8130's positions path and strips
        // whitespace from their bodies.
        val saved = backend.standIn.requests.filter { it.method == "PUT" && it.path == "/gk/api/incomings/8130/positions" }
            .map { it.body.replace(Regex("\\s"), "") }
        assertEquals(1, saved.size)
        // The saved position is p-142, with the counted quantity.
        assertTrue(saved.single(), saved.single().contains("\"posId\":\"p-142\"") && saved.single().contains("\"correctedQuantity\":11.0"))

        // back from the order and the list; back from the sections leaves the task manager
        repeat(2) { acceptance.onBackClicked() }
        // Two backs pop the order details and the list, so the sections are on top and the root
        // has not been left yet.
        assertEquals(false, left)
        (active() as Child.SectionsChild).component.postIntent(SectionsComponent.Intent.BackClick)
        // BackClick on the sections, the acceptance's first screen, calls the root's exit
        // callback.
        idleUntil { left }
        // The exit callback has run by the time the wait ends.
        assertEquals(true, left)
    }

    @Test
    fun `a filter applied from the direct suppliers' list is handed back to the list`() {
        // The backend must exist before the root is created.
        start()
        // The exit callback is ignored here.
        val root = DefaultTaskManagerRootComponent(DefaultComponentContext(LifecycleRegistry().apply { resume() }), TaskManagerRoute.Acceptance) {}
        // The first child of the root is the acceptance component.
        val acceptance = (root.stack.value.active.instance as TaskManagerRootComponent.Child.Acceptance).component
        fun active() = acceptance.stack.value.active.instance
        (active() as Child.SectionsChild).component.postIntent(SectionsComponent.Intent.DirectSupplierClick)
        // items is null until the list has loaded; opening the filter only after that keeps the
        // list ready to receive the result.
        idleUntil { (active() as? Child.DSListChild)?.component?.state?.value?.items != null }
        // Kept so the filter can be reopened later from the same list instance.
        val list = (active() as Child.DSListChild).component

        // FilterClick pushes the filter screen over the list.
        list.postIntent(DSListComponent.Intent.FilterClick)
        idleUntil { active() is Child.FilterChild }
        val filter = (active() as Child.FilterChild).component
        // Changes the start date of the filter on its main page.
        filter.postIntent(DSFilterComponent.Intent.OnDateFromChanged(LocalDate(2026, 12, 10)))
        // Save is posted only after the change is registered, that is, once isFilterChanged is
        // true.
        idleUntil { (filter.state.value.uiState as? DSFilterUIState.MainPage)?.isFilterChanged == true }
        filter.postIntent(DSFilterComponent.Intent.Save)
        // Saving pops the filter and hands it back to the list.
        idleUntil { active() is Child.DSListChild }

        // the list holds the applied filter: the filter opens with it again
        list.postIntent(DSListComponent.Intent.FilterClick)
        idleUntil { active() is Child.FilterChild }
        // The cast throws if the reopened filter is not on its main page.
        val again = (active() as Child.FilterChild).component.state.value.uiState as DSFilterUIState.MainPage
        // The reopened filter shows the date saved before, so the list passed its stored filter
        // back to the filter screen.
        assertEquals(LocalDate(2026, 12, 10), again.dateFrom)
    }
}
