/*
 * Runs the real shipment request list component under Robolectric and checks what it shows and
 * where it routes. A fake server answers GK's request list, and the shipment request data modules
 * read it through Koin, with an in-memory Room database bound as Database. openList starts Koin,
 * then builds and resumes the component, so it can run only once per test. tearDown stops Koin and
 * closes the database, which lets the next test start its own container. Every route the component
 * emits is appended to routes, where the tap at the end of the test is checked.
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
import org.junit.Assert.assertTrue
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
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetShipmentRequestsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.list.DefaultShipmentRequestListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.list.ShipmentRequestListComponent
import ru.x5.dalnetra.testing.ManifestProviders

/** The list of shipment requests, as the return-and-relocation screens open it. */
@RunWith(RobolectricTestRunner::class)
class ShipmentRequestListTest {

    /** GK's shipment requests: two open ones, created a day apart. */
    private val server = Server(
        mapOf(
            "GET api/shipments/requests" to { _ ->
                """[{"id":31,"name":"Возврат молочки","status":"OPENED","docNumber":"SR-31","recipient":null,"shipmentTypeCode":"RL",
                     "incomingTypeCode":"RTI","dueDateTime":null,"creationDateTime":"14.12.2026 08:00:00","releaseDateTime":null,
                     "positionsCount":2,"summaryMarkusStatus":null,"incomingId":null,"packageUomName":null,"affordances":["RELEASE"],
                     "documentTags":null,"expanded":null},
                    {"id":32,"name":"Возврат хлеба","status":"OPENED","docNumber":"SR-32","recipient":null,"shipmentTypeCode":"RL",
                     "incomingTypeCode":"RTE","dueDateTime":null,"creationDateTime":"15.12.2026 08:00:00","releaseDateTime":null,
                     "positionsCount":1,"summaryMarkusStatus":null,"incomingId":null,"packageUomName":null,"affordances":[],
                     "documentTags":null,"expanded":null}]"""
            },
        )
    )
    /**
     * JUnit builds a new test instance for each test method, so each test gets an empty in-memory
     * database of its own, closed in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Filled only by the route callback passed to the component in openList; the test expects
     * exactly one entry after the tap.
     */
    private val routes = mutableListOf<ShipmentRequestListComponent.Route>()

    /**
     * A fixed store for the component to read: get and flow both hand out the same StoreInfo, and
     * clear and save do nothing, so the store never changes during a test.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        // Seeded with the store at creation, so collectors get a non-null value straight away.
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Calls startKoin, so a second call in the same test would meet an already started container;
     * tearDown's stopKoin is what allows the next test to call it again.
     */
    private fun openList(): DefaultShipmentRequestListComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                inventoryFullDataModule,
                unaMigrationShipmentRequestsDataModule,
                errorHandlerModule,
                module {
                    // as the shipment requests' presentation module scopes it to the list
                    scope<DefaultShipmentRequestListComponent> {
                        // Inside this scope, get resolves ShipmentRequestsRepository from the data
                        // module listed above.
                        scoped { GetShipmentRequestsUseCase(get<ShipmentRequestsRepository>()) }
                    }
                    single<ErrorTracker> { StubErrorTracker() }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<StoreInfoStorage> { Store }
                    // Each qualified client is a separate server.client() of the same fake server,
                    // so requests reach the one route map whichever client the data module
                    // resolves.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    // The instance built for this test, the same one tearDown closes.
                    single<Database> { database }
                },
            )
        }
        // The registry starts out not created. The component is built on it before resume, so the
        // component observes the whole climb to resumed.
        val lifecycle = LifecycleRegistry()
        // The trailing lambda is the route callback; every route the list asks for is recorded
        // rather than navigated.
        val list = DefaultShipmentRequestListComponent(DefaultComponentContext(lifecycle)) { routes += it }
        // Moves the registry through create, start and resume, the states of a screen on display.
        lifecycle.resume()
        return list
    }

    /**
     * Null while the list data is anything other than Success, such as still loading or failed. It
     * becomes the shown list once loaded, which is what the test waits on.
     */
    private fun DefaultShipmentRequestListComponent.shown() =
        (state.value.shipmentRequestListData as? ShipmentRequestListComponent.ShipmentRequestListData.Success)?.shipmentRequests

    @After
    fun tearDown() {
        // Without stopKoin the next test's startKoin would find a container already running.
        stopKoin()
        database.close()
    }

    @Test
    fun `GK's shipment requests are listed newest first and a tap opens the request`() {
        val list = openList()
        // The server answers as soon as it is called, so this waits only for the component to load
        // and map the answer.
        idleUntil { list.shown() != null }

        val shown = list.shown()!!
        // The server sends 31 first, yet the list shows 32 first. Request 32 was created on
        // 15.12.2026 at 08:00 and 31 on 14.12.2026 at 08:00, so sorting by creation time, newest
        // first, gives 32, 31.
        assertEquals(listOf(32L, 31L), shown.map { it.id })
        // After that sort, index 1 is request 31, whose name arrives as documentName.
        assertEquals("Возврат молочки", shown[1].documentName)
        // Request 31 carries the RELEASE affordance and request 32 carries none, so release is
        // expected on 31 only.
        assertTrue(shown[1].isReleaseAvailable)
        assertEquals(2, shown[1].positionsCount)

        // The click carries the request id, 31, the same id used in the route check below.
        list.postIntent(ShipmentRequestListComponent.Intent.ShipmentRequestClick(31))
        // The route is produced asynchronously after the intent, hence the wait.
        idleUntil { routes.isNotEmpty() }
        // single fails if the tap emitted no route or more than one; the Detail route carries the
        // tapped id.
        assertEquals(ShipmentRequestListComponent.Route.Detail(31), routes.single())
    }
}
