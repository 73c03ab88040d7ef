/*
 * Drives the bakery photo task screen from its root. openTask starts a Koin graph of the feature's
 * modules plus test fakes, builds the root for task t7 on a fresh lifecycle, resumes it and
 * returns the task child from the top of the stack. The child loads the canned task from the
 * server. Tests wait until its state is filled, then either check the mapped state and post a
 * reject intent, or draw the root's Compose content and scroll to the description. The rejected
 * and closed fields record the root's callbacks, and root is kept for drawing; Koin is stopped
 * after each test, so openTask runs once per test.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performScrollToNode
import coil3.ImageLoader
import org.junit.After
import org.junit.Rule
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root.BakeryPhotoTaskRootContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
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
import ru.x5.dalnetra.taskManager.features.errorHandler.taskManagerErrorHandlerModule
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.bakeryPhotoTask.bakeryPhotoTaskModule
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component.BakeryPhotoTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component.BakeryPhotoTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryPhotoTaskFooterState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryPhotoTaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root.BakeryPhotoTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root.DefaultBakeryPhotoTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.taskInfoModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.testing.ManifestProviders

/** The bakery photo task as the task list opens it: its root, `bakeryPhotoTaskModule`, the Aura edge on a MockEngine. */
@RunWith(RobolectricTestRunner::class)
class BakeryPhotoTaskTest {

    /**
     * Unlike the data test, this task wants one photo and has none, and has no execution date,
     * hints or subtasks. It carries one attachment, which the screen shows as its sample photo
     * list.
     */
    private val server = Server(
        mapOf(
            "GET aura-tasks/api/v1/stores/E123/tasks/info-center/t7/" to { _ ->
                """{"id":"t7","task_number":"БФ-7","title":"Фото витрины пекарни","deadline":"2026-12-15T11:00:00+03:00",
                   "execution_time_minutes":15,"state":{"code":"in_progress","label":"В работе"},"execution_date":null,
                   "required_photos_count":1,"current_photos_count":0,"instruction":"Сфотографируйте витрину целиком",
                   "comment":null,"assignee":{"id_in_native_system":8,"label":"Петрова Мария","position":"Пекарь","photo":null},
                   "description":"Утренняя выкладка","recognition":null,"photos":null,
                   "attachments":[{"url":"https://files.example/sample.png","name":"Образец","format":"png","mime_type":"image/png","sort_order":"1"}],
                   "task_hints":null,"subtasks":null}"""
            },
            "PATCH aura-tasks/api/v1/stores/E123/tasks/equipment-recognition/t7/status/" to { _ -> "{}" },
        )
    )
    /**
     * Each reason the root passes to onTaskWasRejected is appended here; the reject test expects
     * exactly one.
     */
    private val rejected = mutableListOf<String>()
    /**
     * Set by the root's onBack callback; the reject test waits on it before reading the sent
     * PATCH.
     */
    private var closed = false
    /**
     * Set by openTask and read by the drawn test to render the root, so openTask must run first.
     */
    private lateinit var root: DefaultBakeryPhotoTaskRootComponent

    @get:Rule
    val compose = createComposeRule()

    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Koin is started before the root is built, since the component's dependencies come from it,
     * and the lifecycle is resumed only after construction. The cast fails if the active stack
     * child is not the bakery photo task.
     */
    private fun openTask(): BakeryPhotoTaskComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                errorHandlerModule,
                taskManagerErrorHandlerModule,
                taskInfoModule,
                bakeryPhotoTaskModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpDownloadClient")) { server.client() }
                    single<StoreInfoStorage> { Store }
                    // A real Coil loader on the application context serves the image loader name
                    // the screen asks for.
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() }
                    single<UserInfoStorage> { StoredUser(user()) }
                    // Its constructor argument is resolved from this same graph.
                    single { HasPermissionUseCase(get()) }
                    // Error tracking sends nothing and gives the fixed id "id" for every report.
                    single<ErrorTracker> {
                        object : ErrorTracker {
                            override suspend fun sendError(message: String) = "id"
                            override suspend fun sendError(throwable: Throwable, extras: Map<String, String>) = "id"
                        }
                    }
                    // Every analytics call is accepted and dropped.
                    single<Analytics> {
                        object : Analytics {
                            override fun sendEvent(event: AnalyticsEvent) = Unit
                            override fun sendMessage(message: String) = Unit
                            override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
                            override fun setUserId(id: String) = Unit
                        }
                    }
                    // A JDK dynamic proxy implements RootNavigation by doing nothing and returning
                    // null from every call.
                    single<RootNavigation> {
                        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RootNavigation::class.java)) { _, _, _ -> null } as RootNavigation
                    }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // The department given in the route is what the screen shows as the left extra info text,
        // as asserted below.
        val route = TaskManagerRoute.BakeryPhotoTask(taskId = "t7", priority = "high", department = "Пекарня")
        root = DefaultBakeryPhotoTaskRootComponent(
            DefaultComponentContext(lifecycle), route, route.taskId, route.priority, route.department,
            onTaskWasFinished = {}, onTaskWasRejected = { rejected += it }, onBack = { closed = true },
        )
        // Resumed only after the root is built; the task child is then taken from the top of its
        // stack.
        lifecycle.resume()
        return (root.stack.active.instance as BakeryPhotoTaskRootComponent.Child.BakeryPhotoTask).component
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `a task in progress opens with its number, sample photos and instruction, and a rejection sends its reason`() {
        val task = openTask()
        // Waits for the task number as the sign that the canned task has been loaded and mapped.
        idleUntil { task.state.value.taskNumberForShow != null }

        val state = task.state.value
        assertEquals("БФ-7", state.taskNumberForShow)
        assertEquals(UiBakeryPhotoTaskState.IN_PROGRESS, state.taskState)
        // With one photo required and none taken, the footer is expected in its inactive check
        // state.
        assertEquals(UiBakeryPhotoTaskFooterState.UNACTIVE_CHECK, state.footerState)
        assertEquals(TaskState.IN_PROGRESS, state.taskInfoState?.taskState)
        assertEquals("Пекарня", state.taskInfoState?.extraInfo?.textLeft)
        // The one attachment's URL becomes the sample photo list.
        assertEquals(listOf("https://files.example/sample.png"), state.photoClue)
        assertEquals("Сфотографируйте витрину целиком", state.instruction)

        // A reject intent: the status sent for it is expected to be canceled, not the rejected
        // value that the data test passes to the repository directly.
        task.postIntent(Intent.ChangeStatusTaskToReject(reason = "blurred", comment = "Переснять"))
        // Closing through onBack is taken as the sign that the status has been sent.
        idleUntil { closed }
        val sent = server.sent.single { it.method == "PATCH" }.body
        assertTrue(sent, sent.contains("\"status\":\"canceled\"") && sent.contains("\"reject_reason\":\"blurred\""))
        assertEquals(1, rejected.size)
    }

    @Test
    fun `the drawn task screen shows the task's description`() {
        val task = openTask()
        idleUntil { task.state.value.taskNumberForShow != null }
        compose.setContent { HaloTheme { BakeryPhotoTaskRootContent(component = root) } }
        // Waits up to 60 seconds for a scrollable node to appear, that is, for the loaded screen's
        // list.
        compose.waitUntil(60_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        // performScrollToNode fails if no child of the scrollable contains the description text,
        // so the scroll itself is the assertion.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Утренняя выкладка", substring = true))
    }
}
