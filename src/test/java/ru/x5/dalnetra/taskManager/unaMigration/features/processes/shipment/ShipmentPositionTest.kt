/*
 * Drives the shipment position component under Robolectric, with the full shipment module as the
 * app loads it, an in-memory Room database and a fake server with positions p-2, p-3 and p-4 of
 * sh-2. openPosition starts Koin with those modules, binds every named client to the same server,
 * then builds the component for the given position id and resumes it. Some tests check state and
 * routes after intents; others render Content in HaloTheme under the Compose rule and look for
 * text. The p-2 PATCH handler writes back into counted, so a later GET of p-2 reflects the stored
 * quantity. tearDown stops Koin and closes the database, so each test may call openPosition only
 * once.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import coil3.ImageLoader
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.inventory.full.data.inventoryFullDataModule
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.NoErrorTracking
import ru.x5.dalnetra.taskManager.features.processes.shipment.unaMigrationShipmentModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentDocumentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.DefaultShipmentPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.ShipmentPositionScreenData
import ru.x5.dalnetra.testing.ManifestProviders

/** The shipment position, as the document's details open it (with the shipment module the app loads). */
@RunWith(RobolectricTestRunner::class)
class ShipmentPositionTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Shared between the p-2 GET and PATCH handlers: the PATCH handler matches countedQuantity in
     * the request body, parses it as a float, truncates it to an Int and stores it here, so a body
     * with 3.0 becomes 3; the !! throws if the body has no such field.
     */
    private var counted = 1
    /** GK's position p-2 of shipment sh-2: kefir, 1 of 4 counted; a PATCH stores the counted quantity. */
    private val server = Server(
        mapOf(
            "GET api/shipments/sh-2/positions/p-2/" to { _ ->
                """{"id":"p-2","article":"3002","itemName":"Кефир 1л","targetQuantity":4,"quantity":$counted,"unitOfMeasureCode":"ST","affordances":[]}"""
            },
            "GET api/shipments/sh-2/positions/p-3/" to { _ ->
                """{"id":"p-3","article":"3003","itemName":"Вода 0,5л","targetQuantity":2,"quantity":0,"unitOfMeasureCode":"ST","isMarkable":true,"markingType":"external","affordances":[]}"""
            },
            "GET api/shipments/sh-2/positions/p-4/" to { _ ->
                """{"id":"p-4","article":"3004","itemName":"Вино 0,75л","targetQuantity":2,"quantity":2,"unitOfMeasureCode":"ST","bottlingDatesCount":1,"affordances":["add-bottling-dates","remove-bottling-dates"]}"""
            },
            "PATCH api/shipments/sh-2/positions/p-4/" to { _ -> "" },
            "DELETE api/shipments/sh-2/positions/p-4/bottling-dates/" to { _ -> "" },
            "PATCH api/shipments/sh-2/positions/p-2/" to { sent ->
                counted = Regex("\"countedQuantity\":([0-9.]+)").find(sent.body)!!.groupValues[1].toFloat().toInt()
                ""
            },
            "GET api/item" to { _ -> """{"article":"3002","shortName":"Кефир 1л","unitOfMeasureCode":"ST"}""" },
            "GET api/items" to { _ -> "[]" },
            "POST api/photos/" to { _ -> "[]" },
        )
    )
    /**
     * One empty in-memory database per test instance, built through
     * DatabaseConstructor::initialize and closed in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Collects, in order, every Route the position emits.
     */
    private val routes = mutableListOf<Route>()

    /**
     * Fixed store: get and flow return the same StoreInfo, and clear and save do nothing.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * id defaults to p-2; p-9 has no route in the server map, which the load-failure test relies
     * on.
     */
    private fun openPosition(id: String = "p-2"): DefaultShipmentPositionComponent {
        ManifestProviders.install()
        // Global Koin start, paired with the stopKoin in tearDown. The shipment module is loaded
        // whole here, so its own scope definitions supply the component's use cases.
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                inventoryFullDataModule,
                unaMigrationShipmentModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<StoreInfoStorage> { Store }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    // Every qualifier returns server.client(), so all of the modules' requests
                    // reach the one route map and sent list.
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                    // An image loader under the AuraImageLoader qualifier, built from the
                    // application context, for the screens that Content renders.
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // The screen data fixes shipment sh-2 and document type RTI around the chosen position id;
        // the last two arguments are null.
        val position = DefaultShipmentPositionComponent(
            DefaultComponentContext(lifecycle), onRoute = { routes += it },
            screenData = ShipmentPositionScreenData("sh-2", UiShipmentDocumentType.RTI, id, null, null),
        )
        // Resumed only after construction, so the component is created in the registry's initial
        // state.
        lifecycle.resume()
        return position
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `a counted quantity is added to GK's and the position closes as changed`() {
        // Starts from GK's count of 1 for p-2.
        val position = openPosition()
        idleUntil { position.state.value.position != null }
        // The loaded position holds GK's quantity of 1, read from counted.
        assertEquals(1f, position.state.value.position!!.quantity)

        // Enters 2, then the sum click adds it to the quantity already counted.
        position.postIntent(Intent.QuantityChange(2f))
        position.postIntent(Intent.QuantitySumClick)
        idleUntil { routes.isNotEmpty() }

        // The PATCH body carried 1 + 2 = 3, which the handler stored in counted.
        assertEquals(3, counted)
        // single() requires exactly one route, and it must be Back with isChanged set.
        assertTrue((routes.single() as Route.Back).isChanged)
    }

    @Test
    fun `the position screen shows GK's position (its product's name and PLU)`() {
        val position = openPosition()
        idleUntil { position.state.value.position != null }
        // Content is set only after the position has loaded, so the first composition already has
        // data.
        compose.setContent { HaloTheme { position.Content() } }
        compose.waitForIdle()

        compose.onNodeWithText("Кефир 1л").assertExists()
        // substring plus onFirst passes whether one node or several contain 3002.
        compose.onAllNodesWithText("3002", substring = true).onFirst().assertExists()
    }

    @Test
    fun `a marked position's footer labels its ready button`() {
        val position = openPosition("p-3")
        idleUntil { position.state.value.position != null }
        compose.setContent { HaloTheme { position.Content() } }

        // Waits up to 10_000 ms for any node containing the text, since the footer for p-3 (a
        // markable position with external marking) may appear after the first frames.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Ready state", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun `a clear click on a position that failed to load is ignored under the load's error dialog`() {
        // The click on the unloaded position throws nothing, so the screen still answers back and shows the load's error.
        val position = openPosition("p-9")
        // loadKoinModules adds the ErrorHandler, with NoErrorTracking, to the Koin application
        // openPosition already started.
        loadKoinModules(module { single { ErrorHandler(NoErrorTracking) } })
        // Waits until the request for p-9 is recorded and loading has ended.
        idleUntil { server.sent.any { it.path.endsWith("/p-9/") } && !position.state.value.isLoading }

        // ClearClick and then BackClick are posted one after the other against the position that
        // never loaded.
        position.postIntent(Intent.ClearClick)
        position.postIntent(Intent.BackClick)
        // Waits both for a route and for a child in the dialog slot.
        idleUntil { routes.isNotEmpty() && position.dialogSlot.value.child != null }

        // The only route is Back(false): nothing changed, and the clear click emitted no route of
        // its own.
        assertEquals(listOf(Route.Back(false)), routes)
        // The dialog shown is the error configuration left by the failed load.
        assertTrue(position.dialogSlot.value.child!!.configuration is DialogConfig.Error)
    }

    @Test
    fun `deleting an alcohol position's last bottling date, which leaves it no quantity, deletes the date at GK`() {
        // p-4 starts at 2 of 2 with one bottling date.
        val position = openPosition("p-4")
        idleUntil { position.state.value.position != null }

        // Asks to delete date id 7 with quantity 2f, which is all of p-4's 2 and its only bottling
        // date.
        position.postIntent(Intent.BottlingDateBottomSheetResult(7L, LocalDateTime(2024, 3, 1, 0, 0), 2f, isDeleteRequested = true))
        // Two GETs of p-4, the first load and a second one after the delete, signal that the
        // delete has finished.
        idleUntil { server.sent.count { it.method == "GET" && it.path.endsWith("/p-4/") } == 2 }

        // single() requires exactly one DELETE, and its body is a JSON array holding the date id
        // 7.
        assertEquals("[7]", server.sent.single { it.method == "DELETE" }.body)
    }
}
