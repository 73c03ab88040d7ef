/*
 * Runs the shipment request detail for request 31 against a Server that returns the request with
 * its two positions embedded under expanded, plus an empty photo answer. openDetail starts Koin
 * with the data modules, the detail's five use cases in a scope for the component's type, an
 * AuraDevice and the three named clients over the one Server. It then builds and resumes the
 * component, and tearDown stops Koin and closes the database. The test waits for the Success state
 * and checks the header, each position's article, name and quantity, and that the GET asked for
 * positions through expand.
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
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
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
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.DeleteShipmentRequestPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetShipmentRequestWithPositionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.LoadProductPhotosUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.ShipmentRequestItemSearchUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.ShipmentRequestReleaseUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail.DefaultShipmentRequestDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail.ShipmentRequestDetailComponent
import ru.x5.dalnetra.testing.ManifestProviders

/** The detail of a shipment request, as the list opens it (by the request's id). */
@RunWith(RobolectricTestRunner::class)
class ShipmentRequestDetailTest {

    /** GK's request 31 with its two positions (expanded). */
    private val server = Server(
        mapOf(
            "GET api/shipments/requests/31" to { _ ->
                """{"id":31,"name":"Возврат молочки","status":"OPENED","docNumber":"SR-31","recipient":null,"shipmentTypeCode":"RL",
                    "incomingTypeCode":"RTI","dueDateTime":null,"creationDateTime":"14.12.2026 08:00:00","releaseDateTime":null,
                    "positionsCount":2,"summaryMarkusStatus":null,"incomingId":null,"packageUomName":null,"affordances":["RELEASE"],
                    "documentTags":null,"expanded":{"contentType":null,"positions":[
                      {"positionId":501,"article":"3001","itemName":"Молоко 3,2%","unitOfMeasureCode":"ST","quantity":4.0,"totalSum":320.0,
                       "availableStock":12.0,"productionDateTime":null,"expirationDateTime":null,"creationDateTime":"14.12.2026 08:10:00",
                       "veterinaryRiskCategory":null,"shelfLifeNecessity":"NOT_REQUIRED","requireScan":null,"defect":null,"affordances":["UPDATE","DELETE"]},
                      {"positionId":502,"article":"3002","itemName":"Кефир 1%","unitOfMeasureCode":"ST","quantity":2.0,"totalSum":140.0,
                       "availableStock":5.0,"productionDateTime":null,"expirationDateTime":null,"creationDateTime":"14.12.2026 08:12:00",
                       "veterinaryRiskCategory":null,"shelfLifeNecessity":"NOT_REQUIRED","requireScan":null,"defect":null,"affordances":[]}]}}"""
            },
            "POST api/photos/" to { _ -> "[]" },
        )
    )
    /**
     * A new, empty in-memory database for each test instance, closed in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * Always gives the same store; clear and save have no effect.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Takes the request id that the component loads from api/shipments/requests/{id}; only 31 has
     * a route on the Server.
     */
    private fun openDetail(id: Long): DefaultShipmentRequestDetailComponent {
        ManifestProviders.install()
        // startKoin throws if Koin is still running, so openDetail is called once per test.
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                inventoryFullDataModule,
                unaMigrationShipmentRequestsDataModule,
                errorHandlerModule,
                module {
                    // as the shipment requests' presentation module scopes them to the detail
                    scope<DefaultShipmentRequestDetailComponent> {
                        // All five use cases live in the component's scope, each built over the
                        // repository that the data modules provide.
                        scoped { GetShipmentRequestWithPositionsUseCase(get<ShipmentRequestsRepository>()) }
                        scoped { ShipmentRequestItemSearchUseCase(get<ShipmentRequestsRepository>()) }
                        scoped { LoadProductPhotosUseCase(get<ShipmentRequestsRepository>()) }
                        scoped { ShipmentRequestReleaseUseCase(get<ShipmentRequestsRepository>()) }
                        scoped { DeleteShipmentRequestPositionUseCase(get<ShipmentRequestsRepository>()) }
                    }
                    single<ErrorTracker> { StubErrorTracker() }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<StoreInfoStorage> { Store }
                    // The detail also needs an AuraDevice, built on Robolectric's application
                    // context; the selector tests do without it.
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    // All three named clients come from the one Server, so server.sent holds every
                    // call, which the test reads for the GET's query.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // The empty lambda is the route callback: this test reads only state, so any navigation is
        // dropped.
        val detail = DefaultShipmentRequestDetailComponent(DefaultComponentContext(lifecycle), {}, id)
        // Resumed only after the component exists on this registry, so it sees the whole move to
        // resumed.
        lifecycle.resume()
        return detail
    }

    /**
     * Returns the whole Success data, or null in any other state, so idleUntil can poll it.
     */
    private fun DefaultShipmentRequestDetailComponent.shown() =
        state.value.data as? ShipmentRequestDetailComponent.ShipmentRequestData.Success

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `a request opened from the list shows its positions`() {
        val detail = openDetail(31)
        idleUntil { detail.shown() != null }

        val shown = detail.shown()!!
        // documentName comes from the JSON name field, not from docNumber SR-31.
        assertEquals("Возврат молочки", shown.shipmentRequest?.documentName)
        // Positions keep the server's order, 501 then 502.
        assertEquals(listOf("3001", "3002"), shown.positions.map { it.plu })
        assertEquals(listOf("Молоко 3,2%", "Кефир 1%"), shown.positions.map { it.name })
        // The JSON quantities 4.0 and 2.0 are read as Float.
        assertEquals(listOf(4f, 2f), shown.positions.map { it.quantityInShipmentRequest })
        // first takes the earliest GET of request 31, and substringAfter returns everything after
        // expand=, so the match also requires expand=positions to be the query's last parameter.
        assertEquals("positions", server.sent.first { it.path == "api/shipments/requests/31" }.query.substringAfter("expand="))
    }
}
