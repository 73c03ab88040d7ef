/*
 * Runs the incoming selector for a scanned product against the Server above, this time with the
 * shipment-requests presentation module loaded as a whole instead of use cases declared by hand.
 * The server answers the product lookup, the supplier's returnable incomings, the linking of an
 * incoming to request 31, the request's item search and the photo upload. The selector turns the
 * flat incoming rows into incomings with product stacks. The test first waits for the Success
 * list, then posts a check and Apply, and finally reads both what was sent to the server and the
 * Position route that onRoute collected.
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
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.DefaultShipmentIncomingSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.ShipmentIncomingSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.model.ShipmentIncomingSelectorScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.unaMigrationShipmentRequestsPresentationModule
import ru.x5.dalnetra.testing.ManifestProviders

/** The choice of the incoming that a shipment request returns goods of, for a scanned product. */
@RunWith(RobolectricTestRunner::class)
class ShipmentIncomingSelectorTest {

    /** GK: product 3001, the supplier S7's two incomings of it (the older first), request 31 and its item search. */
    private val server = Server(
        mapOf(
            "GET api/price-tags/checks" to { _ -> """[{"article":"3001","fullName":"Молоко 3,2%","unitOfMeasureCode":"ST"}]""" },
            "GET api/suppliers/S7/incomings/returnable-by-ucd-items" to { sent ->
                if (!sent.query.contains("itemId=3001")) "[]" else
                    """[{"docId":701,"docNumber":"IN-701","orderNumber":"O-1","releaseDate":"01.12.2026","shelflifeDate":"20.12.2026","availableQuantity":3.0},
                       {"docId":702,"docNumber":"IN-702","orderNumber":"O-2","releaseDate":"10.12.2026","shelflifeDate":"28.12.2026","availableQuantity":6.0},
                       {"docId":702,"docNumber":"IN-702","orderNumber":"O-2","releaseDate":"10.12.2026","shelflifeDate":"24.12.2026","availableQuantity":2.0}]"""
            },
            "POST api/shipments/requests/31/incoming" to { _ ->
                """{"id":31,"name":"Возврат молочки","status":"OPENED","docNumber":"SR-31","recipient":null,"shipmentTypeCode":"RL",
                    "incomingTypeCode":"RTI","dueDateTime":null,"creationDateTime":"14.12.2026 08:00:00","releaseDateTime":null,
                    "positionsCount":0,"summaryMarkusStatus":null,"incomingId":701,"packageUomName":null,"affordances":[],"documentTags":null}"""
            },
            "POST api/shipments/requests/31/item-searches" to { _ ->
                """[{"article":"3001","fullName":"Молоко 3,2%","unitOfMeasureCode":"ST","alcohol":false,"availableStock":3.0,
                   "shelfLifeNecessity":"NOT_REQUIRED","addAllowed":true,"messageForAdd":null,"barcode":null,"affordances":[]}]"""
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
     * Collects each Route from onRoute; the test expects a single Position after Apply.
     */
    private val routes = mutableListOf<ShipmentIncomingSelectorComponent.Route>()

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

    private fun openSelector(): DefaultShipmentIncomingSelectorComponent {
        ManifestProviders.install()
        startKoin {
            // The presentation module supplies the component's use cases here, where the other
            // selector tests declare them by hand in a scope for the component.
            modules(
                databaseModule,
                productsCommonDataModule,
                inventoryFullDataModule,
                unaMigrationShipmentRequestsDataModule,
                unaMigrationShipmentRequestsPresentationModule,
                errorHandlerModule,
                module {
                    single<ErrorTracker> { StubErrorTracker() }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<StoreInfoStorage> { Store }
                    // All three named clients come from the one Server, so server.sent records
                    // every call, whichever client the data layer picks.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // supplierId S7 selects the incomings path of the server, and scannedBarcodeValue 3001
        // matches both the product's article and the itemId the incomings route checks for; any
        // other value would yield an empty list.
        val selector = DefaultShipmentIncomingSelectorComponent(
            DefaultComponentContext(lifecycle),
            onRoute = { routes += it },
            screenData = ShipmentIncomingSelectorScreenData(
                shipmentRequestId = 31, supplierId = "S7", supplierName = "Молочный завод", scannedBarcodeValue = "3001",
            ),
        )
        // Resumed only after the component exists on this registry, so it sees the whole move to
        // resumed.
        lifecycle.resume()
        return selector
    }

    /**
     * Null until the list data is Success, so idleUntil can poll it.
     */
    private fun DefaultShipmentIncomingSelectorComponent.shown() =
        (state.value.listData as? ShipmentIncomingSelectorComponent.IncomingSelectorListData.Success)?.incomings

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `the supplier's incomings of the scanned product are listed newest first, and the one picked is linked and its position opened`() {
        val selector = openSelector()
        idleUntil { selector.shown() != null }

        val shown = selector.shown()!!
        // Three rows with two docIds become two incomings, newest first: IN-702, released
        // 10.12.2026, comes before IN-701, released 01.12.2026.
        assertEquals(listOf("IN-702", "IN-701"), shown.map { it.incoming.documentNumber })
        // IN-702's two rows became one incoming with two stacks; the server sent 6.0 before 2.0,
        // and they are shown 2.0 then 6.0, which puts the 24.12.2026 shelf-life stack before the
        // 28.12.2026 one.
        assertEquals(listOf(2.0f, 6.0f), shown.first().incoming.productStacks.map { it.availableQuantity })

        // The check is posted before Apply, so Apply acts on incoming 701.
        selector.postIntent(ShipmentIncomingSelectorComponent.Intent.IncomingChecked(701))
        selector.postIntent(ShipmentIncomingSelectorComponent.Intent.Apply)
        idleUntil { routes.isNotEmpty() }

        // single fails unless exactly one call went to the link path, and its body has to name
        // 701, the incoming that was checked.
        assertTrue(server.sent.single { it.path == "api/shipments/requests/31/incoming" }.body.contains("701"))
        // After linking, the selector routes on to the position of request 31 for product 3001
        // rather than back with a result.
        val position = (routes.single() as ShipmentIncomingSelectorComponent.Route.Position).positionScreenData
        assertEquals(31L, position.shipmentRequestId)
        assertEquals("3001", position.plu)
    }
}
