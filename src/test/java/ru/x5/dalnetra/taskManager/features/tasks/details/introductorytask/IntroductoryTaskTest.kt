/*
 * Drives the introductory (read) task screen through its root component and
 * introductoryTaskModule, with HTTP answered by a Server route map keyed on "METHOD path". The
 * route lambdas read and write the test's status, attachments and sent fields, so a later GET
 * returns the status set by earlier start or complete calls, and sent records the order of writes.
 * openTask starts Koin, builds the root for task R-1, resumes the lifecycle and returns the Task
 * child's component. tearDown destroys the lifecycle and stops Koin; without stopKoin, the next
 * test's startKoin would fail because a global Koin context is already running.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import coil3.ImageLoader
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.Res
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_acknowledged_label
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Rule
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.root.IntroductoryTaskRootContent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.ui.IntroductoryTaskDetailHeader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.platform.core.utils.io.FileProviderPlatform
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.IntroductoryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.root.DefaultIntroductoryTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.root.IntroductoryTaskRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.testing.ManifestProviders

/** The introductory (read) task as the task manager opens it: its root, `introductoryTaskModule`, the edge on a MockEngine. */
@RunWith(RobolectricTestRunner::class)
class IntroductoryTaskTest {

    /**
     * The status returned by every route. It starts as "new"; the start route sets "progress" and
     * the complete route sets "completed".
     */
    private var status = "new"
    /**
     * A JSON array pasted verbatim into the task body. It is empty by default, and the attachment
     * test replaces it before openTask so that the first GET already includes the PDF.
     */
    private var attachments = "[]"
    /**
     * The write routes record their names here in call order, so tests can assert that start was
     * sent exactly once and that complete followed it.
     */
    private val sent = mutableListOf<String>()
    /**
     * The GET for R-1 wraps task() in a "data" envelope. Start and complete first change status
     * and then answer with change(), so the reply already carries the new status.
     */
    private val server = Server(
        mapOf(
            "GET aura-read-tasks/api/v1/mobile/read-tasks/R-1" to { _ -> """{"data":${task()}}""" },
            "POST aura-read-tasks/api/v1/mobile/read-tasks/R-1/start" to { _ -> status = "progress"; sent += "start"; change() },
            "POST aura-read-tasks/api/v1/mobile/read-tasks/R-1/complete" to { _ -> status = "completed"; sent += "complete"; change() },
            "GET files/rules.pdf" to { _ -> "%PDF-1.4" },
        )
    )

    /**
     * The short reply to both writes: the current status with a null completedAt.
     */
    private fun change() = """{"data":{"id":"R-1","number":"ОЗ-1","status":"$status","completedAt":null}}"""

    /**
     * Rebuilt on every GET, so the body always reflects the current status and attachments fields.
     */
    private fun task() = """{"id":"R-1","number":"ОЗ-1","title":"Новые правила выкладки","description":"<p>Прочитайте правила</p>",
        "publishedDt":"2026-12-15T08:00:00+03:00","isImportant":true,"themes":[{"id":"t1","name":"Выкладка"}],
        "attachments":$attachments,"status":"$status"}"""

    /**
     * A lifecycle the test drives by hand: openTask resumes it and tearDown destroys it.
     */
    private val lifecycle = LifecycleRegistry()
    /**
     * Assigned only in openTask. The drawing and attachment tests read it after openTask returns,
     * and the header test never touches it.
     */
    private lateinit var root: DefaultIntroductoryTaskRootComponent

    @get:Rule
    val compose = createComposeRule()

    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    private object NoAnalytics : Analytics {
        @Deprecated("")
        override fun sendMessage(message: String) = Unit
        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
        override fun sendEvent(event: AnalyticsEvent) = Unit
        override fun setUserId(id: String) = Unit
    }

    private fun openTask(): IntroductoryTaskComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                errorHandlerModule,
                introductoryTaskModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    // Both private client names resolve to clients from the same Server, so
                    // requests through either name reach the one route map and the one sent log.
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single<StoreInfoStorage> { Store }
                    single<FileProvider> { FileProviderPlatform() }
                    single<Analytics> { NoAnalytics }
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() }
                },
            )
        }
        // Task R-1 matches the route keys; onFinish does nothing because no test checks leaving
        // the task.
        root = DefaultIntroductoryTaskRootComponent(DefaultComponentContext(lifecycle), "R-1", onFinish = {})
        lifecycle.resume()
        // The cast assumes the stack opens on the Task child and throws ClassCastException if it
        // does not.
        return (root.stack.active.instance as IntroductoryTaskRootComponent.Child.Task).component
    }

    @After
    fun tearDown() {
        lifecycle.destroy()
        stopKoin()
    }

    @Test
    fun `a new introductory task opens, starts, and is acknowledged once read to the end`() {
        val screen = openTask()
        // No start intent is posted, yet the status reaches "progress" and sent holds "start", so
        // opening a "new" task sends start by itself.
        idleUntil { screen.state.value.status == "progress" }

        assertEquals("Новые правила выкладки" to listOf("Выкладка"), screen.state.value.title to screen.state.value.themes)
        assertEquals(listOf("start"), sent)
        assertFalse("not read to the end yet", screen.state.value.canAcknowledge)

        // canAcknowledge stays false until the content reports that it was scrolled to the end, so
        // this intent has to come before the acknowledge click.
        screen.postIntent(IntroductoryTaskComponent.Intent.OnContentScrolledToEnd)
        screen.postIntent(IntroductoryTaskComponent.Intent.OnAcknowledgeClick)
        idleUntil { screen.state.value.status == "completed" }
        assertEquals(listOf("start", "complete"), sent)
        // Once the task is completed, the acknowledge button is no longer enabled.
        assertFalse(screen.state.value.isAcknowledgeEnabled)
    }

    @Test
    fun `the drawn task screen shows the task's text`() {
        val screen = openTask()
        idleUntil { screen.state.value.status == "progress" }
        // The content is set only after the status reaches "progress", so the screen draws a task
        // that has already loaded.
        compose.setContent { HaloTheme { IntroductoryTaskRootContent(root) } }
        compose.waitUntil(60_000) {
            // substring = true lets the phrase match even though the description arrives as HTML
            // and its node may hold more text around it.
            compose.onAllNodes(hasText("Прочитайте правила", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun `the header of a completed task shows its completed label`() {
        ManifestProviders.install()
        // The expected label is read from the generated string resources, so the wording is not
        // hard-coded and runBlocking is needed for the suspend getString.
        val completed = runBlocking { getString(Res.string.introductoryTask_acknowledged_label) }
        compose.setContent {
            HaloTheme {
                // Drawn on its own without opening a task; only status "completed" matters for the
                // label being checked.
                IntroductoryTaskDetailHeader(
                    title = "Новые правила выкладки",
                    themes = listOf("Выкладка"),
                    status = "completed",
                    isImportant = false,
                    deadlineDt = null,
                    coverUrl = null,
                )
            }
        }
        compose.waitUntil(60_000) {
            compose.onAllNodes(hasText(completed)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun `an attachment opened from the sheet in the viewer brings the sheet back on return`() {
        // The attachment URL ends in files/rules.pdf, the path of the route that answers with a
        // PDF header.
        attachments = """[{"id":"a1","url":"https://files.example/files/rules.pdf","name":"Правила.pdf","format":"pdf","mimeType":"application/pdf"}]"""
        val screen = openTask()
        idleUntil { screen.state.value.status == "progress" }
        screen.postIntent(IntroductoryTaskComponent.Intent.OnShowAttachmentsClick)
        // Attachment index 0 is the only entry in the attachments array.
        screen.postIntent(IntroductoryTaskComponent.Intent.OnOpenAttachmentClick(0))
        idleUntil { root.stack.active.instance is IntroductoryTaskRootComponent.Child.PdfViewer }
        // Opening the viewer hides the attachments sheet.
        assertFalse(screen.state.value.showAttachedFilesBottomSheet)

        (root.stack.active.instance as IntroductoryTaskRootComponent.Child.PdfViewer).component
            .postIntent(PdfViewerComponent.Intent.BackClick)
        // After BackClick pops the viewer, the task is on top again, and the next wait expects the
        // sheet to reappear.
        idleUntil { root.stack.active.instance is IntroductoryTaskRootComponent.Child.Task }
        idleUntil { screen.state.value.showAttachedFilesBottomSheet }
    }
}
