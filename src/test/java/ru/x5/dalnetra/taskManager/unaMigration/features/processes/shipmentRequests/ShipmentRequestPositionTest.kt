/*
 * Opens the real position component for position 501 of shipment request 31 and checks how an
 * entered quantity reaches GK. Koin wires the shipment request data modules to a fake server that
 * accepts a PATCH of that position, with an in-memory Room database bound as Database.
 * openPosition starts Koin, hands the component its screen data and resumes it. The test then
 * posts a quantity and a sum click. It checks the PATCH the server recorded and the single result
 * route. tearDown stops Koin and closes the database so each test starts afresh.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime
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
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.unaMigrationShipmentRequestsDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.CreateShipmentRequestPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.DeleteShipmentRequestPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetItemUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.UpdateShipmentRequestPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.DefaultShipmentRequestPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.ShipmentRequestPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model.ShipmentRequestPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model.ShipmentRequestPositionScreenResult
import ru.x5.dalnetra.testing.ManifestProviders

/** A position of a shipment request, as the detail opens it from its card. */
@RunWith(RobolectricTestRunner::class)
class ShipmentRequestPositionTest {

    /**
     * Only the PATCH of position 501 in request 31 has a route, answered with an empty JSON
     * object. The test finds that call in server.sent.
     */
    private val server = Server(
        mapOf(
            "PATCH api/shipments/requests/31/positions/501" to { _ -> "{}" },
        )
    )
    /**
     * A fresh in-memory database for each test instance, closed in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Records every route the component asks for through its callback; the test expects one Result
     * route.
     */
    private val routes = mutableListOf<ShipmentRequestPositionComponent.Route>()

    /**
     * A fixed store: get and flow give the same StoreInfo, and clear and save leave it as it is.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Starts Koin, so it may be called only once per test, before tearDown stops the container.
     */
    private fun openPosition(): DefaultShipmentRequestPositionComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                inventoryFullDataModule,
                unaMigrationShipmentRequestsDataModule,
                errorHandlerModule,
                module {
                    // as the shipment requests' presentation module scopes them to the position
                    scope<DefaultShipmentRequestPositionComponent> {
                        // The four position use cases are scoped to the component, each built over
                        // the ShipmentRequestsRepository from the data module.
                        scoped { UpdateShipmentRequestPositionUseCase(get<ShipmentRequestsRepository>()) }
                        scoped { CreateShipmentRequestPositionUseCase(get<ShipmentRequestsRepository>()) }
                        scoped { DeleteShipmentRequestPositionUseCase(get<ShipmentRequestsRepository>()) }
                        scoped { GetItemUseCase(get<ShipmentRequestsRepository>()) }
                    }
                    single<ErrorTracker> { StubErrorTracker() }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<StoreInfoStorage> { Store }
                    // All three qualified clients come from the same fake server, so whichever one
                    // the position's data code resolves, its calls are recorded in server.sent.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    // The database built for this test instance, the one tearDown closes.
                    single<Database> { database }
                },
            )
        }
        // the request's position 501 (4 pieces in the request), as the detail's card click hands it on
        val data = ShipmentRequestPositionScreenData(
            shipmentRequestId = 31,
            positionId = 501,
            plu = "3001",
            name = "Молоко 3,2%",
            unit = ProductUnit.ST,
            quantityInShipmentRequest = 4f,
            totalSum = 320f,
            creationDateTime = LocalDateTime(2026, 12, 14, 8, 10),
            shelfLifeNecessity = "NOT_REQUIRED",
            canBeUpdated = true,
        )
        // The component is built on the registry before resume, then the registry climbs through
        // create, start and resume.
        val lifecycle = LifecycleRegistry()
        // Arguments in order: the component context, the route callback that appends to routes,
        // and the position's screen data.
        val position = DefaultShipmentRequestPositionComponent(DefaultComponentContext(lifecycle), { routes += it }, data)
        lifecycle.resume()
        return position
    }

    /**
     * Stops Koin so the next test's startKoin can start again, and closes this test's in-memory
     * database.
     */
    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `a position's counted quantity is added to the request's and sent to GK`() {
        val position = openPosition()
        // Intents are posted only once the position is in the component's state.
        idleUntil { position.state.value.position != null }

        // 3 is the quantity counted now; the request already holds 4 of this position.
        position.postIntent(ShipmentRequestPositionComponent.Intent.QuantityChange(3f))
        // The sum click is what sends the update and leads to the result route awaited next.
        position.postIntent(ShipmentRequestPositionComponent.Intent.SumClick)
        idleUntil { routes.isNotEmpty() }

        // single fails unless exactly one PATCH was recorded.
        val sent = server.sent.single { it.method == "PATCH" }
        assertEquals("api/shipments/requests/31/positions/501", sent.path)
        // The sent quantity is the sum 4 + 3 = 7, serialized as 7.0. The body is passed as the
        // assertion message, so a failure prints what was actually sent.
        assertTrue(sent.body, sent.body.contains("\"quantity\":7.0"))
        // The result names the same request 31 and position 501, marked as updated.
        assertEquals(
            ShipmentRequestPositionComponent.Route.Result(
                ShipmentRequestPositionScreenResult(31, 501, ShipmentRequestPositionScreenResult.ChangedAction.UPDATED)
            ),
            routes.single()
        )
    }
}
