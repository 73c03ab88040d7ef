/*
 * Opens DefaultCreateTaskRootComponent with createTaskModule under Koin, against one Server that
 * answers POST api/tasks/ with an empty object. It then works the root's CreateTask child either
 * through intents or through its Compose UI. openCreateTask resumes the root on a hand-driven
 * lifecycle, stores it in the lateinit field for the UI test, and returns the active child's
 * component. The root's back callback sets closed. The tests read the JSON body the server
 * recorded, the description error flag, and closed. tearDown stops Koin and closes the database.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import coil3.ImageLoader
import org.junit.Rule
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.root.Content
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Priority
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.CreateTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.CreateTaskComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.root.CreateTaskRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.root.DefaultCreateTaskRootComponent
import ru.x5.dalnetra.testing.ManifestProviders

/** Task creation as the task manager opens it: its root, `createTaskModule`, the Aura edge on a MockEngine. */
@RunWith(RobolectricTestRunner::class)
class CreateTaskTest {

    /**
     * Answers every POST to api/tasks/ with an empty JSON object and records the request in
     * server.sent, where the tests read its body.
     */
    private val server = Server(mapOf("POST api/tasks/" to { _ -> "{}" }))
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Set only by onNavigateBack. The first test waits on it after sending, and the UI test waits
     * on it after the back button.
     */
    private var closed = false

    /**
     * Assigned only inside openCreateTask. The UI test reads it to draw root.Content, so
     * openCreateTask must run first.
     */
    private lateinit var root: CreateTaskRootComponent

    @get:Rule
    val compose = createComposeRule()

    private fun openCreateTask(): CreateTaskComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                createTaskModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    // A Coil ImageLoader on the Robolectric application context, registered under
                    // the name the screen's graph asks for.
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() }
                    single<Database> { database }
                    // This graph, unlike the write-off tests, stores a user built by user().
                    single<UserInfoStorage> { StoredUser(user()) }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        root = DefaultCreateTaskRootComponent(DefaultComponentContext(lifecycle), onNavigateBack = { closed = true })
        lifecycle.resume()
        // The cast fails the test if the root does not open on its CreateTask child.
        return (root.childStack.active.instance as CreateTaskRootComponent.Child.CreateTask).component
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `a described task with a priority is sent with its deadline and the screen closes`() {
        val screen = openCreateTask()
        screen.postIntent(Intent.ChangeDescription("Выложить молочную продукцию"))
        screen.postIntent(Intent.PrioritySelected(Priority.HIGH))
        screen.postIntent(Intent.PhotoRequirementClicked(true))
        screen.postIntent(Intent.Create)
        // Closing follows a successful send, so once closed is true the POST has been recorded.
        idleUntil { closed }

        // single() fails unless exactly one task POST was made.
        val sent = Json.parseToJsonElement(server.sent.single { it.path == "api/tasks/" }.body).jsonObject
        assertEquals("Выложить молочную продукцию", sent.getValue("full_description").jsonPrimitive.content)
        // The priority goes as HIGH's numeric priorityId.
        assertEquals(Priority.HIGH.priorityId, sent.getValue("priority").jsonPrimitive.int)
        // The test sets no deadline, so the screen must fill one in before sending. Only that it
        // is non-empty is checked.
        assertTrue(sent.getValue("deadline").jsonPrimitive.content.isNotEmpty())
        // The JSON value true reads back as the content "true", which toBoolean() turns into true.
        assertEquals(true, sent.getValue("is_attachment_required").jsonPrimitive.content.toBoolean())
    }

    @Test
    fun `a task without a description is not sent`() {
        val screen = openCreateTask()
        screen.postIntent(Intent.PrioritySelected(Priority.HIGH))
        screen.postIntent(Intent.Create)
        // Create with no description must raise isDescriptionError instead of posting. The test
        // waits on that flag before checking that nothing was sent.
        idleUntil { screen.state.value.isDescriptionError }

        assertTrue(server.sent.none { it.path == "api/tasks/" })
        assertEquals(false, closed)
    }

    @Test
    fun `the new task screen is drawn and its back button closes it`() {
        openCreateTask()
        // Draws the root, not only the child, inside HaloTheme, so the back button's handler is
        // the root's.
        compose.setContent { HaloTheme { root.Content() } }

        compose.onNodeWithTag("CreateTaskComponentContent_DescriptionInputTextField").assertExists()
        compose.onNodeWithTag("NewTaskScreen_BackButton").performClick()
        // Waits up to 60 seconds for the click to reach onNavigateBack.
        compose.waitUntil(60_000) { closed }
    }
}
