/*
 * Drives the digital core task screen end to end under Robolectric. Each test starts a global Koin
 * graph from the feature's own module plus the bindings below, binds the bootstrapper, resumes a
 * root component and then reads the task screen's state. HTTP from both named clients reaches one
 * Server route table: a GET returns the task list built from taskState, and a PATCH rewrites
 * taskState, so the next GET reports the state the screen asked for. Tests then assert both on the
 * screen state and on the requests listed in server.sent. tearDown stops Koin after every test
 * because openDigitalCoreTask starts a new one each time.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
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
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.DigitalCoreTaskApi
import ru.x5.dalnetra.taskManager.features.digitalCore.task.digitalCoreTaskModule
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.bootstrap.DigitalCoreBootstrapper
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component.DigitalCoreTaskScreenComponent
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTaskState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.root.DefaultDigitalCoreTaskRootComponent
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.root.DigitalCoreTaskRootComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository.SingleScanRepository
import ru.x5.dalnetra.taskManager.features.errorHandler.taskManagerErrorHandlerModule
import ru.x5.dalnetra.taskManager.features.products.common.domain.repository.ProductInfoRepository
import ru.x5.dalnetra.taskManager.features.products.common.domain.useCase.FetchProductInfoAuraTasksUseCase
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.repository.TaskAcceptanceRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState

@RunWith(RobolectricTestRunner::class)
class DigitalCoreTaskTest {

    /** The task the store's digital core hands to the employee; its state follows the PATCHes sent. */
    @Volatile
    private var taskState = "new"
    /**
     * Routes are keyed by method and path. The GET handler is a lambda, so taskState is read on
     * every call rather than once, and the list it returns always holds the single task t1 with
     * has_next false. The PATCH handler copies the first "state" value of the request body, so a
     * body with "state":"progress" makes the next GET report progress. The pattern takes only
     * lowercase letters and underscores, and a body without a match throws NullPointerException at
     * the !! operator.
     */
    private val server = Server(
        mapOf(
            "GET aura-tasks/api/v1/stores/E123/tasks-dc/" to { _ ->
                """{"items":[{"id":"t1","name":"Выложить товар","start_at":"2024-03-05T07:00:00Z","deadline":"2999-03-05T09:00:00Z",
                   "state":"$taskState","description":"Молочный отдел","type_code":"dc","type":"dc"}],"has_next":false,"total":1}"""
            },
            "PATCH aura-tasks/api/v1/stores/E123/tasks/t1/" to { call ->
                taskState = Regex("\"state\"\\s*:\\s*\"([a-z_]+)\"").find(call.body)!!.groupValues[1]
                "{}"
            },
        )
    )

    /** Acceptance of new tasks, as the task block's repository keeps it: switched on. */
    private object Acceptance : TaskAcceptanceRepository {
        // Starts as ACTIVE. setStatus writes this flow, so observeStatus subscribers and getStatus
        // both see the new value.
        private val status = MutableStateFlow(TaskAcceptanceStatus.ACTIVE)
        override fun observeStatus(): Flow<TaskAcceptanceStatus> = status
        // The session owner is fixed and never changes.
        override fun observeSessionOwner(): Flow<String> = flowOf("100200")
        override suspend fun getStatus() = status.value
        override suspend fun setStatus(status: TaskAcceptanceStatus): TaskAcceptanceStatus {
            this.status.value = status
            return status
        }
    }

    /**
     * The sapCode E123 matches the store segment in the server's route keys, so requests built
     * from this store reach the handlers above.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        /**
         * Neither clear nor save touches the value, so the flow and get keep returning the same
         * store.
         */
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * The order of steps matters. The manifest providers go in before Koin starts; the
     * bootstrapper is bound after the graph exists and before the root is built; the lifecycle is
     * resumed only after construction, so the root's lifecycle-bound work starts with all
     * dependencies resolvable. permitted is the answer to every permission question, so this one
     * flag grants or denies all permissions at once.
     */
    private fun openDigitalCoreTask(permitted: Boolean): DefaultDigitalCoreTaskRootComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                errorHandlerModule,
                taskManagerErrorHandlerModule,
                digitalCoreTaskModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    // Both qualified clients come from the same server, so the route table answers
                    // whichever client the module's API resolves. Each single calls client() on
                    // its own.
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("AuraGkHttpPublicApiClient")) { server.client() }
                    single<StoreInfoStorage> { Store }
                    single<TaskAcceptanceRepository> { Acceptance }
                    single<FeatureFlags> {
                        object : FeatureFlags {
                            /**
                             * Every feature flag reads as enabled, whatever default is passed.
                             */
                            override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = true
                        }
                    }
                    single {
                        HasPermissionUseCase(object : UserPermissionsRepository {
                            // Each permission gets the same answer, from both the one-shot check
                            // and the observed flow.
                            override suspend fun isAllowed(permission: String) = permitted
                            override fun observeIsAllowed(permission: String) = flowOf(permitted)
                        })
                    }
                    single<ErrorTracker> {
                        object : ErrorTracker {
                            /**
                             * Both overloads return the fixed id and record nothing.
                             */
                            override suspend fun sendError(message: String) = "id"
                            override suspend fun sendError(throwable: Throwable, extras: Map<String, String>) = "id"
                        }
                    }
                    single<Analytics> {
                        object : Analytics {
                            override fun sendEvent(event: AnalyticsEvent) = Unit
                            override fun sendMessage(message: String) = Unit
                            override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
                            override fun setUserId(id: String) = Unit
                        }
                    }
                    // Resolves to a proxy that throws on any call, so a navigation call from the
                    // screen fails the test with the name of the method.
                    single<RootNavigation> { unused() }
                    // The item-storages card (its products and print queue) is not opened here.
                    factory { FetchProductInfoAuraTasksUseCase(unused<ProductInfoRepository>()) }
                    // Built the same way: any scan repository call throws with the method's name.
                    single<SingleScanRepository> { unused() }
                },
            )
        }
        // The main screen binds the bootstrapper when the app starts.
        KoinPlatform.getKoin().get<DigitalCoreBootstrapper>().bind()
        val lifecycle = LifecycleRegistry()
        // autoStartSearch is false and onBack does nothing. The root is built on a lifecycle that
        // has not started yet.
        val root = DefaultDigitalCoreTaskRootComponent(DefaultComponentContext(lifecycle), autoStartSearch = false, onBack = {})
        lifecycle.resume()
        return root
    }

    /**
     * Casts the active child of the root's stack to Child.Task. It throws ClassCastException if
     * another child is on top.
     */
    private val DefaultDigitalCoreTaskRootComponent.task: DigitalCoreTaskScreenComponent
        get() = (stack.active.instance as DigitalCoreTaskRootComponent.Child.Task).component

    /**
     * java.lang.reflect.Proxy only implements interfaces, so T must be one, or newProxyInstance
     * throws IllegalArgumentException. The handler throws IllegalStateException through error()
     * for every method, including toString, naming the method that was called.
     */
    private inline fun <reified T : Any> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            error("not reached from the task screen here: ${method.name}")
        } as T

    @After
    fun tearDown() {
        // startKoin throws if a global Koin is still running, so each test must stop the one its
        // helper started.
        stopKoin()
    }

    @Test
    fun `the task the digital core hands out is shown and started from the screen`() {
        val screen = openDigitalCoreTask(permitted = true).task
        // Waits until loading finishes, because the list arrives asynchronously after the
        // lifecycle resumes.
        idleUntil { screen.state.value.taskState is UiDigitalCoreTaskState.Loaded }
        val loaded = screen.state.value.taskState as UiDigitalCoreTaskState.Loaded
        assertEquals("Выложить товар", loaded.task.name)
        assertEquals(TaskState.NEW, loaded.task.state)
        assertEquals(TaskAcceptanceStatus.ACTIVE, screen.state.value.acceptanceStatus)

        // StartClicked should send a PATCH carrying progress. The server stores that state, so the
        // reloaded task reads PROGRESS. The wait below tolerates moments where the state is not
        // Loaded, because of the safe cast.
        screen.postIntent(DigitalCoreTaskScreenComponent.Intent.StartClicked)
        idleUntil { (screen.state.value.taskState as? UiDigitalCoreTaskState.Loaded)?.task?.state == TaskState.PROGRESS }
        assertEquals(TaskState.PROGRESS, (screen.state.value.taskState as UiDigitalCoreTaskState.Loaded).task.state)
        // Checks the request itself, apart from the state the screen shows.
        assertTrue(server.sent.any { it.method == "PATCH" && it.body.contains("progress") })
    }

    @Test
    fun `without the digital core permission no task is fetched`() {
        // With every permission denied, the bootstrapper should leave the screen without a task
        // and send no list request.
        val screen = openDigitalCoreTask(permitted = false).task
        val gate = KoinPlatform.getKoin().get<DigitalCoreBootstrapper>()
        // The gate has read the flags and the permission once the card's flag is through.
        idleUntil { gate.isItemStoragesTaskCardAvailable.value }
        // Read only after the wait above, so the gate has evaluated the permission and is not
        // still at its starting value.
        assertFalse(gate.isAvailable.value)
        assertTrue(screen.state.value.taskState !is UiDigitalCoreTaskState.Loaded)
        // Any path ending in tasks-dc/ counts, so this covers both archived and current list
        // requests.
        assertTrue(server.sent.none { it.path.endsWith("tasks-dc/") })
    }

    @Test
    fun `archived digital core tasks are asked for as archived`() {
        openDigitalCoreTask(permitted = true)
        // Calls the API directly, bypassing the screen. runBlocking is needed because
        // getDigitalCoreTasks suspends.
        runBlocking { KoinPlatform.getKoin().get<DigitalCoreTaskApi>().getDigitalCoreTasks("E123", isArchived = true) }
        // The flag must travel in the query string as is_archived=true.
        assertTrue(server.sent.any { it.path.endsWith("tasks-dc/") && it.query.contains("is_archived=true") })
    }
}
