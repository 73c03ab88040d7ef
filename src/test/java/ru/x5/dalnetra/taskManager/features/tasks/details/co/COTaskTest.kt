/*
 * Runs the CO task screen against an in-memory Room database and a canned server whose handlers
 * keep the task's state, executor and item status in fields. Each PATCH handler parses its JSON
 * body, stores the new value and appends a line to sent. It then replies with the changed state or
 * with task() rebuilt from the fields, so later reads see the change. openTask seeds the database,
 * starts Koin, builds the root for C-1 on a resumed lifecycle and returns its task child; tearDown
 * undoes these in reverse. Tests set the fields before openTask to choose the starting task, then
 * post intents and wait on sent or on the screen state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performScrollToNode
import coil3.ImageLoader
import org.junit.After
import evmebex.features.tasks.details.co.presentation.generated.resources.Res
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_product_not_found_gk
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_scanned_product_not_in_list
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import org.junit.Rule
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root.Content
import org.junit.Assert.assertEquals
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
import ru.x5.dalnetra.aura.common.features.taskComments.data.taskCommentsCommonDataModule
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.COTaskItemState
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.ProductsListAction
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root.COTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root.DefaultCOTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.COTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.reassignDataModule
import ru.x5.dalnetra.testing.ManifestProviders

/** The CO task as the task manager opens it: its root, `coTaskModule`, in-memory Room, the edge on a MockEngine. */
@RunWith(RobolectricTestRunner::class)
class COTaskTest {

    /**
     * The task state the canned payload reports. The state PATCH overwrites it, and tests set it
     * before openTask to start from another state.
     */
    private var state = "new"
    /**
     * The executor id in the task payload. 7 is the seeded profile and the id the take-over test
     * expects after reassigning; 8 is the other seeded employee.
     */
    private var assignee = 7
    /**
     * The item status. Null is written into the JSON as a literal null; otherwise the number is
     * written.
     */
    private var itemStatus: Int? = null
    /**
     * One line per PATCH in the order received, such as "state progress", "assign 7" or "item I-1
     * 1"; tests compare against it.
     */
    private val sent = mutableListOf<String>()
    /**
     * Routes are keyed by method and path. The price-tag handler returns the products whose code
     * makes the query exactly itemIds=<code>. For itemIds=3001234 it returns a one-element array
     * with the kefir; for an unknown code it returns the empty array [].
     */
    private val server = Server(
        mapOf(
            "GET api/v4/tasks/C-1/" to { _ -> task() },
            // GK knows the task's product and one that the task lacks
            "GET api/price-tags/checks" to { call ->
                listOf("1001" to "Молоко 1л", "3001234" to "Кефир 1%").filter { (plu, _) -> call.query == "itemIds=$plu" }
                    .joinToString(",", "[", "]") { (plu, name) -> """{"article":"$plu","shortName":"$name","unitOfMeasureCode":"ST","stock":5}""" }
            },
            "PATCH api/tasks/C-1/state/" to { call ->
                state = Json.parseToJsonElement(call.body).jsonObject.getValue("state").jsonPrimitive.content
                // The new state is read from the body's state field. For example,
                // {"state":"progress"} logs "state progress" and is echoed back.
                sent += "state $state"
                """{"state":"$state"}"""
            },
            "PATCH api/tasks/C-1/assign/" to { call ->
                assignee = Json.parseToJsonElement(call.body).jsonObject.getValue("assigned_to").jsonPrimitive.content.toInt()
                // The executor id is read from assigned_to as an Int, so a body with 7 logs
                // "assign 7".
                sent += "assign $assignee"
                // Answers with the whole task, so the screen sees the new executor from this
                // reply.
                task()
            },
            "PATCH api/v4/tasks/C-1/items/" to { call ->
                val item = Json.parseToJsonElement(call.body).jsonObject
                // The item's new status comes from status_manual_task; the no-product click sends
                // 1.
                itemStatus = item.getValue("status_manual_task").jsonPrimitive.content.toInt()
                sent += "item ${item.getValue("id").jsonPrimitive.content} $itemStatus"
                // The whole task is returned with the item status filled in, which is how the
                // product's state becomes non-null on screen.
                task()
            },
        )
    )

    /**
     * Rebuilds the task JSON from the current fields on every call, so each GET or PATCH reply
     * reflects earlier changes. Its one item has code 1001 and category 5, and the task names
     * department 2 and creator 8, all matching seeded rows. Item scanning is marked as required.
     */
    private fun task() = """{"id":"C-1","type_code":"CO","type_name":"Контроль","type_description":null,"priority":2,
        "deadline":"2026-12-15T18:00:00+03:00","created_at":"2026-12-15T08:00:00+03:00","updated_at":"2026-12-15T08:00:00+03:00",
        "name":"Контроль выкладки","short_description":"Проверить молочку","full_description":"Проверить выкладку молочки",
        "state":"$state","creator":8,"department":2,"instruction":null,"comments":[],"attachments":[],"assigned_to":$assignee,
        "is_item_scan_required":true,
        "items":[{"id":"I-1","plu":"1001","name":"Молоко 1л","category":5,"photos":null,"unit":"ST",
        "status_manual_task":${itemStatus ?: "null"},"comments":[]}]}"""

    /**
     * An in-memory database built with the project's constructor. JUnit makes a new test instance
     * for each test, so each test starts with an empty database.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    private val lifecycle = LifecycleRegistry()
    private lateinit var root: DefaultCOTaskRootComponent

    @get:Rule
    val compose = createComposeRule()

    /**
     * Seeds rows before Koin and the root exist, so the first reads find them; the DAO calls run
     * inside runBlocking. onFinish is handed to the root and lets a test see when the flow ends.
     */
    private fun openTask(onFinish: () -> Unit = {}): COTaskComponent {
        ManifestProviders.install()
        runBlocking {
            database.employeeDao().insert(EmployeeEntity(7, "ivanov", "ivanov", "Ivan", "", "Ivanov", null, null, null, null, true))
            database.employeeDao().insert(EmployeeEntity(8, "petrov", "petrov", "Petr", "", "Petrov", null, null, null, null, true))
            database.departmentDao().insertDepartments(listOf(DepartmentEntity(2, "Молочка", null)))
            database.categoryDao().insertAll(listOf(CategoryEntity(5, "Молочные продукты", "05")))
            database.profileDao().insert(
                ProfileEntity(7, "Ivan", "Ivanov", "", "ivanov", "200", null, listOf(2), null, true, null, null, true)
            )
        }
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                taskCommentsCommonDataModule,
                reassignDataModule,
                coTaskModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    // The GK and Una clients come from the same server as the Aura one, so every
                    // backend's calls go to the routes above.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                    // The signed-in user is the default test user with the worker role.
                    single<UserInfoStorage> { StoredUser(user().copy(role = Role.WORKER)) }
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() }
                },
            )
        }
        root = DefaultCOTaskRootComponent(DefaultComponentContext(lifecycle), "C-1", onFinish = onFinish, openEmployee = {})
        lifecycle.resume()
        return (root.stack.active.instance as COTaskRootComponent.Child.Task).component
    }

    @After
    fun tearDown() {
        // The lifecycle is destroyed before Koin stops and the database closes, so components end
        // while their dependencies still exist.
        lifecycle.destroy()
        stopKoin()
        database.close()
    }

    @Test
    fun `a CO task opens with its product and its executor starts it and marks a missing product`() {
        val screen = openTask()
        // Both the task info and the product list must be loaded before either is read.
        idleUntil { screen.state.value.taskInfo != null && screen.state.value.products.isNotEmpty() }

        assertEquals("Проверить молочку", screen.state.value.taskInfo!!.name)
        val product = screen.state.value.products.single()
        assertEquals("Молоко 1л", product.name)
        // The category name is looked up from the seeded category 5.
        assertEquals("Молочные продукты", product.categoryName)

        screen.postIntent(COTaskComponent.Intent.Start)
        // Starting a new task sends the state progress, which becomes the first entry in sent.
        idleUntil { sent.isNotEmpty() }
        // the changed product is scrolled to and highlighted: the action comes with the stored task's state, and a later
        // store of the same task replaces it with none, so it is watched as it comes
        var highlighted: ProductsListAction.ScrollToProductHighlight? = null
        // Unconfined starts the collector at once on this thread, before the click is posted, so
        // each state it sees is checked as it arrives.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch {
            screen.state.collect { (it.productsListAction as? ProductsListAction.ScrollToProductHighlight)?.let { action -> highlighted = action } }
        }
        screen.postIntent(COTaskComponent.Intent.NoProductClick("I-1"))
        idleUntil { sent.size == 2 }
        // The state change comes before the item change; the no-product mark is status 1.
        assertEquals(listOf("state progress", "item I-1 1"), sent)
        idleUntil { screen.state.value.products.single().state != null }
        // Status 1 from the reply maps to no product and no price tag.
        assertEquals(COTaskItemState.NO_PRODUCT_AND_PRICE_TAG, screen.state.value.products.single().state)
        idleUntil { highlighted != null }
        // Cancelled so the collector does not outlive the test.
        watch.cancel()
        assertEquals("I-1", highlighted!!.product.id)
    }

    @Test
    fun `a task of another executor that the user starts is taken over and shows the user as its executor`() {
        // Set before openTask so the first load shows employee 8 as the executor.
        assignee = 8
        val screen = openTask()
        idleUntil { screen.state.value.products.isNotEmpty() && !screen.state.value.isLoading }
        assertEquals(8, screen.state.value.taskInfo?.executor?.id)

        screen.postIntent(COTaskComponent.Intent.Start)
        // Starting another executor's task first asks for confirmation, and the positive button is
        // pressed on it.
        idleUntil { screen.dialog.value.child != null }
        (screen.dialog.value.child!!.instance as DialogHostComponent.Child.Confirmation).component.onPositiveButtonClicked()
        idleUntil { screen.state.value.taskInfo?.executor?.id == 7 }
        // The reassignment is the first PATCH, sent before any state change.
        assertEquals("assign 7", sent.first())
    }

    @Test
    fun `a scanned code is told unknown or not in the list, and the task's product is checked`() {
        val screen = openTask()
        idleUntil { screen.state.value.products.isNotEmpty() && !screen.state.value.isLoading }
        // Posts a scan and polls the message flow, up to 10 ms per try, until a snackbar arrives.
        // It then dismisses the snackbar and returns its text.
        fun message(barcode: String): String? {
            screen.postIntent(COTaskComponent.Intent.ScanResult(UiBarcode(barcode, UiBarcodeFormat.EAN_13)))
            var message: SnackbarMessage? = null
            idleUntil { message = runBlocking { withTimeoutOrNull(10) { screen.messages.first() } } as SnackbarMessage?; message != null }
            // the screen keeps its last message until it is dismissed
            screen.onMessageDismissed()
            return message!!.message
        }

        // An unknown code gets an empty price-tag array, which yields the not-found text.
        assertEquals(runBlocking { getString(Res.string.features_co_product_not_found_gk) }, message("4600000000000"))
        // 3001234 is known to the price-tag route but is not a task item, so the not-in-list text
        // follows.
        assertEquals(runBlocking { getString(Res.string.features_co_scanned_product_not_in_list) }, message("3001234"))
        // the task asks for scanning: the first scan of its product checks it
        screen.postIntent(COTaskComponent.Intent.ScanResult(UiBarcode("1001", UiBarcodeFormat.EAN_13)))
        idleUntil { sent.isNotEmpty() }
        // The scan of 1001 marks item I-1 with the checked status id.
        assertEquals(listOf("item I-1 ${COTaskItemState.CHECKED.id}"), sent)
    }

    @Test
    fun `completing a scanned task in progress sends ready and finishes the flow`() {
        // the executor completes a task whose product is scanned: the state goes to ready and the task flow is left
        state = "progress"
        // The item starts out checked, as a scanned product would be.
        itemStatus = COTaskItemState.CHECKED.id
        var finished = false
        val screen = openTask(onFinish = { finished = true })
        idleUntil { screen.state.value.products.isNotEmpty() && !screen.state.value.isLoading }

        screen.postIntent(COTaskComponent.Intent.Complete)
        // Completion sends the state ready, and the finish callback then ends the flow.
        idleUntil { "state ready" in sent }
        idleUntil { finished }
    }

    @Test
    fun `the drawn task screen lists the task's product`() {
        val screen = openTask()
        idleUntil { screen.state.value.products.isNotEmpty() }
        compose.setContent { HaloTheme { root.Content() } }
        compose.waitUntil(60_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        // Scrolling fails unless the list holds the product name; the category text must then show
        // as well.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Молоко 1л"))
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Молочные продукты")).fetchSemanticsNodes().isNotEmpty() }
    }
}
