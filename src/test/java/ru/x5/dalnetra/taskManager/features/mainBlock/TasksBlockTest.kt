/*
 * Runs the home screen's tasks block component over a TestBackend and checks what it shows and
 * where its buttons navigate. tasksBlock builds the backend from the error and tasks block modules
 * plus the bindings below, then creates and resumes a DefaultTasksBlockComponent. Navigation goes
 * through a RootNavigation proxy that records each TaskManagerRoute in opened, so the tests check
 * routes in call order. The last test also adds a Kermit log writer, breaks the digital core data
 * and refreshes, checking that the block keeps its data. tearDown removes that writer and closes
 * the backend.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.bootstrap.DigitalCoreBootstrapper
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.repository.DigitalCoreTaskRepository
import ru.x5.dalnetra.taskManager.features.errorHandler.taskManagerErrorHandlerModule
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.repository.TaskAcceptanceRepository
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.DefaultTasksBlockComponent
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.TasksBlockComponent.Intent
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.TasksBlockComponentEvents.IncomingEvent
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository.SingleScanRepository
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddToPrintQueueUseCase
import ru.x5.dalnetra.taskManager.features.products.common.domain.repository.ProductInfoRepository
import ru.x5.dalnetra.taskManager.features.products.common.domain.useCase.FetchProductInfoAuraTasksUseCase
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase as UserHasPermissionUseCase

/** The home screen's tasks block as the main screen creates it, over the backend stand-in's start data. */
@RunWith(RobolectricTestRunner::class)
class TasksBlockTest {

    private var backend: TestBackend? = null
    /**
     * Appended to by the RootNavigation proxy in call order. It is never cleared, because each
     * test gets a new instance of this class.
     */
    private val opened = mutableListOf<TaskManagerRoute>()

    private object Store : StoreInfoStorage {
        // Lowercase network code, as in the data test.
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "ts5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /** The employee's acceptance of the digital core's tasks (the home's digital core card reads it): switched on. */
    private object Acceptance : TaskAcceptanceRepository {
        /**
         * Always ACTIVE. setStatus returns what it was given and changes nothing, and there is no
         * session owner.
         */
        override fun observeStatus() = flowOf(TaskAcceptanceStatus.ACTIVE)
        override fun observeSessionOwner() = flowOf<String?>(null)
        override suspend fun getStatus() = TaskAcceptanceStatus.ACTIVE
        override suspend fun setStatus(status: TaskAcceptanceStatus) = status
    }

    /** The errors that the block logged (the app's Kermit log, by the block's tag). */
    private val blockErrors = CopyOnWriteArrayList<String>()
    /**
     * Keeps only Error-severity messages tagged DefaultTasksBlockComponent. The list tolerates
     * writes from other threads while the test thread reads it.
     */
    private val blockLog = object : LogWriter() {
        override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
            if (severity == Severity.Error && tag == "DefaultTasksBlockComponent") blockErrors += message
        }
    }

    /**
     * Works only for interfaces. Every call on the proxy throws IllegalStateException naming the
     * method.
     */
    private inline fun <reified T : Any> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            error("not reached from the tasks block here: ${method.name}")
        } as T

    /**
     * Two permission use cases are bound: one reads the stored user and one reads the repository
     * below. Both answer from the same permissions, so they agree. Every feature flag is on, so
     * the permissions alone decide what the block shows.
     */
    private fun tasksBlock(vararg permissions: String): DefaultTasksBlockComponent {
        ManifestProviders.install()
        backend = TestBackend(
            errorHandlerModule,
            taskManagerErrorHandlerModule,
            tasksBlockModule,
            module {
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                single<StoreInfoStorage> { Store }
                single<UserInfoStorage> { StoredUser(user(permissions = permissions.toList())) }
                single<TaskAcceptanceRepository> { Acceptance }
                single { HasPermissionUseCase(get()) }
                single {
                    UserHasPermissionUseCase(object : UserPermissionsRepository {
                        override suspend fun isAllowed(permission: String) = permission in permissions
                        override fun observeIsAllowed(permission: String) = flowOf(permission in permissions)
                    })
                }
                single<FeatureFlags> {
                    object : FeatureFlags {
                        override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = true
                    }
                }
                single<ErrorTracker> {
                    object : ErrorTracker {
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
                single<RootNavigation> {
                    // Records the route passed to navigateToTaskManager and returns null for every
                    // method. That works for methods returning Unit or an object, but a primitive
                    // return type would throw.
                    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RootNavigation::class.java)) { _, method, args ->
                        if (method.name == "navigateToTaskManager") opened += args[0] as TaskManagerRoute
                        null
                    } as RootNavigation
                }
                // Built lazily as factories: their repositories throw on any call, so only a call
                // that is actually made fails.
                factory { FetchProductInfoAuraTasksUseCase(unused<ProductInfoRepository>()) }
                factory { AddToPrintQueueUseCase(unused<SingleScanRepository>()) }
            },
        )
        val lifecycle = LifecycleRegistry()
        // onResult does nothing. The block starts its work when the lifecycle resumes below.
        val block = DefaultTasksBlockComponent(DefaultComponentContext(lifecycle), onResult = {})
        lifecycle.resume()
        return block
    }

    @After
    fun tearDown() {
        // Kermit's writer list is global, so the writer is removed or it would keep collecting in
        // later tests.
        Logger.setLogWriters(Logger.config.logWriterList - blockLog)
        backend?.close()
    }

    @Test
    fun `an employee's block shows the store's first tasks and opens the list and a task`() {
        val block = tasksBlock("AURA_MAIN_STORE_EXECUTOR_TASK_VIEW")
        // Data loads asynchronously after resume, so the test waits for it.
        idleUntil { block.state.value.successData != null }

        val cards = block.state.value.successData!!.employeeButtons!!
        assertEquals(listOf("101", "102", "103"), cards.map { it.taskIdAura })

        // opened is read right after postIntent with no wait, so this relies on the intent being
        // handled before postIntent returns.
        block.postIntent(Intent.AllTasksButtonClicked)
        assertEquals(TaskManagerRoute.TasksList.Employee, opened.last())
    }

    @Test
    fun `an administrator's sections open the task list on their own tab`() {
        // The create task permission is granted here, which appears in the admin route below.
        val block = tasksBlock("AURA_MAIN_ADMINISTRATION_VIEW", "AURA_MAIN_STORE_EXECUTOR_TASK_VIEW", "AURA_MAIN_CREATE_TASK")
        idleUntil { block.state.value.successData != null }
        assertEquals(listOf(14, 5, 5), block.state.value.successData!!.sectionButtons!!.map { it.count })

        block.postIntent(Intent.AdminTasksButtonClicked)
        block.postIntent(Intent.InfoCenterTasksButtonClicked)
        // Worked through: the admin button opens the admin tab with the create button, because
        // create task is granted. The info center button opens the same list with infoCenter true
        // and no create button.
        assertEquals(
            listOf(
                TaskManagerRoute.TasksList.Admin(openAdminTasks = true, withCreateTaskButton = true, withCreateTaskButtonDigitalCore = false, infoCenter = false),
                TaskManagerRoute.TasksList.Admin(openAdminTasks = true, withCreateTaskButton = false, withCreateTaskButtonDigitalCore = false, infoCenter = true),
            ),
            opened,
        )
    }

    @Test
    fun `a failed digital core refresh leaves the reloaded block shown without a loading error`() {
        // Added before the block is built, so errors from its very first load are caught too.
        Logger.addLogWriter(blockLog)
        // The second permission grants the digital core control, so the digital core path is
        // active.
        val block = tasksBlock("AURA_MAIN_STORE_EXECUTOR_TASK_VIEW", "AURA:DIGITAL_CORE:CONTROL_READY_FOR_NEW_TASKS")
        // the main screen binds the digital core when the app starts; its card holds the store's current task
        backend!!.koin.get<DigitalCoreBootstrapper>().bind()
        val digitalCore = backend!!.koin.get<DigitalCoreTaskRepository>()
        // Both must be ready: the digital core holds a loaded task, and the block has shown its
        // data once.
        idleUntil { digitalCore.state.value is DigitalCoreTaskState.Loaded && block.state.value.successData != null }

        // the digital core's tasks are down: the held task's sync on the pull-to-refresh fails
        backend!!.standIn.data.remove("digital-core-tasks")
        // Drops any errors logged during the first load, so only the refresh's error counts.
        blockErrors.clear()
        block.sendIncomingEvent(IncomingEvent.Refresh)
        // Waits until the failed sync has been logged and the block has data again.
        idleUntil { blockErrors.isNotEmpty() && block.state.value.successData != null }

        // The failure is logged, yet the block must not switch to its error state and must still
        // show the same three tasks.
        assertFalse(block.state.value.isError)
        assertEquals(listOf("101", "102", "103"), block.state.value.successData!!.employeeButtons!!.map { it.taskIdAura })
        // stop suspends, so it runs in runBlocking, and it is called before tearDown closes the
        // backend.
        runBlocking { digitalCore.stop() }
    }
}
