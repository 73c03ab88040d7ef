/*
 * Runs the recipient selector that a request's creation opens, against a Server that lists two
 * suppliers: S1 with returnType REGULAR and S2 with NO_RETURNS. The search behind the list is
 * delayed, so the test moves Robolectric's main looper clock forward while it waits for the
 * Success list. Selecting S2 opens a dialog and hands nothing back, while selecting S1 emits a
 * Result route. The test checks both outcomes through the component's dialog value and the routes
 * list that onRoute fills. openSelector starts Koin for one test, and tearDown stops it and closes
 * the database.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests

import android.content.Context
import android.os.Looper
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf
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
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetShipmentRecipientsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector.DefaultShipmentRecipientSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector.ShipmentRecipientSelectorComponent
import ru.x5.dalnetra.testing.ManifestProviders

/** The choice of a shipment request's supplier, as the request's creation opens it. */
@RunWith(RobolectricTestRunner::class)
class ShipmentRecipientSelectorTest {

    /** GK's recipients: a supplier that takes returns and one that takes none. */
    private val server = Server(
        mapOf(
            "GET api/shipments/recipients" to { _ ->
                """[{"id":"S1","name":"Молочный завод","type":"SUPPLIER","returnType":"REGULAR","internal":false,"recyclable":false,"salmon":false,"affordances":[]},
                    {"id":"S2","name":"Хлебозавод","type":"SUPPLIER","returnType":"NO_RETURNS","internal":false,"recyclable":false,"salmon":false,"affordances":[]}]"""
            },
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
     * Stays empty after the refused S2 and holds one Result after S1.
     */
    private val routes = mutableListOf<ShipmentRecipientSelectorComponent.Route>()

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

    private fun openSelector(): DefaultShipmentRecipientSelectorComponent {
        ManifestProviders.install()
        // startKoin throws if Koin is still running, which tearDown's stopKoin prevents between
        // tests.
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                inventoryFullDataModule,
                unaMigrationShipmentRequestsDataModule,
                errorHandlerModule,
                module {
                    // as the shipment requests' presentation module scopes it to the list
                    scope<DefaultShipmentRecipientSelectorComponent> {
                        // Scoped to the component's type, so each component instance gets its own
                        // use case over the repository from the data modules.
                        scoped { GetShipmentRecipientsUseCase(get<ShipmentRequestsRepository>()) }
                    }
                    single<ErrorTracker> { StubErrorTracker() }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<StoreInfoStorage> { Store }
                    // All three named clients are made from the one Server, so any recipient
                    // request is answered by the map above.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // Only the context and onRoute are passed; the list the selector shows comes entirely from
        // the server.
        val selector = DefaultShipmentRecipientSelectorComponent(DefaultComponentContext(lifecycle), onRoute = { routes += it })
        lifecycle.resume()
        return selector
    }

    /**
     * Null until the list data is Success, so idleUntil can poll it.
     */
    private fun DefaultShipmentRecipientSelectorComponent.shown() =
        (state.value.shipmentRecipientListData as? ShipmentRecipientSelectorComponent.ShipmentRecipientListData.Success)?.recipients

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `GK's suppliers are offered, one that takes returns is chosen, one that takes none is refused`() {
        val selector = openSelector()
        // the search is debounced by half a second of the main looper's clock
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); selector.shown() != null }
        // Both suppliers are offered in the server's order, including S2, which takes no returns.
        assertEquals(listOf("Молочный завод", "Хлебозавод"), selector.shown()!!.map { it.recipient.name })

        selector.postIntent(ShipmentRecipientSelectorComponent.Intent.RecipientSelected("S2"))
        // The refusal shows as a dialog child; waiting for it first means the selection has been
        // handled before routes is checked for emptiness.
        idleUntil { selector.dialog.value.child != null }
        assertTrue(routes.isEmpty())

        // The dialog opened for S2 is still there when S1 is selected.
        selector.postIntent(ShipmentRecipientSelectorComponent.Intent.RecipientSelected("S1"))
        idleUntil { routes.isNotEmpty() }
        // The cast fails on any route but Result, and the result carries S1's id.
        assertEquals("S1", (routes.single() as ShipmentRecipientSelectorComponent.Route.Result).recipient.id)
    }
}
