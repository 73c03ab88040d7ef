/*
 * Opens DefaultWriteOffRootComponent for TaskManagerRoute.WriteOff with the full writeOffModule
 * under Koin, against one Server that holds document 9001 and its single position 9101. openRoot
 * builds the root on a hand-driven lifecycle, optionally with a StateKeeper, and resumes it. The
 * tests walk the root's child stack from list to detail to position, and on to movements, posting
 * intents to each child's component and waiting with idleUntil until the active child changes. The
 * root's close callback sets closed, which the first test checks after backing out of every
 * screen. tearDown stops Koin and closes the database after each test.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.statekeeper.SerializableContainer
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import kotlinx.serialization.json.Json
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
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.errors.tracker.StubErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.WriteOffDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.WriteOffDetailData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.WriteOffListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root.DefaultWriteOffRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root.WriteOffRootComponent.Child
import ru.x5.dalnetra.testing.ManifestProviders

/** The write-off root, as the task manager opens it, with the write-off module the task manager's Koin graph loads. */
@RunWith(RobolectricTestRunner::class)
class WriteOffRootTest {

    /** GK's document 9001 with one bread position. */
    private val server = Server(
        mapOf(
            "GET api/write-offs" to { _ -> "[]" },
            "GET api/write-offs/9001" to { _ ->
                """{"id":9001,"docNumber":"9001","name":"Списание брака","status":"IN_PROGRESS","positionsCount":1,
                   "reason":{"code":"901","name":"Брак"},"affordances":["update","update_metadata","delete","release"]}"""
            },
            "GET api/write-offs/9001/positions" to { _ ->
                """[{"writeOffId":9001,"positionId":9101,"article":"3004567","itemName":"Хлеб белый","unitOfMeasureCode":"ST",
                   "merchandiseGroupId":"MG02","merchandiseGroupName":"Хлеб","countedQuantity":2,"defectName":"Брак",
                   "manualCountAllowed":true,"inventoried":false,"affordances":["update","delete"]}]"""
            },
            "POST api/photos/" to { _ -> "[]" },
        )
    )
    /**
     * A per-test in-memory Room database, bound into Koin below and closed in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Set only by the close lambda passed to the root, so it stays false until the root itself is
     * left.
     */
    private var closed = false

    /**
     * Bound below as the graph's single Analytics, so anything in writeOffModule that asks for
     * Analytics gets this object, whose methods all return Unit.
     */
    private object NoAnalytics : Analytics {
        @Deprecated("")
        override fun sendMessage(message: String) = Unit
        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
        override fun sendEvent(event: AnalyticsEvent) = Unit
        override fun setUserId(id: String) = Unit
    }

    /**
     * stateKeeper defaults to null. Only the state-saving test passes a dispatcher, which it keeps
     * so it can call save() on it.
     */
    private fun openRoot(stateKeeper: StateKeeper? = null): DefaultWriteOffRootComponent {
        ManifestProviders.install()
        // Global Koin again. Without stopKoin in tearDown, the second test's startKoin would
        // throw.
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                writeOffModule,
                errorHandlerModule,
                module {
                    single<Analytics> { NoAnalytics }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    single<ErrorTracker> { StubErrorTracker() }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<UserInfoStorage> { StoredUser(null) }
                    single { HasPermissionUseCase(StoredUser(null)) }
                    // All four named clients come from one server, so the list, detail and
                    // positions requests all reach the same handler map.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // The StateKeeper goes into the component context, so the root's stack registers with it.
        // The trailing lambda is the root's close callback.
        val root = DefaultWriteOffRootComponent(DefaultComponentContext(lifecycle, stateKeeper = stateKeeper), TaskManagerRoute.WriteOff) { closed = true }
        lifecycle.resume()
        return root
    }

    /**
     * The instance of the stack's active child. Tests cast it to the Child type they expect, so
     * landing on the wrong screen fails with a ClassCastException.
     */
    private fun DefaultWriteOffRootComponent.active() = stack.value.active.instance

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `a document opened from the list shows its position, which hands back to the document`() {
        val root = openRoot()
        // The root opens on the list, which the list handler answers with no documents. The click
        // below names document 9001 directly.
        val list = (root.active() as Child.WriteOffList).component
        list.postIntent(WriteOffListComponent.Intent.DocumentClick(9001))
        idleUntil { root.active() is Child.WriteOffDetail }

        val detail = (root.active() as Child.WriteOffDetail).component
        // Waits for the detail to reach Success with its positions loaded from both GET handlers
        // before clicking position 9101.
        idleUntil { (detail.state.value.document as? WriteOffDetailData.Success)?.positions != null }
        detail.postIntent(WriteOffDetailComponent.Intent.PositionClick(9101))
        idleUntil { root.active() is Child.WriteOffPosition }

        val position = (root.active() as Child.WriteOffPosition).component
        idleUntil { position.state.value.positionData.position != null }
        // 3004567 is the article the positions handler returns for 9101, so the position screen
        // shows the clicked position's product.
        assertEquals("3004567", position.state.value.positionData.position?.product?.plu)

        // The position's back returns to the detail through the root's stack, not by closing the
        // root.
        position.postIntent(WriteOffPositionComponent.Intent.BackClick)
        idleUntil { root.active() is Child.WriteOffDetail }
        assertTrue(root.active() is Child.WriteOffDetail)

        // Two backs from the detail: the first leaves the detail, and the second must reach the
        // root's close callback.
        root.onBackClicked()
        root.onBackClicked()
        assertTrue(closed)
    }

    @Test
    fun `the state is saved with a position's movements open`() {
        // A dispatcher with no saved state. Its save() collects what the root's stack registered
        // with it.
        val stateKeeper = StateKeeperDispatcher()
        val root = openRoot(stateKeeper)
        (root.active() as Child.WriteOffList).component.postIntent(WriteOffListComponent.Intent.DocumentClick(9001))
        idleUntil { root.active() is Child.WriteOffDetail }
        val detail = (root.active() as Child.WriteOffDetail).component
        idleUntil { (detail.state.value.document as? WriteOffDetailData.Success)?.positions != null }
        detail.postIntent(WriteOffDetailComponent.Intent.PositionClick(9101))
        idleUntil { root.active() is Child.WriteOffPosition }
        val position = (root.active() as Child.WriteOffPosition).component
        idleUntil { position.state.value.positionData.position != null }
        position.postIntent(WriteOffPositionComponent.Intent.MovementsClick)
        // MovementsClick pushes a MovementList child onto the root's own stack, so its
        // configuration becomes part of the saved state.
        idleUntil { root.active() is Child.MovementList }

        // The movements screen's config is written out, as the activity saves it when it stops, without throwing.
        val saved = Json.encodeToString(SerializableContainer.serializer(), stateKeeper.save())
        // Non-empty output is all that is checked; what matters is that encoding the saved
        // container did not throw.
        assertTrue(saved.isNotEmpty())
    }
}
