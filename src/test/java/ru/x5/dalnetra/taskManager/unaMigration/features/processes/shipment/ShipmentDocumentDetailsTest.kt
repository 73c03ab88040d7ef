/*
 * Drives the shipment document details component under Robolectric against an in-memory Room
 * database and a fake server that answers requests keyed by method and path and records each
 * request it gets in sent. openDetails builds a fresh Koin graph: the data modules, a module that
 * scopes the details use cases to the component, and every named HTTP client bound to the same
 * server. It then creates the component for sh-2 and resumes its lifecycle. Tests wait on the
 * component's state or on the routes list, then check the mapped fields, the route a click emits
 * and the recorded requests. tearDown stops Koin and closes the database, so each test may call
 * openDetails only once, because Koin's startKoin fails while an application is already started.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment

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
import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.inventory.full.data.inventoryFullDataModule
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.unaMigrationShipmentDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.ConfirmMarkingUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FetchDocumentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FetchPositionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FetchProductInfoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FinishShipmentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.ReleaseShipmentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.VeterinaryCertificatesRequestUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.DefaultShipmentDocumentDetailsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.ShipmentDocumentDetailsComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.ShipmentDocumentDetailsComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.model.ShipmentStateAction
import ru.x5.dalnetra.testing.ManifestProviders

/** The shipment document's details, as the list opens them by the document's id. */
@RunWith(RobolectricTestRunner::class)
class ShipmentDocumentDetailsTest {

    /** GK's shipment sh-2 with two plain positions, one counted to its target. */
    private val server = Server(
        mapOf(
            "GET api/shipments/sh-2/" to { _ ->
                """{"id":"sh-2","docNumber":"17311","recipientName":"ООО Молоко","typeCode":"RTI","creationDateTime":"14.12.2026 09:00:00",
                   "dueDate":null,"positionsCount":2,"statusCode":"BOOKED","affordances":["FINISH"],"markableDocumentStatus":null,
                   "documentTags":null,"returnType":null,"waybillNumber":"W-5","vehicleNumber":null}"""
            },
            "GET api/shipments/sh-2/positions/" to { _ ->
                """[{"id":"p-1","article":"3001","itemName":"Молоко 1л","targetQuantity":6,"quantity":6,"unitOfMeasureCode":"ST","affordances":[]},
                    {"id":"p-2","article":"3002","itemName":"Кефир 1л","targetQuantity":4,"quantity":1,"unitOfMeasureCode":"ST","affordances":[]}]"""
            },
            "GET api/items" to { _ -> "[]" },
            "POST api/photos/" to { _ -> "[]" },
        )
    )
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own empty
     * database, created through DatabaseConstructor::initialize and closed in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Collects, in order, every Route the component passes to onRoute; the click test expects
     * exactly one entry.
     */
    private val routes = mutableListOf<Route>()

    /**
     * Fixed store for the component: get and flow both return the same StoreInfo, and clear and
     * save do nothing, so the store never changes during a test.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /** The details with the use cases the shipment presentation module scopes to them. */
    private fun openDetails(): DefaultShipmentDocumentDetailsComponent {
        ManifestProviders.install()
        // Koin is global here, so this start must be paired with the stopKoin in tearDown or the
        // next test's startKoin would fail.
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                inventoryFullDataModule,
                unaMigrationShipmentDataModule,
                module {
                    // These use cases are resolved only inside a scope keyed by the component's
                    // type, not as singletons shared across screens.
                    scope<DefaultShipmentDocumentDetailsComponent> {
                        scopedOf(::FetchPositionsUseCase)
                        scopedOf(::FetchDocumentUseCase)
                        scopedOf(::FetchProductInfoUseCase)
                        scopedOf(::FinishShipmentUseCase)
                        scopedOf(::ReleaseShipmentUseCase)
                        scopedOf(::VeterinaryCertificatesRequestUseCase)
                        scopedOf(::ConfirmMarkingUseCase)
                    }
                    // NoTelemetry stands in for the screen trace recorder, so the lifecycle events
                    // record nothing.
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<StoreInfoStorage> { Store }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    // All four qualified clients come from server.client(), so whichever qualifier
                    // the data modules inject, the requests reach the same route map and the same
                    // sent list.
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                },
            )
        }
        // The component gets a fresh registry, and the resume below moves that registry to the
        // resumed state only after the component has been built.
        val lifecycle = LifecycleRegistry()
        val details = DefaultShipmentDocumentDetailsComponent(
            DefaultComponentContext(lifecycle), onRoute = { routes += it }, shipmentId = "sh-2",
        )
        lifecycle.resume()
        return details
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `the document opened by its id shows GK's positions and a tap opens the position`() {
        val details = openDetails()
        // Two is the number of entries in the positions JSON for sh-2.
        idleUntil { details.state.value.positions.size == 2 }

        val state = details.state.value
        assertEquals("17311", state.document?.number)
        assertEquals(listOf("Молоко 1л", "Кефир 1л"), state.positions.map { it.product.name })
        // p-1 counted 6 of a target of 6, so it is true; p-2 counted 1 of 4, so it is false.
        assertEquals(listOf(true, false), state.positions.map { it.isTargetQuantityReached })
        // The document asks to finish: marking is confirmed before the release.
        assertEquals(ShipmentStateAction.CONFIRM_MARKING, state.shipmentStateAction)

        // Taps the second position, the one still short of its target.
        details.postIntent(Intent.PositionClick("p-2"))
        idleUntil { routes.isNotEmpty() }

        // single() fails if the click emitted no route or more than one; the cast fails on any
        // other route type.
        val position = (routes.single() as Route.Position).screenData
        assertEquals("sh-2" to "p-2", position.shipmentId to position.positionId)
        // Opening and tapping must send no write to the shipment paths; the POST to api/photos/
        // falls outside the api/shipments prefix and so is not checked here.
        assertTrue(server.sent.none { it.method != "GET" && it.path.startsWith("api/shipments") })
    }

    @Test
    fun `GK's items are asked with each position's PLU as its own itemIds value`() {
        // The positions' PLUs reach GK's item lookup as repeated itemIds, not one "[a, b]" value.
        val details = openDetails()
        idleUntil { details.state.value.positions.size == 2 }

        // The articles 3001 and 3002 come from the two positions in JSON order, each as its own
        // itemIds pair, followed by limit=50; first finds the earliest request to api/items.
        assertEquals("itemIds=3001&itemIds=3002&limit=50", server.sent.first { it.path == "api/items" }.query)
    }
}
