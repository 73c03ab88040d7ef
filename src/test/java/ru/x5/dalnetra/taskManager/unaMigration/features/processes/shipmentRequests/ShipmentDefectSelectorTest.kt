/*
 * Runs the defect selector of a shipment request's position against the Server above, with the
 * real shipment-requests data modules and an in-memory Room database wired in through Koin. Each
 * test calls openSelector first, which starts Koin, builds the component and resumes its
 * lifecycle. tearDown then stops Koin and closes the database; without that, the next test's
 * startKoin would fail on an already running Koin. The test reads the list only through the
 * component's state and receives the chosen defect only through onRoute, which fills routes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.errors.tracker.StubErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.inventory.full.data.inventoryFullDataModule
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.unaMigrationShipmentRequestsDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetShipmentDefectsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector.DefaultShipmentDefectSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector.ShipmentDefectSelectorComponent
import ru.x5.dalnetra.testing.ManifestProviders

/** The choice of a position's defect, as a shipment request's position opens it. */
@RunWith(RobolectricTestRunner::class)
class ShipmentDefectSelectorTest {

    /** GK's defects that request 31's product 3001 may be returned with. */
    private val server = Server(
        mapOf(
            "GET api/shipments/requests/31/item-searches/available-defects" to { sent ->
                if (!sent.query.contains("itemId=3001")) "[]"
                else """[{"code":"D2","description":"Порван пакет"},{"code":"D1","description":"Вздутие упаковки"}]"""
            },
        )
    )
    /**
     * Built with the test instance, and JUnit makes a new instance for each test method, so every
     * test starts from an empty database that tearDown closes.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Collects every Route passed to onRoute; after one selection the test expects exactly one, a
     * Result.
     */
    private val routes = mutableListOf<ShipmentDefectSelectorComponent.Route>()

    /**
     * get and flow always give the same store, and clear and save change nothing, so the store
     * read by the data layer never disappears during a test.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    private fun openSelector(): DefaultShipmentDefectSelectorComponent {
        ManifestProviders.install()
        // startKoin throws if Koin is already running, so this may run only once per test, before
        // the component that uses these declarations is built.
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                inventoryFullDataModule,
                unaMigrationShipmentRequestsDataModule,
                errorHandlerModule,
                module {
                    // as the shipment requests' presentation module scopes it to the list
                    scope<DefaultShipmentDefectSelectorComponent> {
                        // Resolved from a scope keyed by the component's type, so it is created
                        // per component instance and takes its repository from the modules listed
                        // above.
                        scoped { GetShipmentDefectsUseCase(get<ShipmentRequestsRepository>()) }
                    }
                    single<ErrorTracker> { StubErrorTracker() }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<StoreInfoStorage> { Store }
                    // All three named clients are made from the one Server, so whichever client a
                    // data source asks for, its request is answered by the map above.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                },
            )
        }
        // resume is called only after the component has been built on this registry, so the
        // component sees the lifecycle move to resumed.
        val lifecycle = LifecycleRegistry()
        // plu 3001 is what the server route looks for as itemId=3001, and any other value gets an
        // empty list; selectedDefectCode D2 is the defect the position already has.
        val selector = DefaultShipmentDefectSelectorComponent(
            DefaultComponentContext(lifecycle), onRoute = { routes += it }, shipmentRequestId = 31, plu = "3001", selectedDefectCode = "D2",
        )
        lifecycle.resume()
        return selector
    }

    /**
     * Null while the list data is anything but Success, which lets idleUntil poll it and lets the
     * test read the defects once they have loaded.
     */
    private fun DefaultShipmentDefectSelectorComponent.shown() =
        (state.value.shipmentDefectListData as? ShipmentDefectSelectorComponent.ShipmentDefectListData.Success)?.defects

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `GK's defects for the product are offered by name with the position's own marked, and the one chosen is handed back`() {
        val selector = openSelector()
        idleUntil { selector.shown() != null }

        val shown = selector.shown()!!
        // The server lists D2 before D1, but the selector shows D1's description first.
        assertEquals(listOf("Вздутие упаковки", "Порван пакет"), shown.map { it.defect.description })
        // Only D2, the code given as selectedDefectCode, is marked; the flags follow the shown
        // order.
        assertEquals(listOf(false, true), shown.map { it.selected })

        // D1 differs from the preselected D2, so the code in the route shows that the result
        // carries the new choice.
        selector.postIntent(ShipmentDefectSelectorComponent.Intent.DefectSelected("D1"))
        idleUntil { routes.isNotEmpty() }
        // single also fails if more than one route was emitted, and the cast fails on any route
        // other than Result.
        assertEquals("D1", (routes.single() as ShipmentDefectSelectorComponent.Route.Result).defect.code)
    }
}
