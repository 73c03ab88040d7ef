/*
 * Drives the top shelf check task screen end to end under Robolectric. openTask seeds Room with
 * the employees, department and category that the task refers to, starts Koin with the data, print
 * and reassign modules plus test bindings, and builds the root so its Task child is the screen.
 * One scripted Server answers the Aura task routes and the GK price, layout, printer, print,
 * barcode and local inventory routes. Mutable fields such as shelf, assignee, permissions,
 * printers and printRefusal are set before or during a test to choose what it serves. Tests post
 * intents to the screen or to the scanner child, answer dialogs through dialogSlot, and compare
 * sent as a whole list.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top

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
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performScrollToNode
import coil3.ImageLoader
import org.junit.After
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.intOrNull
import ru.x5.dalnetra.aura.common.database.entities.SettingsEntity
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.printPriceTagDataModule
import ru.x5.dalnetra.aura.common.features.print.settings.data.mapper.PrintSettingsParamsMapper
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemPriceTagState
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import evmebex.features.tasks.details.top.presentation.generated.resources.Res
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__price_tag_added_to_print_queue
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__scan_barcode_product
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__to_complete_this_task_reassign_it
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__on_virtual_stock_will_be_created_and_released_local_inventory
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__products
import org.jetbrains.compose.resources.getString
import java.util.Locale
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import org.junit.Rule
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root.Content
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
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.print.settings.data.printSettingsDataModule
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemProductState
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root.DefaultTopTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root.TopTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task.TopTaskComponent
import ru.x5.dalnetra.taskManager.features.errorHandler.taskManagerErrorHandlerModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.reassignDataModule
import ru.x5.dalnetra.testing.ManifestProviders

/** The top (shelf check) task as the task manager opens it: its root, `topTaskModule`, in-memory Room, the edge on a MockEngine. */
@RunWith(RobolectricTestRunner::class)
class TopTaskTest {

    /**
     * Raw JSON for status_shelf, so it starts as the literal null. Each items PATCH that sends
     * status_shelf replaces it.
     */
    private var shelf = "null"
    /**
     * assigned_to in task(). The reassign test sets 8 before openTask, and the reassign PATCH
     * overwrites it with the id sent, which that test expects to be 7.
     */
    private var assignee = 7
    /**
     * Read by the UserInfoStorage binding when it is first resolved, so tests set it before
     * openTask. The adaptation test grants CHECK_SHELF_TASK_AUTO_ADAPTATION.
     */
    private var permissions = emptyList<String>()
    /**
     * Body of the printers route: an empty JSON array unless a test lists printers.
     */
    private var printers = "[]"
    /**
     * When set, the print route logs the request and then refuses it with 422, carrying this code.
     */
    private var printRefusal: String? = null
    /**
     * Ordered log of GK and Aura writes. Tests clear it between steps and compare the whole list.
     */
    private val sent = mutableListOf<String>()
    private val server = Server(
        mapOf(
            "GET api/tasks/TOP-1/" to { _ -> task() },
            "PATCH api/tasks/TOP-1/assign/" to { call ->
                assignee = Json.parseToJsonElement(call.body).jsonObject.getValue("assigned_to").jsonPrimitive.content.toInt()
                // The reply is the task with the new assignee, so the screen gets the changed
                // executor from it.
                task()
            },
            "GET api/price-tags/checks" to { _ ->
                """[{"article":"1001","fullName":"Кефир 1%","unitOfMeasureCode":"ST","stock":12.0,"sellingPrice":79.9,"regularPrice":89.9}]"""
            },
            "GET api/price-tags/items-layouts" to { _ -> """[{"itemId":"1001","layouts":[{"name":"Small","layout":"Small"}],"savedOrDefaultLayout":{"name":"Small","layout":"Small"}}]""" },
            "GET api/printers" to { _ -> printers },
            // GK's price print: a first request (no status) gives the groups to print, each with its question; a
            // request of NEW tasks prints them. A refusal code answers 422.
            "POST pricing-service/prices/print" to { call ->
                val request = Json.parseToJsonElement(call.body).jsonArray.single().jsonObject
                // The body is a one-element array whose object holds priceChangePrintTasks. Each
                // task has a priceChangeId object with the article and, on a print request, a
                // status.
                val tasks = request.getValue("priceChangePrintTasks").jsonArray
                // Collects the priceChangeId object of every task in the request.
                val ids = tasks.map { it.jsonObject.getValue("priceChangeId").jsonObject }
                // A request counts as a print only when every id has status NEW; any other request
                // is the asking one. all() is true on an empty list, so a request with no tasks
                // would count as a print.
                val isPrint = ids.all { it["status"]?.jsonPrimitive?.content == "NEW" }
                // Logged before any refusal, for example "ask 1001" or "print 1001", so a refused
                // request still shows in sent.
                sent += (if (isPrint) "print " else "ask ") + ids.joinToString { it.getValue("article").jsonPrimitive.content }
                // With printRefusal set, the route throws Refuse with status 422, the text "Не
                // печатается: <code>" and the code itself.
                printRefusal?.let { throw Server.Refuse(HttpStatusCode.UnprocessableEntity, "Не печатается: $it", it) }
                // An asking reply carries a question naming the first article, and a print reply
                // has a null message. The request's printerName and tasks are echoed into
                // printResults.
                val message = if (isPrint) "null" else "\"Напечатать акционный ценник для ${ids.first().getValue("article").jsonPrimitive.content}?\""
                """{"prints":[{"message":$message,"colorPrintType":null,"printResults":[{"printerName":"${request.getValue("printerName").jsonPrimitive.content}",
                    "printedOn":"MOBILE_PRINTER","priceChangePrintTasks":$tasks,"priceChangePrintTaskModels":$tasks}]}]}"""
            },
            // GK tells a markdown label (its codes start with 29) from a product's code
            "GET api/barcode-placement" to { call ->
                if (call.query.orEmpty().startsWith("barcode=29")) """{"type":"MARKDOWN"}""" else """{"type":"LABEL"}"""
            },
            "GET api/price-tags/layouts" to { _ -> """{"layouts":[{"name":"Small","layout":"Small"}],"savedOrDefaultLayout":{"name":"Small","layout":"Small"}}""" },
            // GK's local inventory of the product, and its release
            "POST api/local-inventories" to { call ->
                sent += "inventory " + Json.parseToJsonElement(call.body).jsonObject.getValue("positionsCreationParameters").toString()
                """{"id":41,"name":null,"docNum":null,"status":null,"origin":"MRM","creationDate":null,"positionQty":1}"""
            },
            "PUT api/local-inventories/41/release" to { call -> sent += "release " + call.path; "{}" },
            "PATCH api/check_shelf/TOP-1/items/" to { call ->
                val item = Json.parseToJsonElement(call.body).jsonObject
                // status_shelf is optional in the body. When it is absent, shelf keeps its last
                // value, and the logged entry shows that value.
                item["status_shelf"]?.let { shelf = it.jsonPrimitive.content }
                // Each entry holds the item id, the shelf status and actual_stock, plus " tag <n>"
                // when status_price_tag is an integer. Example: a shelf mark logs "item I-1
                // <CHECKED id> 12.0".
                sent += "item ${item.getValue("id").jsonPrimitive.content} $shelf ${item.getValue("actual_stock").jsonPrimitive.content}" +
                    (item["status_price_tag"]?.jsonPrimitive?.intOrNull?.let { " tag $it" } ?: "")
                // The reply is the task rebuilt with the new shelf status.
                task()
            },
        )
    )

    /**
     * Built on every call from shelf and assignee. Department 2, creator 8 and category 5 match
     * the rows openTask inserts, and status_price_tag is always null here.
     */
    private fun task() = """{"id":"TOP-1","name":"Проверка полки","type_name":"Доступность","type_description":null,
        "type_code":"TOP","priority":2,"deadline":"2026-12-15T18:00:00+03:00","updated_at":"2026-12-15T08:00:00+03:00",
        "created_at":"2026-12-15T08:00:00+03:00","short_description":"Полка","full_description":"Проверьте кефир на полке",
        "state":"progress","department":2,"instruction":null,"assigned_to":$assignee,"creator":8,
        "items":[{"id":"I-1","plu":"1001","name":"Кефир 1%","category":5,"photo":null,"photos":null,"unit":"ST",
        "status_shelf":$shelf,"status_price_tag":null,"absent_in_gk":false}]}"""

    /**
     * A per-instance in-memory Room database. The print tests write settings into it before
     * openTask, and the same instance is bound in Koin.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Driven by hand: resumed in openTask and destroyed in tearDown.
     */
    private val lifecycle = LifecycleRegistry()

    /**
     * Fixed store with sapCode E123. save and clear do nothing.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }
    /**
     * Kept so tests can reach the Scan child and draw root.Content().
     */
    private lateinit var root: DefaultTopTaskRootComponent

    /**
     * Compose rule used only by the drawing test.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * Manifest providers are installed first, then the referenced rows are inserted, then Koin is
     * started, and only then is the root built and resumed. Test fields read by bindings must
     * already be set when this runs.
     */
    private fun openTask(): TopTaskComponent {
        ManifestProviders.install()
        runBlocking {
            // Employees 7 and 8 match assigned_to and creator in task().
            database.employeeDao().insert(EmployeeEntity(7, "ivanov", "ivanov", "Ivan", "", "Ivanov", null, null, null, null, true))
            database.employeeDao().insert(EmployeeEntity(8, "petrov", "petrov", "Petr", "", "Petrov", null, null, null, null, true))
            database.departmentDao().insertDepartments(listOf(DepartmentEntity(2, "Молочка", null)))
            // Category 5 is stored with isAutoAdaptationAllowed set to true, alongside the
            // permission the adaptation test grants.
            database.categoryDao().insertAll(listOf(CategoryEntity(5, "Молочные продукты", "05", isAutoAdaptationAllowed = true)))
        }
        startKoin {
            modules(
                errorHandlerModule,
                taskManagerErrorHandlerModule,
                databaseModule,
                productsCommonDataModule,
                printSettingsDataModule,
                printPriceTagDataModule,
                reassignDataModule,
                topTaskModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    // Every HTTP client, including the GK public one, comes from the same Server,
                    // so one route map serves all modules.
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("AuraGkHttpPublicApiClient")) { server.client() }
                    single<StoreInfoStorage> { Store }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                    // The user is built from permissions when this single is first resolved, after
                    // the test has set the list.
                    single<UserInfoStorage> { StoredUser(user(permissions = permissions)) }
                    // HasPermissionUseCase reads the stored user above, so the permissions list
                    // decides its answers.
                    single { HasPermissionUseCase(get()) }
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() }
                    // Error tracker that returns the fixed id "id" and records nothing.
                    single<ErrorTracker> {
                        object : ErrorTracker {
                            override suspend fun sendError(message: String) = "id"
                            override suspend fun sendError(throwable: Throwable, extras: Map<String, String>) = "id"
                        }
                    }
                },
            )
        }
        // The id TOP-1 matches the routes, and every navigation callback does nothing.
        root = DefaultTopTaskRootComponent(DefaultComponentContext(lifecycle), "TOP-1", onBack = {}, openEmployee = {}, openMovements = {})
        lifecycle.resume()
        // Throws a ClassCastException unless the stack opens on the Task child.
        return (root.stack.active.instance as TopTaskRootComponent.Child.Task).component
    }

    @After
    fun tearDown() {
        // Components are destroyed first, then Koin is stopped, then the database is closed.
        lifecycle.destroy()
        stopKoin()
        database.close()
    }

    @Test
    fun `a top task opens with its product and its executor marks it on the shelf and queues its price tag`() {
        val screen = openTask()
        // Polls until the task info and the product list have both loaded.
        idleUntil { screen.state.value.taskInfo != null && screen.state.value.products.isNotEmpty() }

        assertEquals("Проверьте кефир на полке", screen.state.value.taskInfo!!.description)
        val product = screen.state.value.products.single()
        assertEquals("Кефир 1%", product.name)
        assertEquals("Молочные продукты", product.categoryName)
        // shelf starts as null, so the product has no state yet.
        assertEquals(null, product.productState)

        // The task is assigned to 7, which the reassign test shows to be the user's own id, so the
        // mark is sent without asking.
        screen.postIntent(TopTaskComponent.Intent.ProductOnShelfClick("I-1"))
        idleUntil { sent.isNotEmpty() }
        // 12.0 is the stock from the price checks route, sent as actual_stock.
        assertEquals(listOf("item I-1 ${TaskItemProductState.CHECKED.id} 12.0"), sent)
        // The reply carries the CHECKED status, and the screen is expected to show it.
        idleUntil { screen.state.value.products.single().productState == TaskItemProductState.CHECKED }

        // With no mobile printer the tag's print puts it in the print queue, which the snackbar tells.
        sent.clear()
        // Waits for the shelf update to finish, so the print does not start while the screen is
        // still loading.
        idleUntil { !screen.state.value.isLoading }
        screen.postIntent(TopTaskComponent.Intent.ProductPrintClick("I-1"))
        // printers is empty here, so there is no mobile printer. The expected write marks the tag
        // PUT_SCAN, and the snackbar says it was queued.
        idleUntil { screen.snackbarEffect.value != null }
        // The entry keeps the CHECKED shelf status from the earlier mark and adds the tag state.
        assertEquals(listOf("item I-1 ${TaskItemProductState.CHECKED.id} 12.0 tag ${TaskItemPriceTagState.PUT_SCAN.id}"), sent)
        assertEquals(runBlocking { getString(Res.string.features_task_top__price_tag_added_to_print_queue) }, screen.snackbarEffect.value!!.title)
    }

    @Test
    fun `another executor's task asks to be reassigned before its product is marked`() {
        // Set before openTask, so the first fetch shows executor 8.
        assignee = 8
        val screen = openTask()
        idleUntil { screen.state.value.products.isNotEmpty() && !screen.state.value.isLoading }

        screen.postIntent(TopTaskComponent.Intent.ProductOnShelfClick("I-1"))
        // Marking another executor's task opens a question dialog first.
        idleUntil { screen.dialogSlot.value.child != null }
        val question = screen.dialogSlot.value.child!!.configuration as BaseScreenComponent.DialogConfig.Empty
        assertEquals(runBlocking { getString(Res.string.features_task_top__to_complete_this_task_reassign_it) }, question.description)
        // Nothing has been written while the question is open.
        assertEquals(emptyList<String>(), sent)

        // reassigned, the task shows the user as its executor
        question.buttons.first { it.isPrimary }.onClick()
        // The primary button sends the reassign PATCH, whose reply makes 7 the executor.
        idleUntil { screen.state.value.taskInfo?.executor?.id == 7 }
    }

    @Test
    fun `an in-stock product marked absent is adapted through a local inventory only once the user confirms it`() {
        // Set before openTask, because the user binding reads it on first use.
        permissions = listOf("CHECK_SHELF_TASK_AUTO_ADAPTATION")
        val screen = openTask()
        idleUntil { screen.state.value.products.isNotEmpty() && !screen.state.value.isLoading }

        // The product has 12 in stock, so marking it absent asks for confirmation first.
        screen.postIntent(TopTaskComponent.Intent.ProductNoProductClick("I-1"))
        idleUntil { screen.dialogSlot.value.child != null }
        val question = screen.dialogSlot.value.child!!.configuration as BaseScreenComponent.DialogConfig.Empty
        assertEquals(
            runBlocking { getString(Res.string.features_task_top__on_virtual_stock_will_be_created_and_released_local_inventory) },
            question.description,
        )
        // Nothing is sent until the user confirms.
        assertEquals(emptyList<String>(), sent)

        // Confirmed: GK gets a local inventory of the product (12 in stock), releases it, and the product is marked absent.
        question.buttons.last().onClick()
        // Three writes in order: a local inventory with counted quantity 0, the release of the
        // returned id 41, and the item marked CHECKED_NOT_IN_STOCK with tag LABEL_SET.
        idleUntil { sent.size == 3 }
        assertEquals(
            listOf(
                """inventory [{"article":1001,"countedQuantity":0.0,"withDependentArticles":true}]""",
                "release api/local-inventories/41/release",
                "item I-1 ${TaskItemProductState.CHECKED_NOT_IN_STOCK.id} 12.0 tag ${TaskItemPriceTagState.LABEL_SET.id}",
            ),
            sent,
        )
    }

    @Test
    fun `a price tag printed on the mobile printer asks before the further group, then marks the tag, queues it or tells why not`() {
        // The user chose the mobile printer Zebra in the print settings; the small tag's own printer is the thermo one.
        printers = listOf("Zebra" to "MOBILE", "Termo" to "SYSTEM", "Office" to "SYSTEM").joinToString(",", "[", "]") { (name, type) ->
            """{"name":"$name","defaultPrinter":false,"type":"$type","thermo":${name == "Termo"},"markdown":false,"aggregatedPrinterFlag":false}"""
        }
        // Saves print settings under the printer_settings key, listing Zebra as the mobile printer
        // next to the two system printers that the printers route also returns.
        runBlocking {
            database.settingsDao().insert(SettingsEntity("printer_settings", true, PrintSettingsParamsMapper(
                PrintSettings(true, listOf(
                    Printer("1", PrinterType.MOBILE, "Zebra", true, true, false, false, false),
                    Printer("2", PrinterType.SYSTEM, "Termo", true, false, true, false, false),
                    Printer("3", PrinterType.SYSTEM, "Office", true, false, false, false, false),
                ))
            )))
        }
        // Opened after the settings row is written, so the screen can read it on load.
        val screen = openTask()
        // Also waits for isPrintOnMobilePrinter, since the print path below depends on it.
        idleUntil { screen.state.value.products.isNotEmpty() && !screen.state.value.isLoading && screen.state.value.products.single().isPrintOnMobilePrinter }

        // Local helper: posts the print intent, waits for the first dialog, and confirms it with
        // its last button.
        fun print() {
            screen.postIntent(TopTaskComponent.Intent.ProductPrintClick("I-1"))
            idleUntil { screen.dialogSlot.value.child != null }
            (screen.dialogSlot.value.child!!.configuration as BaseScreenComponent.DialogConfig.Empty).buttons.last().onClick()
        }
        print()
        // GK's further group asks first; yes prints it, and the tag is marked put for scanning.
        idleUntil { (screen.dialogSlot.value.child?.configuration as? BaseScreenComponent.DialogConfig.Empty)?.let { it.title == null } == true }
        // The GK question is told apart from the first dialog by its null title.
        val question = screen.dialogSlot.value.child!!.configuration as BaseScreenComponent.DialogConfig.Empty
        // The description comes straight from the message in the ask reply.
        assertEquals("Напечатать акционный ценник для 1001?", question.description)
        // The first button answers yes, which sends the print request with NEW tasks.
        question.buttons.first().onClick()
        // The expected writes are ask, then print, then the tag marked PUT_SCAN. shelf is still
        // null, so the entry reads "null".
        idleUntil { sent.size == 3 }
        assertEquals(listOf("ask 1001", "print 1001", "item I-1 null 12.0 tag ${TaskItemPriceTagState.PUT_SCAN.id}"), sent)

        // Single printing unavailable: the tag goes to the print queue instead.
        sent.clear()
        // The next print request is refused with this code.
        printRefusal = "SINGLE_PRINTING_UNAVAILABLE"
        print()
        // The ask request itself is refused, yet the tag is still marked PUT_SCAN and no print
        // request follows.
        idleUntil { sent.size == 2 }
        assertEquals(listOf("ask 1001", "item I-1 null 12.0 tag ${TaskItemPriceTagState.PUT_SCAN.id}"), sent)

        // An unprintable item: GK's reason is shown and nothing is marked.
        sent.clear()
        // Now the refusal code is UNPRINTABLE_ITEM.
        printRefusal = "UNPRINTABLE_ITEM"
        print()
        // This code is expected to end in an error dialog rather than a queued tag.
        idleUntil { screen.dialogSlot.value.child?.configuration is BaseScreenComponent.DialogConfig.Error }
        // The error shows the text from the Server's refusal.
        assertEquals("Не печатается: UNPRINTABLE_ITEM", (screen.dialogSlot.value.child!!.configuration as BaseScreenComponent.DialogConfig.Error).description)
        // Only the refused ask was sent, so the item is not marked.
        assertEquals(listOf("ask 1001"), sent)
    }

    @Test
    fun `GK's further group question on the mobile printer, dismissed, closes and prints nothing`() {
        // The same printers and saved settings as the previous test, so the product prints on the
        // mobile printer.
        printers = listOf("Zebra" to "MOBILE", "Termo" to "SYSTEM", "Office" to "SYSTEM").joinToString(",", "[", "]") { (name, type) ->
            """{"name":"$name","defaultPrinter":false,"type":"$type","thermo":${name == "Termo"},"markdown":false,"aggregatedPrinterFlag":false}"""
        }
        runBlocking {
            database.settingsDao().insert(SettingsEntity("printer_settings", true, PrintSettingsParamsMapper(
                PrintSettings(true, listOf(
                    Printer("1", PrinterType.MOBILE, "Zebra", true, true, false, false, false),
                    Printer("2", PrinterType.SYSTEM, "Termo", true, false, true, false, false),
                    Printer("3", PrinterType.SYSTEM, "Office", true, false, false, false, false),
                ))
            )))
        }
        // Opened after the settings row is written.
        val screen = openTask()
        // Waits for the data, the end of loading and the mobile printer flag.
        idleUntil { screen.state.value.products.isNotEmpty() && !screen.state.value.isLoading && screen.state.value.products.single().isPrintOnMobilePrinter }

        // The first dialog is confirmed with its last button, as in the print helper above.
        screen.postIntent(TopTaskComponent.Intent.ProductPrintClick("I-1"))
        idleUntil { screen.dialogSlot.value.child != null }
        (screen.dialogSlot.value.child!!.configuration as BaseScreenComponent.DialogConfig.Empty).buttons.last().onClick()
        // Waits for the untitled GK question, which is then dismissed rather than answered.
        idleUntil { (screen.dialogSlot.value.child?.configuration as? BaseScreenComponent.DialogConfig.Empty)?.let { it.title == null } == true }
        (screen.dialogSlot.value.child!!.configuration as BaseScreenComponent.DialogConfig.Empty).onDismissRequest!!.invoke()

        // Dismissing still marks the tag PUT_SCAN, and no print request is sent after the ask.
        idleUntil { sent.size == 2 }
        assertEquals(listOf("ask 1001", "item I-1 null 12.0 tag ${TaskItemPriceTagState.PUT_SCAN.id}"), sent)
        // The dialog slot is empty afterwards.
        assertEquals(null, screen.dialogSlot.value.child)
    }

    @Test
    fun `a scanned markdown label changes nothing without the permission to scan one`() {
        val screen = openTask()
        idleUntil { screen.state.value.products.isNotEmpty() && !screen.state.value.isLoading }

        // ScanClick is expected to push the Scan child onto the root stack.
        screen.postIntent(TopTaskComponent.Intent.ScanClick)
        // Waits for the Scan child; the scanner component below belongs to it.
        idleUntil { root.stack.active.instance is TopTaskRootComponent.Child.Scan }
        (root.stack.active.instance as TopTaskRootComponent.Child.Scan).component
            .postIntent(ScannerComponent.Intent.BarcodesDetected(listOf(UiBarcode("2990000010010", UiBarcodeFormat.EAN_13, false))))
        // The barcode starts with 29, so the barcode-placement route answers MARKDOWN. Without a
        // permission the screen shows an error dialog.
        idleUntil { screen.dialogSlot.value.child != null }
        val warning = screen.dialogSlot.value.child!!.configuration as BaseScreenComponent.DialogConfig.Error
        assertEquals(runBlocking { getString(Res.string.features_task_top__scan_barcode_product) }, warning.description)
        // The scan sends no write.
        assertEquals(emptyList<String>(), sent)
    }

    @Test
    fun `the drawn task screen lists the task's product under its products header`() {
        val screen = openTask()
        idleUntil { screen.state.value.products.isNotEmpty() }
        compose.setContent { HaloTheme { root.Content() } }
        // Waits for a scrollable node, then scrolls to the products header (its text uppercased
        // with Locale.ROOT) and then to the product name.
        compose.waitUntil(60_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(runBlocking { getString(Res.string.features_task_top__products) }.uppercase(Locale.ROOT)))
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Кефир 1%"))
        // The category name comes from the Room row for category 5.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Молочные продукты")).fetchSemanticsNodes().isNotEmpty() }
    }
}
