/*
 * Runs the return-and-relocation root component under Robolectric, with real shipment-request data
 * and presentation modules wired through Koin and local bindings for the store, the user, feature
 * flags and HTTP. Each test calls openRoot, which starts a global Koin context and builds the root
 * on a resumed lifecycle. The test then waits with idleUntil for asynchronous state, posts intents
 * to the menu and reads the child stack. The server routes, the in-memory database and the closed
 * flag are shared within a test. tearDown stops Koin and closes the database so the next test can
 * call startKoin again.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.inventory.full.data.inventoryFullDataModule
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.components.ReturnAndRelocationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationReturnAndRelocationRootComponent.Child
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.unaMigrationShipmentRequestsDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.list.ShipmentRequestListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.unaMigrationShipmentRequestsPresentationModule
import ru.x5.dalnetra.testing.ManifestProviders

/** Return and relocation, as the task manager opens it: its menu, and the shipment requests it leads to. */
@RunWith(RobolectricTestRunner::class)
class ReturnAndRelocationTest {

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
     * Each test method gets its own instance of this class, so each test has a fresh empty
     * in-memory database, which tearDown closes.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Set only by the root's finish callback given in openRoot; the first test reads it after its
     * last back press.
     */
    private var closed = false

    /**
     * get and flow always yield the same single StoreInfo, while clear and save do nothing, so the
     * store cannot change during a test.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * The one storedUser instance backs both UserInfoStorage and HasPermissionUseCase, so every
     * permission check sees exactly the list passed here. An empty list therefore means no
     * permissions at all.
     */
    private fun openRoot(permissions: List<String>): UnaMigrationDefaultReturnAndRelocationRootComponent {
        ManifestProviders.install()
        val storedUser = StoredUser(user(permissions = permissions))
        // Koin allows one global context at a time, so a second startKoin without the stopKoin in
        // tearDown would fail.
        startKoin {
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
                    single<UserInfoStorage> { storedUser }
                    single { HasPermissionUseCase(storedUser) }
                    // isEnabled returns true for every feature, whatever default is passed, so
                    // only permissions vary between the tests.
                    single<FeatureFlags> {
                        object : FeatureFlags {
                            override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = true
                        }
                    }
                    // All three named clients come from the same server. Any request through any
                    // of them is answered from the route map above, whichever qualifier a module
                    // resolves.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                },
            )
        }
        // The root is built first and resumed afterwards, so it moves to RESUMED with its children
        // already created.
        val lifecycle = LifecycleRegistry()
        val root = UnaMigrationDefaultReturnAndRelocationRootComponent(DefaultComponentContext(lifecycle)) { closed = true }
        lifecycle.resume()
        return root
    }

    /**
     * Casts the active child, so it throws ClassCastException if anything but the menu is on top.
     * Call it only while the menu is active.
     */
    private fun UnaMigrationDefaultReturnAndRelocationRootComponent.menu() =
        (childStack.value.active.instance as Child.ReturnAndRelocationChild).component

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `with the permission the menu offers shipment requests, which open GK's requests`() {
        // The menu state fills in asynchronously after resume, so the test waits for the flag
        // instead of asserting it at once.
        val root = openRoot(listOf("AURA:PROCESS:RETURN_AND_RELOCATION"))
        idleUntil { root.menu().state.value.isShipmentRequestsActive }
        assertFalse(root.menu().state.value.isShipmentActive)

        root.menu().postIntent(ReturnAndRelocationComponent.Intent.ShipmentRequestsClick)
        idleUntil { root.childStack.value.active.instance is Child.ShipmentRequestListChild }
        val list = (root.childStack.value.active.instance as Child.ShipmentRequestListChild).component
        idleUntil { list.state.value.shipmentRequestListData is ShipmentRequestListComponent.ShipmentRequestListData.Success }
        val shown = (list.state.value.shipmentRequestListData as ShipmentRequestListComponent.ShipmentRequestListData.Success).shipmentRequests
        // The server sends 31 then 32, but the list shows 32 first. It is the one created on
        // 15.12, a day after 31, so newer requests come first.
        assertEquals(listOf(32L, 31L), shown.map { it.id })

        // The first back press pops the request list back to the menu. The second, with only the
        // menu left, runs the root's finish callback, which sets closed.
        root.onBackClicked()
        root.onBackClicked()
        assertTrue(closed)
    }

    @Test
    fun `without the permission the menu offers nothing`() {
        val root = openRoot(emptyList())
        // Waiting for isShipmentRequestsEnabled shows the permission-driven state has settled.
        // Only after that do the false values of the two active flags below mean something.
        idleUntil { root.menu().state.value.isShipmentRequestsEnabled }

        assertFalse(root.menu().state.value.isShipmentRequestsActive)
        assertFalse(root.menu().state.value.isShipmentActive)
    }
}
