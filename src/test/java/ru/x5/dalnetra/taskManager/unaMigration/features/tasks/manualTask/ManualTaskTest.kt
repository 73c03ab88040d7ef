/*
 * Opens a manual task the way the task manager does: it seeds employees, a department, a category
 * and a profile into in-memory Room, starts Koin with the manual task and reassign modules, builds
 * DefaultManualTaskRootComponent for M-1 and takes the active ManualTask child. The routes keep
 * mutable server state in state, assignee and itemStatus and rebuild the task JSON from it on each
 * call, so a PATCH changes what every later reply shows. Tests post intents, wait with idleUntil,
 * and check screen state, server fields or composed text; openTask runs once per test and tearDown
 * undoes it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import coil3.ImageLoader
import org.junit.Rule
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.Content
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.ProfileEntity
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.DefaultManualTaskRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.ManualTaskRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.ProductsListAction
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.reassignDataModule
import ru.x5.dalnetra.testing.ManifestProviders

/** The manual task as the task manager opens it: its root, `manualTaskModule`, in-memory Room, the edge on a MockEngine. */
@RunWith(RobolectricTestRunner::class)
class ManualTaskTest {

    /**
     * Server-side task state: the state route overwrites it with what the client sends, and the
     * first test waits for it to become ready.
     */
    private var state = "progress"
    /**
     * Executor id in the task JSON; the second test sets it to 8 before opening and expects the
     * takeover to bring it to 7 through the assign route.
     */
    private var assignee = 7
    /**
     * Null until the items route records a status, and written into the item's status_manual_task
     * field as null until then.
     */
    private var itemStatus: Int? = null
    /**
     * Each key is an HTTP method plus path and each lambda returns the reply body; the PATCH
     * routes read a field from the request body, store it, then answer with the rebuilt task.
     */
    private val server = Server(
        mapOf(
            "GET api/v1/tasks/M-1/" to { _ -> task() },
            "PATCH api/tasks/M-1/assign/" to { call ->
                assignee = Json.parseToJsonElement(call.body).jsonObject.getValue("assigned_to").jsonPrimitive.content.toInt()
                // Replies with the task rebuilt from the new assignee, so the client sees the new
                // executor in this same response.
                task()
            },
            "PATCH api/tasks/M-1/state/" to { call ->
                state = Json.parseToJsonElement(call.body).jsonObject.getValue("state").jsonPrimitive.content
                """{"state":"$state"}"""
            },
            "GET api/price-tags/checks" to { _ -> """[{"article":"1001","shortName":"Молоко 1л","unitOfMeasureCode":"ST","stock":5}]""" },
            "PATCH api/tasks/M-1/items/" to { call ->
                itemStatus = Json.parseToJsonElement(call.body).jsonObject.getValue("status_manual_task").jsonPrimitive.content.toInt()
                // Replies with the task rebuilt after itemStatus is stored, so the item's new
                // status comes back at once.
                task()
            },
        )
    )

    /**
     * A function, not a value, so each call reflects state, assignee and itemStatus as they are at
     * that moment. Creator 8, department 2 and category 5 match rows seeded in openTask, and
     * is_review_required true yields the review requirement the first test finds not done.
     */
    private fun task() = """{"id":"M-1","type_code":"SIMPLE","type_name":"Задача","type_description":"Простая задача",
        "priority":2,"deadline":"2026-12-15T18:00:00+03:00","created_at":"2026-12-15T08:00:00+03:00",
        "updated_at":"2026-12-15T08:00:00+03:00","name":"Выкладка","short_description":"Выложить молоко",
        "full_description":"Выложить молоко на вторую полку","state":"$state","creator":8,"department":2,"instruction":null,
        "comments":[],"is_attachment_required":false,"is_commentary_required":false,"is_review_required":true,
        "attachments":[],"assigned_to":$assignee,
        "items":[{"id":"I-1","plu":"1001","name":"Молоко 1л","category":5,"photos":null,"unit":"ST","status_manual_task":${itemStatus ?: "null"}}]}"""

    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Drives the root component's lifecycle: resumed in openTask and destroyed in tearDown.
     */
    private val lifecycle = LifecycleRegistry()
    /**
     * lateinit because it is only built in openTask; the compose test reads it after openTask has
     * run.
     */
    private lateinit var root: DefaultManualTaskRootComponent

    /**
     * The Compose rule for the screen test; the other tests leave it unused.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * get and flow both yield the same StoreInfo, and clear and save do nothing.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Seeds the database, starts Koin, builds the root and resumes it; it calls startKoin, so it
     * may run only once per test.
     */
    private fun openTask(): ManualTaskComponent {
        ManifestProviders.install()
        // Employees 7 and 8 are the two executors the tests switch between, and profile 7 lists
        // department 2; all rows go in before Koin starts and before the component reads anything.
        runBlocking {
            database.employeeDao().insert(EmployeeEntity(7, "ivanov", "ivanov", "Ivan", "", "Ivanov", null, null, null, null, true))
            database.employeeDao().insert(EmployeeEntity(8, "petrov", "petrov", "Petr", "", "Petrov", null, null, null, null, true))
            database.departmentDao().insertDepartments(listOf(DepartmentEntity(2, "Касса", null)))
            database.categoryDao().insertAll(listOf(CategoryEntity(5, "Молочные продукты", "05")))
            database.profileDao().insert(
                ProfileEntity(7, "Ivan", "Ivanov", "", "ivanov", "200", null, listOf(2), null, true, null, null, true)
            )
        }
        // The test module comes last, after the shared modules, and gives the screen its
        // telemetry, device, HTTP clients, image loader, database and storages.
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                reassignDataModule,
                manualTaskModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    // All three named clients share the one server, so every request goes through
                    // the routes above.
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() }
                    single<Database> { database }
                    single<StoreInfoStorage> { Store }
                    // Copies user() with its role set to WORKER, keeping its other fields.
                    single<UserInfoStorage> { StoredUser(user().copy(role = Role.WORKER)) }
                },
            )
        }
        // TaskSystemCode.UNKNOWN sends state changes to the api/tasks/M-1/state/ path, as
        // ManualTaskDataTest checks; the navigation callbacks do nothing here.
        root = DefaultManualTaskRootComponent(
            TaskSystemCode.UNKNOWN, "M-1", DefaultComponentContext(lifecycle), onBack = {}, openEmployee = {}, openOos = {},
        )
        // Resumed only after the root exists, so the root goes through its whole lifecycle from
        // creation to resumed.
        lifecycle.resume()
        // The cast expects the active child to be the ManualTask screen and throws
        // ClassCastException on any other child.
        return (root.stack.active.instance as ManualTaskRootComponent.Child.ManualTask).component
    }

    @After
    fun tearDown() {
        // Destroys the component tree first, then stops Koin and closes the database.
        lifecycle.destroy()
        stopKoin()
        database.close()
    }

    @Test
    fun `a manual task opens with its description and requirements and completing it sends its state`() {
        val screen = openTask()
        // Loading is asynchronous, so the test waits until the GET reply has filled taskInfo.
        idleUntil { screen.state.value.taskInfo != null }

        val info = screen.state.value.taskInfo!!
        assertEquals("Выложить молоко", info.name)
        assertEquals("Выложить молоко на вторую полку", info.description)
        // review exists because the task has is_review_required true, and it is not yet done.
        assertFalse(screen.state.value.requirements.review!!.isDone)
        // the task's product is listed, and the product marked missing is scrolled to and highlighted
        assertEquals("Молоко 1л", screen.state.value.products.single().name)
        // Marks item I-1 as missing; the wait below needs both a state on the product and a
        // scroll-to-highlight action.
        screen.postIntent(ManualTaskComponent.Intent.NoProductClick("I-1"))
        idleUntil { screen.state.value.products.single().state != null && screen.state.value.productsListAction is ProductsListAction.ScrollToProductHighlight }
        assertEquals("I-1", (screen.state.value.productsListAction as ProductsListAction.ScrollToProductHighlight).product.id)

        // Complete goes out through the PATCH state route, which stores ready in state; the test
        // waits on that server field, not on the screen.
        screen.postIntent(ManualTaskComponent.Intent.Complete)
        idleUntil { state == "ready" }
        assertEquals("ready", state)
    }

    @Test
    fun `a task of another executor that the user completes is taken over and shows the user as its executor`() {
        // Set before openTask so that the very first GET already shows employee 8 as executor.
        assignee = 8
        val screen = openTask()
        idleUntil { screen.state.value.taskInfo?.executor?.id == 8 }

        screen.postIntent(ManualTaskComponent.Intent.Complete)
        // Completing a task that is assigned to someone else first opens a confirmation dialog.
        idleUntil { screen.dialog.value.child != null }
        (screen.dialog.value.child!!.instance as DialogHostComponent.Child.Confirmation).component.onPositiveButtonClicked()
        // After confirming, the assign route stores the id sent, and the reply shows executor 7.
        idleUntil { screen.state.value.taskInfo?.executor?.id == 7 }
    }

    @Test
    fun `the task screen draws the task's name and description`() {
        val screen = openTask()
        idleUntil { screen.state.value.taskInfo != null }
        // Composed only after taskInfo is loaded, so the texts below are already in the first
        // composition.
        compose.setContent { HaloTheme { root.Content() } }
        compose.waitForIdle()

        // useUnmergedTree finds the text even when it sits inside a node whose semantics are
        // merged.
        compose.onNodeWithText("Выложить молоко", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Выложить молоко на вторую полку", useUnmergedTree = true).assertExists()
    }
}
