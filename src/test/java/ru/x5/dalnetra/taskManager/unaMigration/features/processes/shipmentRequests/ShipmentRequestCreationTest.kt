/*
 * Runs the shipment request creation screen against a Server whose only route creates a request
 * and answers with request 45. The test feeds the component the recipient and name intents it
 * would get from the recipient selector and the name field, then posts Create. The component
 * either sends the request to GK and routes to its detail, or marks the name field and sends
 * nothing. Both tests build their own Koin and component through openCreation, and tearDown stops
 * Koin and closes the database so the next test can start afresh.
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
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.CreateShipmentRequestUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation.DefaultShipmentRequestCreationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation.ShipmentRequestCreationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation.ShipmentRequestCreationComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector.model.ShipmentRecipientSelectorScreenResult
import ru.x5.dalnetra.testing.ManifestProviders

/** The creation of a shipment request, as the list's create button opens it. */
@RunWith(RobolectricTestRunner::class)
class ShipmentRequestCreationTest {

    /** GK's creation of a shipment request: it answers with the request it made of what was sent. */
    private val server = Server(
        mapOf(
            "POST api/shipments/requests" to { _ ->
                """{"id":45,"name":"Возврат молочки","status":"OPENED","docNumber":"SR-45","recipient":{"id":"S1","name":"Молочный завод",
                    "type":"SUPPLIER","returnType":"REGULAR","internal":false,"recyclable":false,"salmon":false,"affordances":[]},
                    "shipmentTypeCode":"RL","incomingTypeCode":null,"dueDateTime":null,"creationDateTime":"15.12.2026 10:00:00",
                    "releaseDateTime":null,"positionsCount":0,"summaryMarkusStatus":null,"incomingId":null,"packageUomName":null,
                    "affordances":[],"documentTags":null,"expanded":null}"""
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
     * Receives the Detail route after a successful creation and nothing after a refused one.
     */
    private val routes = mutableListOf<ShipmentRequestCreationComponent.Route>()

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

    private fun openCreation(): DefaultShipmentRequestCreationComponent {
        ManifestProviders.install()
        // startKoin throws on a second start while Koin runs, so openCreation is called once per
        // test.
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                inventoryFullDataModule,
                unaMigrationShipmentRequestsDataModule,
                errorHandlerModule,
                module {
                    // as the shipment requests' presentation module scopes it to the list
                    scope<DefaultShipmentRequestCreationComponent> {
                        // Scoped to the component's type, so each component instance gets its own
                        // creation use case.
                        scoped { CreateShipmentRequestUseCase(get<ShipmentRequestsRepository>()) }
                    }
                    single<ErrorTracker> { StubErrorTracker() }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<StoreInfoStorage> { Store }
                    // Every named client uses the one Server, so server.sent records whatever the
                    // component posts, and the tests inspect that.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // The trailing lambda is the route callback, appending each route to routes.
        val creation = DefaultShipmentRequestCreationComponent(DefaultComponentContext(lifecycle)) { routes += it }
        lifecycle.resume()
        return creation
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `a request to the chosen supplier is created in GK under the name entered and opened`() {
        val creation = openCreation()

        // The recipient comes in as the result the recipient selector would hand back, with both
        // booleans passed as false.
        creation.postIntent(Intent.RecipientSelected(ShipmentRecipientSelectorScreenResult.RecipientResult("S1", "Молочный завод", false, false)))
        creation.postIntent(Intent.NameChanged("Возврат молочки"))
        // The test waits until both intents show in the state before posting Create, so Create
        // never runs on a state missing either field.
        idleUntil { creation.state.value.recipient != null && creation.state.value.name != null }
        assertEquals("Молочный завод", creation.state.value.recipient!!.name)
        creation.postIntent(Intent.Create)
        idleUntil { routes.isNotEmpty() }

        // 45 comes from the server's answer, not from anything the test sent, so the route shows
        // that the created request is the one opened.
        assertEquals(ShipmentRequestCreationComponent.Route.Detail(45), routes.single())
        val sent = server.sent.single { it.path == "api/shipments/requests" }.body
        // The quotes make this match the JSON string S1 rather than any longer text that merely
        // contains S1.
        assertTrue(sent.contains("\"S1\""))
        assertTrue(sent.contains("Возврат молочки"))
    }

    @Test
    fun `a name longer than 42 characters is marked and nothing is sent`() {
        val creation = openCreation()

        creation.postIntent(Intent.RecipientSelected(ShipmentRecipientSelectorScreenResult.RecipientResult("S1", "Молочный завод", false, false)))
        // 43 characters, one over the 42 allowed by the test's name; a recipient is set, so the
        // name is the only thing wrong.
        creation.postIntent(Intent.NameChanged("В".repeat(43)))
        creation.postIntent(Intent.Create)
        // nameFieldError is a Boolean, so idleUntil waits until it turns true.
        idleUntil { creation.state.value.nameFieldError }

        assertTrue(creation.state.value.nameFieldError)
        // The Server recorded no call at all, so the length check stops Create before any request
        // is made.
        assertTrue(server.sent.isEmpty())
        assertTrue(routes.isEmpty())
    }
}
