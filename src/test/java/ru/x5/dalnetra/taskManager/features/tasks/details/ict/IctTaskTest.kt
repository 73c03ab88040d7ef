/*
 * Boots the ICT task feature through errorHandlerModule and ictTaskModule under Robolectric, with
 * task ict-1's GET and PATCH routes served by a Server fake. Mutable fields hold the task and
 * subtask state codes. Each PATCH reads the new state from its request body and stores it, and
 * every GET rebuilds the task JSON from those fields, so a reload shows what the component last
 * sent. openTask starts Koin, builds the root on a shared lifecycle, resumes it and returns the
 * active Task child. Tests then invoke button callbacks, post intents or draw root.Content, and
 * wait on state or on text.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import coil3.ImageLoader
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.platform.core.utils.io.FileProviderPlatform
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.IctBottomBarType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.root.DefaultIctTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.root.IctTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.root.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.testing.ManifestProviders

/** The ICT task as the task manager opens it: its root, `ictTaskModule`, the Aura edge on a MockEngine. */
@RunWith(RobolectricTestRunner::class)
class IctTaskTest {

    /**
     * Task and subtask state codes as the server last stored them; both PATCH routes overwrite
     * them, and task() reads them.
     */
    private var taskState = "new"
    private var subtaskState = "new"
    /**
     * While true, the task GET is refused with a 500.
     */
    private var loadFails = false
    /**
     * The store segment E123 matches the sapCode returned by the Store object below.
     */
    private val base = "aura-tasks/api/v1/stores/E123/tasks/info-center/ict-1"
    /**
     * Each PATCH handler takes the first "state":"<word>" from the request body, and the !! makes
     * a body without one fail the handler. Example: a body with "state":"progress" sets taskState
     * to progress, and the next GET reports that code.
     */
    private val server = Server(
        mapOf(
            "GET $base/" to { _ ->
                if (loadFails) throw Server.Refuse(HttpStatusCode.InternalServerError, "down")
                task()
            },
            "PATCH $base/" to { call ->
                taskState = Regex("\"state\":\"(\\w+)\"").find(call.body)!!.groupValues[1]
                """{"state":"$taskState","state_reason":null}"""
            },
            "PATCH $base/subtasks/s1/" to { call ->
                subtaskState = Regex("\"state\":\"(\\w+)\"").find(call.body)!!.groupValues[1]
                """{"state":"$subtaskState","state_reason":null}"""
            },
        )
    )

    /**
     * Built on every call, so the state codes reflect the latest PATCH. The task has one subtask
     * s1 that needs no photos, and the counts start at 1 subtask with 0 completed.
     */
    private fun task() = """{"id":"ict-1","task_number":"ИКТ-1","title":"Проверка выкладки","description":"<p>Проверьте полку</p>",
        "priority":"high","deadline":"2026-12-16T18:00:00+03:00","execution_time_minutes":20,
        "state":{"code":"$taskState","label":"-"},"attachments":[],"description_attachments":[],"task_hints":[],
        "subtasks":[{"id":"s1","title":"Полка с молоком","description":"<p>Ценники на месте</p>","hints":[],
        "description_attachments":[],"photos":[],"required_photos_count":0,"current_photos_count":0,"comment":null,
        "state":{"code":"$subtaskState","label":"-"}}],"subtasks_amount_count":1,"subtasks_completed_count":0,
        "photos":[],"required_photos_count":0,"current_photos_count":0,"comment":null,"instruction":null,
        "assignee":{"id_in_native_system":"7","label":"Иванов Иван","position":"Продавец","photo":null}}"""

    private val lifecycle = LifecycleRegistry()
    /**
     * Assigned in openTask; the drawing tests pass it to Content.
     */
    private lateinit var root: DefaultIctTaskRootComponent

    @get:Rule
    val compose = createComposeRule()

    /**
     * Always returns the same store, and saves and clears do nothing.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "ts5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    private fun openTask(): IctTaskComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                errorHandlerModule,
                ictTaskModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    // Both the Una and Aura private client names point at the same Server, so
                    // either client reaches the routes above.
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single<StoreInfoStorage> { Store }
                    single<UserInfoStorage> { StoredUser(user()) }
                    single { HasPermissionUseCase(get()) }
                    // The platform's real file provider, not a fake.
                    single<FileProvider> { FileProviderPlatform() }
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext<Context>()).build() }
                    single<Analytics> {
                        object : Analytics {
                            override fun sendEvent(event: AnalyticsEvent) = Unit
                            override fun sendMessage(message: String) = Unit
                            override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
                            override fun setUserId(id: String) = Unit
                        }
                    }
                },
            )
        }
        // onFinish is ignored; these tests never leave the task.
        root = DefaultIctTaskRootComponent(DefaultComponentContext(lifecycle), "ict-1", onFinish = {})
        lifecycle.resume()
        // The cast expects the root to open on its Task child.
        return (root.stack.active.instance as IctTaskRootComponent.Child.Task).component
    }

    @After
    fun tearDown() {
        lifecycle.destroy()
        stopKoin()
    }

    @Test
    fun `a new task opens with its subtask, is started, and finishing is enabled once its subtask is done`() {
        val task = openTask()
        idleUntil { task.state.value.subtasks.isNotEmpty() }
        // numberOfTask shows the task_number from the response.
        assertEquals("ИКТ-1", task.state.value.numberOfTask.text)
        assertEquals(listOf("Полка с молоком"), task.state.value.subtasks.map { it.title })
        // A new task offers Reject and then Start, in that order.
        assertEquals(
            listOf(IctBottomBarType.RejectTask, IctBottomBarType.StartTask),
            task.state.value.buttonsToRender.map { it.type },
        )

        // Calls the Start button's callback directly, without drawing the screen.
        task.state.value.buttonsToRender.single { it.type == IctBottomBarType.StartTask }.onClick()
        idleUntil { task.state.value.buttonsToRender.any { it.type == IctBottomBarType.FinishTask } }
        // The PATCH for starting carried the state "progress".
        assertEquals("progress", taskState)
        // Finish appears after the start, but stays disabled while the subtask is not completed.
        assertTrue(task.state.value.buttonsToRender.none { it.type == IctBottomBarType.FinishTask && it.enabled })

        // Completing s1 sends the subtask PATCH, which stores "completed" in subtaskState.
        task.postIntent(IctTaskComponent.Intent.OnCompleteSubtaskClick("s1"))
        idleUntil { task.state.value.subtasks.single().status == SubtaskStatus.COMPLETED }
        assertEquals("completed", subtaskState)
        // With its only subtask completed, Finish becomes enabled.
        assertTrue(task.state.value.buttonsToRender.single { it.type == IctBottomBarType.FinishTask }.enabled)
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun `the drawn task screen shows the task's subtask`() {
        val task = openTask()
        idleUntil { task.state.value.subtasks.isNotEmpty() }
        compose.setContent { HaloTheme { root.Content() } }
        // The subtask's header reads "<number>. <title>".
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("1. Полка с молоком")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun `a task that fails to load shows the error screen and its retry loads the task`() {
        // Set before openTask, so the very first load gets a 500.
        loadFails = true
        val task = openTask()
        // A failed load sets isError instead of leaving the state empty.
        idleUntil { task.state.value.isError }
        compose.setContent { HaloTheme { root.Content() } }
        // Waits up to 60 seconds for the error screen's Retry button to be drawn.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Retry")).fetchSemanticsNodes().isNotEmpty() }

        // Cleared before the click, so the retried GET succeeds.
        loadFails = false
        compose.onNodeWithText("Retry").performClick()
        // The title appears once the reload succeeds.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Проверка выкладки")).fetchSemanticsNodes().isNotEmpty() }
        // The same component that failed now holds the loaded subtask, so Retry reloads the task
        // without replacing the component.
        assertEquals(listOf("Полка с молоком"), task.state.value.subtasks.map { it.title })
    }
}
