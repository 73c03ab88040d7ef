package ru.x5.dalnetra.taskManager.features.createTrigger

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.CreateTriggerComponent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.CreateTriggerComponent.Intent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.TypeOptionTriggerTask
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.root.CreateTriggerRootComponent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.root.DefaultCreateTriggerRootComponent
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class CreateTriggerTest {

    private val sent = mutableListOf<Pair<String, JsonObject>>()
    private val results = mutableListOf<String>()
    private var closed = false

    /** The digital core service: keeps each posted trigger task, answers 201 or [failWith]. */
    private fun digitalCore(failWith: HttpStatusCode? = null) = HttpClient(MockEngine { request ->
        sent += request.url.encodedPath to Json.parseToJsonElement(request.body.toByteArray().decodeToString()).jsonObject
        respond("", failWith ?: HttpStatusCode.Created)
    }) {
        expectSuccess = true
        install(ContentNegotiation) { json() }
        defaultRequest { contentType(ContentType.Application.Json) }
    }

    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    private fun openTriggerScreen(client: HttpClient): CreateTriggerComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                createTriggerDi,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single(named("AuraHttpPrivateApiClient")) { client }
                    single<StoreInfoStorage> { Store }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        val root = DefaultCreateTriggerRootComponent(
            componentContext = DefaultComponentContext(lifecycle),
            onBack = { closed = true },
            initialRoute = TaskManagerRoute.CreateTrigger { results += it },
        )
        lifecycle.resume()
        val screen = (root.stack.active.instance as CreateTriggerRootComponent.Child.Trigger).component
        idleUntil { screen.state.value.typeTask.options.isNotEmpty() }
        return screen
    }

    private fun CreateTriggerComponent.choose(type: TypeOptionTriggerTask, name: String) {
        val field = when (type) {
            TypeOptionTriggerTask.TYPE_TASK -> state.value.typeTask
            TypeOptionTriggerTask.PRIORITY -> state.value.priority
            else -> state.value.roleWorker
        }
        postIntent(Intent.SetSelectedOption(type, field.options.single { it.name == name }))
    }

    private fun CreateTriggerComponent.fillForm(time: String) {
        choose(TypeOptionTriggerTask.TYPE_TASK, "SHELF_FACING")
        choose(TypeOptionTriggerTask.PRIORITY, "high")
        choose(TypeOptionTriggerTask.ROLE, "2")
        postIntent(Intent.SetWriteTime(time))
        postIntent(Intent.SetWriteDescription("Выложить воду на нижнюю полку"))
        idleUntil { state.value.descriptionTask.enteredValues != null }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `a filled form creates the trigger task for the store and hands the result back`() {
        val screen = openTriggerScreen(digitalCore())
        screen.fillForm(time = "30")
        assertTrue(screen.state.value.enableButton)

        screen.postIntent(Intent.CreateTaskClick)
        idleUntil { closed }

        val (path, body) = sent.single()
        assertEquals("/digital-core/task-triggers/task/E123", path)
        val shelfFacing = screen.state.value.typeTask.options.single { it.name == "SHELF_FACING" }.title
        assertEquals(shelfFacing, body.getValue("name").jsonPrimitive.content)
        assertEquals("high", body.getValue("priority").jsonPrimitive.content)
        assertEquals("2", body.getValue("employeeLevel").jsonPrimitive.content)
        assertEquals("30", body.getValue("timeForExecutionInMinutes").jsonPrimitive.content)
        assertEquals("Выложить воду на нижнюю полку", body.getValue("description").jsonPrimitive.content)
        assertEquals(1, results.size)
        assertTrue(results.single().isNotEmpty())
        assertFalse(screen.state.value.fullScreenLoader)
    }

    @Test
    fun `the create button stays off until the time is a positive number and a custom type has text`() {
        val screen = openTriggerScreen(digitalCore())
        screen.fillForm(time = "0")
        assertFalse(screen.state.value.enableButton)

        screen.postIntent(Intent.SetWriteTime("abc"))
        idleUntil { screen.state.value.timeCompleteTask.enteredValues == "abc" }
        assertFalse(screen.state.value.enableButton)

        screen.postIntent(Intent.SetWriteTime("45"))
        idleUntil { screen.state.value.enableButton }
        assertTrue(screen.state.value.enableButton)

        // "Other" with nothing typed yet counts as an empty choice
        screen.choose(TypeOptionTriggerTask.TYPE_TASK, "OTHER")
        idleUntil { screen.state.value.typeTask.appliedValues?.name == "OTHER" }
        assertFalse(screen.state.value.enableButton)
    }

    @Test
    fun `a refused trigger keeps the form open and stops the loader`() {
        val screen = openTriggerScreen(digitalCore(failWith = HttpStatusCode.InternalServerError))
        screen.fillForm(time = "30")
        screen.postIntent(Intent.CreateTaskClick)
        idleUntil { sent.isNotEmpty() && !screen.state.value.fullScreenLoader }

        assertEquals(1, sent.size)
        assertTrue(results.isEmpty())
        assertFalse(closed)
        assertFalse(screen.state.value.fullScreenLoader)
    }
}
