/*
 * Drives the direct supplier list component over TestBackend and checks how it handles scans,
 * reloads its list and keeps its search state. screen() starts the backend and creates the
 * component on a lifecycle that is only created, not resumed. It lets the caller post intents
 * through beforeStart, then resumes the lifecycle and waits for the first loaded list. The
 * backend's recorded requests tell list loads apart from order lookups by the orderNumber query
 * parameter.
 */
package ru.x5.dalnetra.taskManager.features.acceptance

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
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
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.DSListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.DefaultDSListComponent
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The acceptance's direct supplier list over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AcceptanceDSListTest {

    /**
     * Records nothing and has no current trace handle. Any sub-trace request throws and fails the
     * test.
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
     * No hardware events ever arrive, so scans come only from posted intents.
     */
    private object NoReader : HardwareBarcodeReader {
        override val eventsFlow = emptyFlow<HardwareBarcodeReader.Event>()
        override fun isActive() = false
        override fun startReading() = Unit
        override fun stopReading() = Unit
    }

    /**
     * No user is saved; get always gives null.
     */
    private object NoUser : UserInfoStorage {
        override suspend fun save(userInfo: UserInfo) = Unit
        override suspend fun get(): UserInfo? = null
        override suspend fun clear() = Unit
    }

    /**
     * One fixed store for get and for the flow; writes are ignored.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    private lateinit var backend: TestBackend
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
     * beforeStart runs after the component exists but before the lifecycle resumes, so intents it
     * posts reach the screen before its first list arrives. By default it does nothing.
     */
    private fun screen(
        routes: MutableList<DSListComponent.Route>,
        beforeStart: (DefaultDSListComponent) -> Unit = {},
    ): DefaultDSListComponent {
        ManifestProviders.install()
        backend = TestBackend(
            databaseModule,
            unaMigrationAcceptanceModule,
            module {
                single<Database> { database }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                single<HardwareBarcodeReader> { NoReader }
                single<UserInfoStorage> { NoUser }
                single<StoreInfoStorage> { Store }
            },
        )
        // The lifecycle is only created here; resume() is called after beforeStart has run.
        val lifecycle = LifecycleRegistry().apply { create() }
        val screen = DefaultDSListComponent(DefaultComponentContext(lifecycle)) { routes += it }
        beforeStart(screen)
        lifecycle.resume()
        // Returns only once items are non-null and loading has stopped.
        idleUntil { screen.state.value.items != null && !screen.state.value.isLoading }
        return screen
    }

    @Test
    fun `a scanned order number of an open incoming opens its order`() {
        val routes = mutableListOf<DSListComponent.Route>()
        val screen = screen(routes)

        // isHardware = false marks the scan as coming from the camera rather than from the
        // hardware reader.
        screen.postIntent(DSListComponent.Intent.ScanResult(UiBarcode("4500008130", UiBarcodeFormat.CODE_128, false), isHardware = false))
        idleUntil { routes.isNotEmpty() }

        // GK names the code an order; the direct supplier's incomings are asked for by that order number
        assertEquals(listOf(8130L), routes.map { (it as DSListComponent.Route.OpenOrder).id })
        // contains allows other parameters alongside orderNumber in the query.
        assert(backend.standIn.requests.any { it.path == "/gk/api/incomings" && it.query.contains("orderNumber=4500008130") })
    }

    @Test
    fun `the list loads again after a scan from the camera has ended`() {
        val routes = mutableListOf<DSListComponent.Route>()
        val screen = screen(routes)
        // Counts list loads only, meaning incoming requests without an orderNumber parameter. The
        // order lookup made by a scan carries that parameter.
        fun listLoads() = backend.standIn.requests.count { it.path == "/gk/api/incomings" && !it.query.contains("orderNumber") }
        screen.postIntent(DSListComponent.Intent.ScanResult(UiBarcode("4500008130", UiBarcodeFormat.CODE_128, false), isHardware = false))
        // The baseline is taken after the scan's route has arrived and loading has ended, so any
        // load the scan itself causes is already counted.
        idleUntil { routes.isNotEmpty() && !screen.state.value.isLoading }
        val loads = listLoads()

        // clearing the product name filter asks GK for the list again
        screen.postIntent(DSListComponent.Intent.DeleteFilterChip(1))
        idleUntil { listLoads() > loads }

        // Exactly one more load is expected. With a baseline of 2, the count must be 3, so
        // deleting the chip must not trigger two loads.
        assertEquals(loads + 1, listLoads())
    }

    @Test
    fun `a search typed before the list has come is kept and the screen goes on taking intents`() {
        // The query is posted in beforeStart, before the lifecycle resumes and before any list has
        // arrived.
        val screen = screen(mutableListOf()) { it.postIntent(DSListComponent.Intent.SearchQueryChange("4500008130")) }
        assertEquals("4500008130", screen.state.value.searchQuery)

        screen.postIntent(DSListComponent.Intent.SearchActiveChange(false))
        // Leaving search clears the query, which shows the screen still handles intents after the
        // early one.
        idleUntil { screen.state.value.searchQuery == "" }

        assertEquals("", screen.state.value.searchQuery)
    }
}
