/*
 * Drives the planogram task screen end to end under Robolectric. Each test seeds Room, starts Koin
 * with the task's modules and a Server whose handlers answer the task's HTTP requests. It then
 * builds the root component for task PG-1 and takes its active child. The handlers keep the task's
 * state and assignee in fields and rebuild the task JSON from them on every request, so a PATCH
 * the screen sends shows up in the next load. Tests post intents to the child and wait on its
 * state flow with idleUntil; one renders the root with Compose. tearDown destroys the lifecycle,
 * then stops Koin, then closes the database.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import coil3.ImageLoader
import org.junit.Rule
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root.UnaMigrationPlanogramTaskRootContent
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root.UnaMigrationDefaultPlanogramTaskRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root.UnaMigrationPlanogramTaskRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.UnaMigrationPlanogramTaskComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.reassignDataModule
import ru.x5.dalnetra.testing.ManifestProviders

/** The una planogram task as the task manager opens it: its root, its module, in-memory Room, the Aura and GK edge on a MockEngine. */
@RunWith(RobolectricTestRunner::class)
class PlanogramTaskTest {

    /**
     * Task state the handlers report; it starts as new so Start can move it on, and the state
     * PATCH overwrites it.
     */
    private var state = "new"
    /**
     * Employee id put in the task's assigned_to. 7 is the seeded employee the takeover test
     * expects to end up as executor; that test sets 8 before opening so the task belongs to
     * another executor.
     */
    private var assignee = 7
    /**
     * Log of state changes the screen sent, each as "state <value>"; the start test requires it to
     * hold exactly one entry.
     */
    private val sent = mutableListOf<String>()
    /**
     * Handlers keyed by HTTP method and path, each taking the call and returning the response
     * body. The task, assign and state requests all answer with the whole task, rebuilt from the
     * fields above.
     */
    private val server = Server(
        mapOf(
            "GET api/planogram-tasks/PG-1/" to { _ -> task() },
            "PATCH api/tasks/PG-1/assign/" to { call ->
                assignee = Json.parseToJsonElement(call.body).jsonObject.getValue("assigned_to").jsonPrimitive.content.toInt()
                // assignee was just set from the body's assigned_to, read from its string content,
                // so for a body with assigned_to 7 the task returned here shows assigned_to 7,
                // which the screen reads as executor 7.
                task()
            },
            "PATCH api/planogram-tasks/PG-1/state/" to { call ->
                state = Json.parseToJsonElement(call.body).jsonObject.getValue("state").jsonPrimitive.content
                // Logged after the state is stored, so a body {"state":"progress"} adds "state
                // progress".
                sent += "state $state"
                task()
            },
            "GET api/price-tags/checks" to { _ ->
                """[{"article":"1001","fullName":"Кефир 1%","unitOfMeasureCode":"ST","stock":12.0,"sellingPrice":79.9}]"""
            },
            "GET api/items/planograms" to { _ -> "[]" },
        )
    )

    /**
     * Built anew on each call from state and assignee. It holds one planogram with one segment,
     * one shelf (number 2) and one position POS-1. That position's item I-1 has plu 1001, which is
     * the code the scan test sends and the article of the price-tag check above.
     */
    private fun task() = """{"id":"PG-1","type_code":"PLANOGRAM","type_name":"Планограмма","type_description":null,
        "created_at":"2026-12-15T05:00:00Z","updated_at":"2026-12-15T05:00:00Z","priority":2,
        "deadline":"2026-12-15T15:00:00Z","name":"Перестановка","short_description":"Переставить кефир",
        "full_description":"Переставить кефир на третью полку","state":"$state","creator":null,"assigned_to":$assignee,"department":2,
        "instruction":null,
        "planogram":{"id":5,"name":"Молочная стойка","attachments":[],"segments":[{"number":1,"attachments":[],
          "shelves":[{"number":2,"positions":[{"id":"POS-1","number":4,"actual_number":4,"item":"I-1","status":0,
          "merch_group_code":"MG1","face_width":3,"face_height":1,"face_depth":2,"item_count":9,"display_style":"REGULAR"}]}]}]},
        "items":[{"id":"I-1","plu":"1001","name":"Кефир","category":5,"photos":null,"unit":"ST","merch_group_code":"MG1",
          "name_merch_group":"Молочка"}],
        "comments":[]}"""

    /**
     * In-memory Room built per test instance, so rows seeded in one test do not reach the next;
     * Koin hands out this same instance and tearDown closes it.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Lifecycle the root's component context runs on; openTask resumes it and tearDown destroys
     * it.
     */
    private val lifecycle = LifecycleRegistry()

    /**
     * Set by openTask; the rendering test draws this root rather than only its child.
     */
    private lateinit var root: UnaMigrationPlanogramTaskRootComponent

    @get:Rule
    val compose = createComposeRule()

    /**
     * Seeds Room, starts Koin, builds the root for PG-1 and returns its active child. Call it once
     * per test: Koin is started here and only stopped in tearDown, and Koin rejects a second
     * start.
     */
    private fun openTask(): UnaMigrationPlanogramTaskComponent {
        ManifestProviders.install()
        // Employees 7 and 8 and department 2 are the ids the task JSON names in assigned_to and
        // department; runBlocking makes sure they are written before the components are built.
        runBlocking {
            database.employeeDao().insert(EmployeeEntity(7, "ivanov", "ivanov", "Ivan", "", "Ivanov", null, null, null, null, true))
            database.employeeDao().insert(EmployeeEntity(8, "petrov", "petrov", "Petr", "", "Petrov", null, null, null, null, true))
            database.departmentDao().insertDepartments(listOf(DepartmentEntity(2, "Молочка", null)))
        }
        // Koin's context is global; stopKoin in tearDown clears it so the next test's startKoin
        // starts fresh.
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                reassignDataModule,
                unaMigrationPlanogramTaskModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    // All four named clients are built by the one Server, so requests on any of
                    // them are served from the handlers above.
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() }
                    single<Database> { database }
                    // Current user for the components, with its permission list set to the single
                    // code shown.
                    single<UserInfoStorage> { StoredUser(user(permissions = listOf("PLANOGRAM_TASK_LITE"))) }
                },
            )
        }
        // Task id PG-1 matches the handler paths; onBack and openEmployee do nothing here.
        root = UnaMigrationDefaultPlanogramTaskRootComponent(DefaultComponentContext(lifecycle), "PG-1", onBack = {}, openEmployee = {})
        lifecycle.resume()
        // Right after resume the active child is expected to be the task screen; any other child
        // makes this cast throw.
        return (root.stack.active.instance as UnaMigrationPlanogramTaskRootComponent.Child.PlanogramTask).component
    }

    @After
    fun tearDown() {
        lifecycle.destroy()
        stopKoin()
        database.close()
    }

    @Test
    fun `a task of another executor that the user starts is taken over and shows the user as its executor`() {
        // Set before openTask so the very first load already shows employee 8 as executor.
        assignee = 8
        val screen = openTask()
        // Waits for that load, so Start below meets another executor's task.
        idleUntil { screen.state.value.taskInfo?.executor?.id == 8 }

        screen.postIntent(UnaMigrationPlanogramTaskComponent.Intent.Start)
        // Start on such a task opens a confirmation dialog; its positive button sends the assign
        // request, and the reloaded task then shows executor 7.
        idleUntil { screen.dialog.value.child != null }
        (screen.dialog.value.child!!.instance as DialogHostComponent.Child.Confirmation).component.onPositiveButtonClicked()
        idleUntil { screen.state.value.taskInfo?.executor?.id == 7 }
    }

    @Test
    fun `a planogram task opens on its shelf's position, a scanned product is highlighted there, and its executor starts it`() {
        val screen = openTask()
        // Both values are needed before the asserts below read them with !! and single().
        idleUntil { screen.state.value.taskInfo != null && screen.state.value.positions.isNotEmpty() }

        assertEquals("Перестановка", screen.state.value.taskInfo!!.name)
        assertEquals("Молочная стойка", screen.state.value.planogram!!.name)
        // single() requires exactly one position, as the task JSON has.
        val position = screen.state.value.positions.single()
        // The position shows the price-tag check's fullName for article 1001, not the shorter item
        // name given in the task JSON.
        assertEquals("Кефир 1%", position.item.name)

        // the screen may show the loaded task before its subscription hands it to the component, which drops a scan
        // until then: the product is scanned again until its position is highlighted
        idleUntil {
            // On each check, while nothing is highlighted, the right side posts a scan of 1001 and
            // yields false. The condition therefore both polls and rescans until a highlight
            // appears.
            screen.state.value.highlightPositionId != null ||
                false.also { screen.postIntent(UnaMigrationPlanogramTaskComponent.Intent.ScanResult(UiBarcode("1001", UiBarcodeFormat.EAN_13))) }
        }
        assertEquals(position.id, screen.state.value.highlightPositionId)

        // Start on the user's own new task sends one state PATCH; the handler logs it, and the
        // assert requires exactly ["state progress"].
        screen.postIntent(UnaMigrationPlanogramTaskComponent.Intent.Start)
        idleUntil { sent.isNotEmpty() }
        assertEquals(listOf("state progress"), sent)
    }

    @Test
    // A tall screen, so the shelf's positions lie within the list's first page.
    @Config(qualifiers = "w411dp-h1400dp")
    fun `the task screen shows the planogram and its shelf's position`() {
        val screen = openTask()
        idleUntil { screen.state.value.positions.isNotEmpty() }
        // Content is set only after positions exist, so the first composition already has the
        // shelf's position.
        compose.setContent { HaloTheme { UnaMigrationPlanogramTaskRootContent(root) } }
        compose.waitForIdle()

        // The planogram's name is drawn in upper case: Молочная стойка in the JSON appears on
        // screen as МОЛОЧНАЯ СТОЙКА.
        compose.onNodeWithText("МОЛОЧНАЯ СТОЙКА").assertExists()
        // Searched in the unmerged tree, so the item's text is found even inside a node that
        // merges its children's semantics.
        compose.onNodeWithText("Кефир 1%", useUnmergedTree = true).assertExists()
    }
}
