/*
 * Tests the create-trigger flow through DefaultCreateTriggerRootComponent over a TestBackend,
 * reading the digital-core requests that the backend's standIn records. openTriggerScreen builds
 * the backend and the root, then waits for the task-type options to load; choose and fillForm post
 * selection intents that match options by name. Shared fields capture the results handed back to
 * the caller, whether the screen closed, and a StateKeeperDispatcher used to save and restore the
 * screen state. The backend is closed after each test.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.statekeeper.SerializableContainer
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.errors.tracker.StubErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.CreateTriggerComponent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.CreateTriggerComponent.Intent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.TypeOptionTriggerTask
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.root.CreateTriggerRootComponent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.root.DefaultCreateTriggerRootComponent
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class CreateTriggerTest {

    /**
     * Each string the screen hands back through the route's callback; a successful creation adds
     * exactly one.
     */
    private val results = mutableListOf<String>()
    /**
     * Set by onBack, and the success test waits for it.
     */
    private var closed = false
    private lateinit var backend: TestBackend
    /**
     * Kept as a field because the sheet test reads bottomSheetSlot from the root, not from the
     * screen.
     */
    private lateinit var root: CreateTriggerRootComponent

    /** The screen's saved state, as the activity keeps it for a recreation. */
    private val stateKeeper = StateKeeperDispatcher()

    /** The trigger tasks that reached the digital core: path and body. */
    private val sent
        get() = backend.standIn.requests.filter { it.path.startsWith("/digital-core/") }
            .map { it.path to Json.parseToJsonElement(it.body).jsonObject }

    /**
     * A fixed store whose sapCode E123 ends the digital-core path; clear and save do nothing.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    private fun openTriggerScreen(): CreateTriggerComponent {
        ManifestProviders.install()
        backend = TestBackend(
            createTriggerDi,
            errorHandlerModule,
            module {
                single<ErrorTracker> { StubErrorTracker() }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single<StoreInfoStorage> { Store }
            },
        )
        val lifecycle = LifecycleRegistry()
        // The shared stateKeeper is passed in so that stateKeeper.save() later captures this
        // root's state.
        root = DefaultCreateTriggerRootComponent(
            componentContext = DefaultComponentContext(lifecycle, stateKeeper = stateKeeper),
            onBack = { closed = true },
            initialRoute = TaskManagerRoute.CreateTrigger { results += it },
        )
        lifecycle.resume()
        val screen = (root.stack.active.instance as CreateTriggerRootComponent.Child.Trigger).component
        // The options are loaded asynchronously, so choose must not run before this wait.
        idleUntil { screen.state.value.typeTask.options.isNotEmpty() }
        return screen
    }

    private fun CreateTriggerComponent.choose(type: TypeOptionTriggerTask, name: String) {
        // TYPE_TASK and PRIORITY map to their own fields, and every other type, ROLE included,
        // goes to roleWorker.
        val field = when (type) {
            TypeOptionTriggerTask.TYPE_TASK -> state.value.typeTask
            TypeOptionTriggerTask.PRIORITY -> state.value.priority
            else -> state.value.roleWorker
        }
        // single() throws unless exactly one option has this name, so a renamed option fails here.
        postIntent(Intent.SetSelectedOption(type, field.options.single { it.name == name }))
    }

    private fun CreateTriggerComponent.fillForm(time: String) {
        choose(TypeOptionTriggerTask.TYPE_TASK, "SHELF_FACING")
        choose(TypeOptionTriggerTask.PRIORITY, "high")
        choose(TypeOptionTriggerTask.ROLE, "2")
        postIntent(Intent.SetWriteTime(time))
        postIntent(Intent.SetWriteDescription("Выложить воду на нижнюю полку"))
        // Only the description, the last intent posted, is waited for.
        idleUntil { state.value.descriptionTask.enteredValues != null }
    }

    @After
    fun tearDown() {
        // Only the backend is closed here; the root's lifecycle is left as it is.
        backend.close()
    }

    @Test
    fun `a filled form creates the trigger task for the store and hands the result back`() {
        val screen = openTriggerScreen()
        screen.fillForm(time = "30")
        assertTrue(screen.state.value.enableButton)

        screen.postIntent(Intent.CreateTaskClick)
        idleUntil { closed }

        val (path, body) = sent.single()
        // The path ends with the store's sapCode.
        assertEquals("/digital-core/task-triggers/task/E123", path)
        // The request sends the option's title as the name, not its SHELF_FACING name.
        val shelfFacing = screen.state.value.typeTask.options.single { it.name == "SHELF_FACING" }.title
        assertEquals(shelfFacing, body.getValue("name").jsonPrimitive.content)
        assertEquals("high", body.getValue("priority").jsonPrimitive.content)
        // The ROLE option named 2 is sent as employeeLevel.
        assertEquals("2", body.getValue("employeeLevel").jsonPrimitive.content)
        assertEquals("30", body.getValue("timeForExecutionInMinutes").jsonPrimitive.content)
        assertEquals("Выложить воду на нижнюю полку", body.getValue("description").jsonPrimitive.content)
        assertEquals(1, results.size)
        assertTrue(results.single().isNotEmpty())
        // The loader is off once the screen has closed.
        assertFalse(screen.state.value.fullScreenLoader)
    }

    @Test
    fun `the create button stays off until the time is a positive number and a custom type has text`() {
        val screen = openTriggerScreen()
        screen.fillForm(time = "0")
        // A time of 0 is not positive, so the button stays off.
        assertFalse(screen.state.value.enableButton)

        screen.postIntent(Intent.SetWriteTime("abc"))
        // Waits until the text is stored, so the button check below sees the updated time.
        idleUntil { screen.state.value.timeCompleteTask.enteredValues == "abc" }
        assertFalse(screen.state.value.enableButton)

        screen.postIntent(Intent.SetWriteTime("45"))
        idleUntil { screen.state.value.enableButton }
        assertTrue(screen.state.value.enableButton)

        // "Other" with nothing typed yet counts as an empty choice
        screen.choose(TypeOptionTriggerTask.TYPE_TASK, "OTHER")
        idleUntil { screen.state.value.typeTask.appliedValues?.name == "OTHER" }
        // Picking OTHER with no text entered turns the button off again, even though the time of
        // 45 is valid.
        assertFalse(screen.state.value.enableButton)
    }

    @Test
    fun `an open option sheet is saved with the screen's state and comes back with it`() {
        val screen = openTriggerScreen()
        // Asking to choose the task type opens the option sheet in the root's slot.
        screen.postIntent(Intent.SetSelectTaskType)
        idleUntil { root.bottomSheetSlot.value.child != null }
        val sheet = root.bottomSheetSlot.value.child!!.configuration

        // the state written out as the activity saves it when it stops, then read back by a recreated screen
        val saved = Json.encodeToString(SerializableContainer.serializer(), stateKeeper.save())
        // The restored root gets a new, never-resumed lifecycle, so the sheet checked below comes
        // back from the saved state when the root is built and not from any later lifecycle event.
        val restored = DefaultCreateTriggerRootComponent(
            componentContext = DefaultComponentContext(
                LifecycleRegistry(),
                stateKeeper = StateKeeperDispatcher(Json.decodeFromString(SerializableContainer.serializer(), saved)),
            ),
            onBack = {},
            initialRoute = TaskManagerRoute.CreateTrigger {},
        )
        assertEquals(sheet, restored.bottomSheetSlot.value.child?.configuration)
        // The restored child is also built as the options sheet, not just recorded as a
        // configuration.
        assertTrue(restored.bottomSheetSlot.value.child?.instance is CreateTriggerRootComponent.BottomSheet.SelectOptions)
    }

    @Test
    fun `a trigger refused for an ended session keeps the form open and stops the loader`() {
        val screen = openTriggerScreen()
        // Tokens are saved with runBlocking because saveKeycloakTokens suspends; the digital-core
        // request below is answered with 401.
        runBlocking { backend.koin.get<TokensStorage>().saveKeycloakTokens("ended", "ended") }
        screen.fillForm(time = "30")
        screen.postIntent(Intent.CreateTaskClick)
        // Waits for both the request and the loader turning off, so the assertions see the state
        // after the refusal.
        idleUntil { backend.standIn.requests.any { it.path.startsWith("/digital-core/") } && !screen.state.value.fullScreenLoader }

        // Exactly one digital-core request was made, and it got 401.
        assertEquals(listOf(401), backend.standIn.requests.filter { it.path.startsWith("/digital-core/") }.map { it.status })
        assertTrue(results.isEmpty())
        assertFalse(closed)
        assertFalse(screen.state.value.fullScreenLoader)
    }
}
