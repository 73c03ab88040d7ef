/*
 * Runs expiration-date task E-1 through DefaultExpirationDateTaskRootComponent and
 * expirationDateTaskModule under Koin and Robolectric. Handlers serve the task, its one item I-1
 * and GK's price check, reading and updating the test's state, executor and itemStatus fields.
 * Each PATCH and item-update handler parses the request body, stores the new value, appends a
 * short line to sent, and answers with task() or item() rebuilt from the current fields, so later
 * answers reflect the change. openTask seeds employees, a department and a category into Room,
 * starts Koin, resumes the root and returns its Task child. The tests post intents, answer dialogs
 * and wait with idleUntil, then compare sent, dialog texts and stored rows.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import coil3.ImageLoader
import org.junit.Rule
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__accept
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__pay_attention
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__product_сan_not_be_discounted
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo.ExpirationDateProductComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo.getCheckExpirationWarningMessage
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo.getMessageProductNotAllowedForMarkdown
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root.Content
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.contentOrNull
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
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root.DefaultExpirationDateTaskRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.ExpirationDateTaskProductFilters
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root.ExpirationDateTaskRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task.ExpirationDateTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.reassignDataModule
import ru.x5.dalnetra.testing.ManifestProviders

/** The expiration date task as the task manager opens it: its root, `expirationDateTaskModule`, in-memory Room, the edge on a MockEngine. */
@RunWith(RobolectricTestRunner::class)
class ExpirationDateTaskTest {

    /**
     * The task state that task() writes out. It starts as "new" and is replaced by the "state" of
     * each PATCH to the task.
     */
    private var state = "new"
    /**
     * The assigned_to in task(). The first test keeps 8, so starting asks to reassign and sent
     * gets "assign 7"; tests that set 7 first see no assign line.
     */
    private var executor = 8
    /**
     * Written into item() as its status. It turns "checked" after an update_statuses call that
     * carries a status, and back to "to_check" when the status is missing or null.
     */
    private var itemStatus = "to_check"
    /** What GK's price check finds for the task's PLUs. */
    private var gkProducts =
        """[{"article":"1001","fullName":"Йогурт клубничный","unitOfMeasureCode":"ST","stock":12.0,"sellingPrice":59.9,"createMarkdownAllowed":false}]"""
    /**
     * Only the lines the three updating handlers add, in call order, unlike server.sent, which
     * records every request. The assertions compare it as a whole list.
     */
    private val sent = mutableListOf<String>()
    private val server = Server(
        mapOf(
            "GET api/check-expiration-tasks/E-1/" to { _ -> task() },
            "GET api/price-tags/checks" to { _ -> gkProducts },
            "POST api/check-expiration-tasks/E-1/items/update_absent_gk/" to { _ -> "[]" },
            "PATCH api/check-expiration-tasks/E-1/" to { call ->
                state = Json.parseToJsonElement(call.body).jsonObject.getValue("state").jsonPrimitive.content
                sent += "state $state"
                task()
            },
            "PATCH api/tasks/E-1/assign/" to { call ->
                executor = Json.parseToJsonElement(call.body).jsonObject.getValue("assigned_to").jsonPrimitive.content.toInt()
                sent += "assign $executor"
                task()
            },
            "POST api/check-expiration-tasks/E-1/items/I-1/update_statuses/" to { call ->
                val status = Json.parseToJsonElement(call.body).jsonObject["status"]?.jsonPrimitive?.contentOrNull
                sent += "item $status"
                // a stack status given checks the item, none puts it back to check
                itemStatus = if (status == null) "to_check" else "checked"
                item()
            },
        )
    )

    /**
     * One stack with recommend_status write_off and recommended_quantity 3.0, which the screen
     * shows as 3f to write off. Category 5 matches the seeded category row.
     */
    private fun item() = """{"id":"I-1","task":"E-1","item_info":"Йогурт","plu":"1001","name":"Йогурт","category":5,"photos":null,"unit":"ST","status":"$itemStatus",
        "is_markdown":false,"is_writeoff":false,"markdown_until":null,"absent_in_gk":false,
        "item_stacks":[{"id":"S-1","date_expire":"2026-12-16","recommend_status":"write_off","recommended_quantity":3.0,"status":null}]}"""

    /**
     * Rebuilt on every call, so each answer carries the current state, executor and item. Creator
     * 8 and department 2 match seeded rows.
     */
    private fun task() = """{"id":"E-1","type_code":"CHECK_EXPIRATION","type_name":"Сроки годности","type_description":null,
        "created_at":"2026-12-15T08:00:00+03:00","updated_at":"2026-12-15T08:00:00+03:00","priority":2,
        "deadline":"2026-12-15T18:00:00+03:00","name":"Сроки","short_description":"Проверить сроки йогуртов",
        "full_description":"","state":"$state","creator":8,"assigned_to":$executor,"department":2,"instruction":null,"items":[${item()}]}"""

    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Kept as a field, unlike the other tests, so tearDown can destroy the root's lifecycle.
     */
    private val lifecycle = LifecycleRegistry()

    /**
     * Assigned in openTask. Tests read its stack to find the ProductInfo child, and the UI test
     * draws it.
     */
    private lateinit var root: ExpirationDateTaskRootComponent

    @get:Rule
    val compose = createComposeRule()

    /**
     * The same lambda serves both markdown callbacks, so a counter passed here sees either kind of
     * markdown navigation.
     */
    private fun openTask(openMarkdown: () -> Unit = {}): ExpirationDateTaskComponent {
        ManifestProviders.install()
        // The DAO calls run in runBlocking before Koin starts, so employees 7 and 8, department 2
        // and category 5 exist before the root is built.
        runBlocking {
            database.employeeDao().insert(EmployeeEntity(7, "ivanov", "ivanov", "Ivan", "", "Ivanov", null, null, null, null, true))
            database.employeeDao().insert(EmployeeEntity(8, "petrov", "petrov", "Petr", "", "Petrov", null, null, null, null, true))
            database.departmentDao().insertDepartments(listOf(DepartmentEntity(2, "Молочка", null)))
            database.categoryDao().insertAll(listOf(CategoryEntity(5, "Молочные продукты", "05")))
        }
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                reassignDataModule,
                expirationDateTaskModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() }
                    single<Database> { database }
                    single<UserInfoStorage> { StoredUser(user()) }
                },
            )
        }
        // Only the markdown callbacks matter to the tests; back, employee and movements navigation
        // do nothing.
        root = DefaultExpirationDateTaskRootComponent(
            DefaultComponentContext(lifecycle), "E-1", onBack = {}, openMarkdownDetail = openMarkdown, openMarkdownPreDetailScan = openMarkdown,
            openEmployee = {}, openMovements = {},
        )
        lifecycle.resume()
        // The cast fails if the root does not open on its Task child.
        return (root.stack.active.instance as ExpirationDateTaskRootComponent.Child.Task).component
    }

    @After
    fun tearDown() {
        // The root's lifecycle is destroyed first, while Koin and the database are still
        // available, then both are shut down.
        lifecycle.destroy()
        stopKoin()
        database.close()
    }

    @Test
    fun `an expiration date task opens with its product and its executor starts it and writes the product off`() {
        val screen = openTask()
        // Waits for both the task info and GK's product data before asserting. Either alone would
        // leave the product list or its name unfilled.
        idleUntil { screen.state.value.taskInfo != null && screen.state.value.products.isNotEmpty() }

        assertEquals("Йогурт клубничный", screen.state.value.products.single().name)
        // 3f comes from the stack's recommended_quantity of 3.0.
        assertEquals(3f, screen.state.value.products.single().recommendWriteOff)

        // Another employee's task: starting it asks to reassign it to the user first.
        screen.postIntent(ExpirationDateTaskComponent.Intent.Start)
        idleUntil { screen.dialog.value.child != null }
        (screen.dialog.value.child!!.instance as DialogHostComponent.Child.Confirmation).component.onPositiveButtonClicked()
        // Two lines in sent, and the task shown in progress, mean both PATCHes were answered.
        idleUntil { sent.size == 2 && screen.state.value.taskInfo?.state == UiTaskState.PROGRESS }
        // Under the filter of products to work out, the product written off stays listed, checked, until the list
        // reports its highlight shown; then it leaves the filter.
        screen.postIntent(ExpirationDateTaskComponent.Intent.ProductFilterSelected(ExpirationDateTaskProductFilters.FilterType.WORK_OUT))
        // WriteOffClick posts status write_off, so the handler answers the item as checked.
        screen.postIntent(ExpirationDateTaskComponent.Intent.WriteOffClick("I-1"))
        idleUntil { screen.state.value.products.singleOrNull()?.state == TaskItemState.CHECKED }
        // Assign must come before the state change, and the write-off last.
        assertEquals(listOf("assign 7", "state progress", "item write_off"), sent)
        // Posting the current productsListAction back reports the highlight as shown, which lets
        // the WORK_OUT filter drop the checked product.
        screen.postIntent(ExpirationDateTaskComponent.Intent.ProductsListActionChanged(screen.state.value.productsListAction))
        idleUntil { screen.state.value.products.isEmpty() }

        // The new state and executor stand in the task's table (its DAO's own SQL).
        val stored = runBlocking { database.expirationDateTaskDao().subscribeOnTask("E-1").first() }!!.expirationDateTaskEntity
        // State and executor are compared as one pair, so a failure shows both.
        assertEquals("progress" to 7, stored.state to stored.assignedTo)
    }

    @Test
    fun `marking a product normal warns of its write-off and its markdown tells why the product can't be discounted`() {
        // The user already holds the task, so starting it needs no reassign and sent gets no
        // assign line.
        executor = 7
        val screen = openTask()
        // Also waits for loading to end, so the Normal click is not posted while the screen is
        // still loading.
        idleUntil { screen.state.value.products.isNotEmpty() && !screen.state.value.isLoading }

        // A stack recommends writing 3 off: the warning comes first, and accepting it starts the new task and sets the
        // product normal.
        screen.postIntent(ExpirationDateTaskComponent.Intent.NormalClick("I-1"))
        idleUntil { screen.dialog.value.child != null }
        val warning = (screen.dialog.value.child!!.instance as DialogHostComponent.Child.Alert).component
        // getString for compose resources is a suspend call, hence runBlocking.
        runBlocking {
            assertEquals(getString(Res.string.features_task_expiration_dates__pay_attention), warning.title)
            assertEquals(getString(Res.string.features_task_expiration_dates__accept), warning.buttonText)
            // The expected message comes from the same function the screen uses, with unit ST, the
            // 3f recommended and the product name.
            assertEquals(getCheckExpirationWarningMessage(ProductUnit.ST, 3f, "Йогурт клубничный"), warning.message)
        }
        // Accepting produces exactly the state PATCH and then the item update with status normal.
        warning.onButtonClicked()
        idleUntil { sent.size == 2 }
        assertEquals(listOf("state progress", "item normal"), sent)

        // GK allows no markdown of the product: its markdown click tells so, with the product's PLU and name.
        screen.postIntent(ExpirationDateTaskComponent.Intent.ProductCardClick("I-1"))
        // The card click pushes a ProductInfo child onto the root's stack. The test waits for it
        // before taking its component.
        idleUntil { root.stack.active.instance is ExpirationDateTaskRootComponent.Child.ProductInfo }
        val product = (root.stack.active.instance as ExpirationDateTaskRootComponent.Child.ProductInfo).component
        idleUntil { product.state.value.product != null }
        // With createMarkdownAllowed false, the markdown click must show a refusal alert rather
        // than navigate.
        product.postIntent(ExpirationDateProductComponent.Intent.MarkdownClick)
        idleUntil { product.dialog.value.child != null }
        val refusal = (product.dialog.value.child!!.instance as DialogHostComponent.Child.Alert).component
        runBlocking {
            assertEquals(getString(Res.string.features_task_expiration_dates__product_сan_not_be_discounted), refusal.title)
            // The message comes from the same helper as the screen's, given PLU 1001 and the
            // product's name.
            assertEquals(getMessageProductNotAllowedForMarkdown("1001", "Йогурт клубничный"), refusal.message)
        }
    }

    @Test
    fun `a markdown GK refuses opens no markdown screen from the task or from the product card`() {
        executor = 7
        // Counts calls to either markdown callback; the test expects none.
        var markdownsOpened = 0
        val screen = openTask(openMarkdown = { markdownsOpened++ })
        idleUntil { screen.state.value.products.isNotEmpty() && !screen.state.value.isLoading }

        // Each refusal dialog is where the markdown stops: neither screen routes on to the markdown screens.
        screen.postIntent(ExpirationDateTaskComponent.Intent.MarkdownClick("I-1"))
        // The task screen's refusal dialog stays open while the card click below goes through the
        // root's stack.
        idleUntil { screen.dialog.value.child != null }
        screen.postIntent(ExpirationDateTaskComponent.Intent.ProductCardClick("I-1"))
        idleUntil { root.stack.active.instance is ExpirationDateTaskRootComponent.Child.ProductInfo }
        val product = (root.stack.active.instance as ExpirationDateTaskRootComponent.Child.ProductInfo).component
        idleUntil { product.state.value.product != null }
        product.postIntent(ExpirationDateProductComponent.Intent.MarkdownClick)
        idleUntil { product.dialog.value.child != null }
        // Neither refusal reached a markdown callback.
        assertEquals(0, markdownsOpened)
    }

    @Test
    fun `a product GK no longer finds is reported absent in GK in the request's body`() {
        // GK finds no product for PLU 1001, so the item must be reported absent when the task
        // loads.
        gkProducts = "[]"
        openTask()
        // The report is sent on opening, with no intent posted, so the test waits on server.sent.
        idleUntil { server.sent.any { it.path.endsWith("/update_absent_gk/") } }

        // The items go as the POST's body, not as an empty request.
        assertEquals("""{"items":[{"id":"I-1","absent_in_gk":true}]}""", server.sent.first { it.path.endsWith("/update_absent_gk/") }.body)
    }

    @Test
    fun `the task screen lists the product`() {
        val screen = openTask()
        idleUntil { screen.state.value.products.isNotEmpty() }
        // Drawn only after the products are loaded, so the product's name is in the list from the
        // first composition.
        compose.setContent { HaloTheme { root.Content() } }
        // Lets composition and layout finish before the node lookup.
        compose.waitForIdle()

        // useUnmergedTree finds the text even where it sits inside a node whose semantics are
        // merged into a parent.
        compose.onNodeWithText("Йогурт клубничный", useUnmergedTree = true).assertExists()
    }
}
