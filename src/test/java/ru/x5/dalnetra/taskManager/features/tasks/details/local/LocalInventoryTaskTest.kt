/*
 * Runs the local inventory task from its root component through the feature's Koin modules, an
 * in-memory Room database and a Server route map for the task, its inventory and its product
 * details. The routes read assignee and photo each time a request arrives, so a test changes them
 * before openTask to switch the task's assignee or give p1 a main photo. openTask binds a fixed
 * store, a user with one permission, an idle barcode reader, no-op analytics and error tracking
 * and a TEST-environment config, builds the root for task t5, resumes the lifecycle and returns
 * the Task child's component. In the served data p1 is counted (2.5 units) and p2 is not, which
 * the chip counts, the finish sheet and the filter tests rely on. tearDown destroys the lifecycle,
 * stops Koin and closes the database.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local

import android.content.Context
import coil3.ImageLoader
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.After
import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__count_is_not_done_proceed_finish_sheet_title
import org.jetbrains.compose.resources.getString
import kotlinx.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar.LocalInventoryBottomBarComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.finishTaskBottomSheet.FinishTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ProductRecountComponent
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
import org.robolectric.shadows.ShadowBuild
import ru.x5.aura.common.features.overlayBanner.presentation.di.overlayBannerPresentationModule
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.buildType.BuildType
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.environment.Environment
import ru.x5.dalnetra.aura.common.environment.EnvironmentType
import ru.x5.dalnetra.aura.common.environment.NetworkScope
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.platform.core.scan.hardware.base.HardwareBarcodeFormat
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import ru.x5.dalnetra.taskManager.features.errorHandler.taskManagerErrorHandlerModule
import ru.x5.dalnetra.taskManager.features.products.common.data.di.productsCommonDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.taskInfoDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root.DefaultLocalInventoryRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root.LocalInventoryTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiProductStatusFilter
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.testing.ManifestProviders

/** The local inventory task as the task manager opens it: its root, `localInventoryModule`, in-memory Room, the Aura edge on a MockEngine. */
@RunWith(RobolectricTestRunner::class)
class LocalInventoryTaskTest {

    /**
     * Compose rule for the tests that draw UI; the component-only tests never set content on it.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * Path prefix for every route; E123 is the sapCode of the fixed StoreInfo.
     */
    private val store = "aura-tasks/api/v1/stores/E123"
    /**
     * The id_in_native_system of the task's assignee: 7 by default, set to 8 by the reassign test.
     */
    private var assignee = 7
    private var photo: String? = null
    /**
     * The task detail route feeds the assignee, the inventory route supplies p1 counted and p2
     * uncounted with stock amounts, and the products route gives titles and barcodes (4600001 for
     * p1, 4600002 for p2).
     */
    private val server = Server(
        mapOf(
            "GET $store/tasks/t5/" to { _ ->
                """{"id":"t5","priority":"high","deadline":"2026-12-16T18:00:00+03:00","full_description":"Пересчёт молочки",
                   "state":"progress","short_description":"Локальная инвентаризация","instruction":null,"department":"Молочка",
                   "assignee":{"id_in_native_system":$assignee,"label":"Ivanov Ivan","position":"Продавец","photo":null}}"""
            },
            "GET $store/local-inventory/" to { _ ->
                """{"id":"inv-5","substatus":"count","origin":"MANUAL","category_name":"Молочная продукция","count_finished_employees":[],
                   "products":[{"id":"p1","plu":"3001","counted_qty_units":2.5,"counted_qty_pkge":null,"stock_amount":3.0,
                     "qty_per_pkge":null,"cost":89.9,"updated_in_client_at":null},
                   {"id":"p2","plu":"3002","counted_qty_units":null,"counted_qty_pkge":null,"stock_amount":5.0,
                     "qty_per_pkge":null,"cost":59.9,"updated_in_client_at":null}]}"""
            },
            "POST $store/products/" to { _ ->
                """[{"id":"p1","plu":"3001","title":"Кефир 1%","unit":"ST","main_photo":${photo?.let { "\"$it\"" }},"thumbnail_photo":null,"barcodes":["4600001"],"category":null},
                   {"id":"p2","plu":"3002","title":"Молоко 2,5%","unit":"ST","main_photo":null,"thumbnail_photo":null,"barcodes":["4600002"],"category":null}]"""
            },
        )
    )

    /**
     * The same fixed store as in the data tests: every read returns StoreInfo E123, and writes do
     * nothing.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * The user flow starts with a user holding exactly one permission string; save and clear do
     * nothing, so the user never changes during a test.
     */
    private object User : UserInfoFlowStorage {
        override val flow: StateFlow<UserInfo?> = MutableStateFlow(user(permissions = listOf("AURA:LOC_INV:COUNT:SHOW_FULL_PRODUCT_INFO")))
        override suspend fun save(userInfo: UserInfo) = Unit
        override suspend fun getOrNull(): UserInfo? = flow.value
        override suspend fun clear() = Unit
    }

    /**
     * A barcode reader that never starts; scans reach the screen only through tryEmit on
     * eventsFlow.
     */
    private object Reader : HardwareBarcodeReader {
        /**
         * With no replay, an emission made while nobody collects is lost; extraBufferCapacity = 1
         * lets tryEmit succeed without suspending once a collector exists.
         */
        override val eventsFlow = MutableSharedFlow<HardwareBarcodeReader.Event>(extraBufferCapacity = 1)
        override fun isActive() = false
        override fun startReading() = Unit
        override fun stopReading() = Unit
    }

    private object NoAnalytics : Analytics {
        @Deprecated("")
        override fun sendMessage(message: String) = Unit
        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
        override fun sendEvent(event: AnalyticsEvent) = Unit
        override fun setUserId(id: String) = Unit
    }

    /**
     * In-memory, so every test starts with empty tables; the same instance is bound in Koin and
     * closed in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Driven by hand: openTask resumes it and tearDown destroys it.
     */
    private val lifecycle = LifecycleRegistry()
    /**
     * Assigned in openTask and read afterwards for the stack, the bottom sheet slot and drawing.
     */
    private lateinit var root: DefaultLocalInventoryRootComponent

    private fun openTask(): LocalInventoryTaskComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                errorHandlerModule,
                taskManagerErrorHandlerModule,
                databaseModule,
                productsCommonDataModule,
                taskInfoDataModule,
                overlayBannerPresentationModule,
                localInventoryModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    // Built from the application context when first resolved, so any ShadowBuild
                    // values set before openTask are already in place.
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    single<HardwareBarcodeReader> { Reader }
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() }
                    // Both client names share one Server, so every request lands in server.sent
                    // whichever client makes it.
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                    // UserInfoStorage is a StoredUser over the same UserInfo the flow holds, so
                    // both user sources report the same user and permissions.
                    single<UserInfoStorage> { StoredUser(User.flow.value) }
                    single<UserInfoFlowStorage> { User }
                    single<StoreInfoStorage> { Store }
                    single<Analytics> { NoAnalytics }
                    // HasPermissionUseCase gets its dependency from Koin, which here resolves to
                    // one of the user storages bound above.
                    single { HasPermissionUseCase(get()) }
                    // Returns "id" for every report and sends nothing.
                    single<ErrorTracker> {
                        object : ErrorTracker {
                            override suspend fun sendError(message: String) = "id"
                            override suspend fun sendError(throwable: Throwable, extras: Map<String, String>) = "id"
                        }
                    }
                    single {
                        val test = EnvironmentType.TEST
                        // Version "1.0", code 1, a RELEASE build on the TEST environment with the
                        // external network scope and that type's default values; the four trailing
                        // flags are all false.
                        AppConfig("1.0", 1, BuildType.RELEASE, MutableStateFlow(Environment(test, NetworkScope.EXTERNAL, test.defaultValues)), false, false, false, false)
                    }
                },
            )
        }
        // Task t5 matches the route paths; both callbacks do nothing because no test checks
        // leaving the task.
        root = DefaultLocalInventoryRootComponent(DefaultComponentContext(lifecycle), "t5", onTaskFinished = {}, onBack = {})
        lifecycle.resume()
        // The cast assumes the stack opens on the Task child and throws otherwise.
        return (root.stack.active.instance as LocalInventoryTaskRootComponent.Child.Task).component
    }

    @After
    fun tearDown() {
        lifecycle.destroy()
        stopKoin()
        database.close()
    }

    @Test
    fun `a counting task opens with its products and its status chips, and the to-be-counted chip keeps the uncounted one`() {
        val task = openTask()
        // Waits until loading ends; the next line fails with the state's text if it ended in
        // anything but data.
        idleUntil { task.state.value.contentState !is DataState.Loading }

        val content = task.state.value.contentState.let { it.dataOrNull() ?: error("$it") }
        // Two products in total, of which only p1 has a counted quantity, so one is checked.
        assertEquals(2, content.uiLocalInventoryTaskExtraInfo.totalPluCount)
        assertEquals(1, content.uiLocalInventoryTaskExtraInfo.checkedPluCount)
        assertEquals(listOf("Кефир 1%", "Молоко 2,5%"), content.positionsSectionState.displayedProducts.map { it.headerState.title }.sorted())
        // The chip counts follow from the same data: ALL is 2, TO_BE_COUNTED is 1 (p2) and
        // ACCOUNTED is 1 (p1).
        assertEquals(
            mapOf(UiProductStatusFilter.ALL to 2, UiProductStatusFilter.TO_BE_COUNTED to 1, UiProductStatusFilter.ACCOUNTED to 1),
            content.positionsSectionState.uiFilterChipList.associate { it.filter to it.count },
        )

        task.postIntent(LocalInventoryTaskComponent.Intent.FilterChipClick(UiProductStatusFilter.TO_BE_COUNTED))
        idleUntil { task.state.value.contentState.dataOrNull()?.positionsSectionState?.displayedProducts?.size == 1 }
        // With the filter applied, only p2, PLU 3002, is left on display.
        assertEquals("3002", task.state.value.contentState.dataOrNull()!!.positionsSectionState.displayedProducts.single().headerState.plu)
    }

    @Test
    fun `finishing the count of a task with an uncounted product asks in the finish sheet, whose confirmation finishes it`() {
        val task = openTask()
        idleUntil { task.state.value.contentState.dataOrNull() != null }

        task.localInventoryBottomBarComponent.postIntent(LocalInventoryBottomBarComponent.Intent.FinishCountButtonClick)
        // The finish sheet opens in the root's bottom sheet slot, not on the stack.
        idleUntil { root.bottomSheetSlot.value.child?.instance is LocalInventoryTaskRootComponent.BottomSheet.FinishTask }
        val sheet = (root.bottomSheetSlot.value.child!!.instance as LocalInventoryTaskRootComponent.BottomSheet.FinishTask).component
        // one of the two products is not counted yet
        assertEquals(runBlocking { getString(Res.string.local_inventory__count_is_not_done_proceed_finish_sheet_title) }, sheet.state.value.title)
        // Before the confirmation, no finish-count request has been sent.
        assertEquals(emptyList<String>(), server.sent.map { it.path }.filter { it.endsWith("finish-count/") })

        sheet.postIntent(FinishTaskComponent.Intent.PositiveButtonClick)
        // The finish-count path uses the inventory id inv-5, not the task id t5.
        idleUntil { server.sent.any { it.path.endsWith("local-inventory/inv-5/finish-count/") } }
    }

    @Test
    fun `a product clicked in a counting task assigned to the user opens its recount with its counted quantity, where a terminal scan of another product opens that one`() {
        // Set before openTask so that every object created during it sees this manufacturer and
        // model from Build.
        ShadowBuild.setManufacturer("Zebra Technologies")
        ShadowBuild.setModel("TC21")
        val task = openTask()
        idleUntil { task.state.value.contentState.dataOrNull() != null }

        // The user's task: assignee stays 7 here, unlike the reassign test.
        task.postIntent(LocalInventoryTaskComponent.Intent.ProductClick("p1"))
        idleUntil { root.stack.active.instance is LocalInventoryTaskRootComponent.Child.ProductRecount }
        val recount = (root.stack.active.instance as LocalInventoryTaskRootComponent.Child.ProductRecount).component
        idleUntil { recount.state.value.uiProductInfo != null }

        val product = recount.state.value.uiProductInfo!!
        assertEquals("Кефир 1%" to "3001", product.name to product.plu)
        // The recount starts from p1's served counted quantity of 2.5 units.
        assertEquals(2.5, recount.state.value.uiLocalInventoryTaskProduct!!.countedQuantityUnits!!, 0.0)
        // counted before, the add-to-counted dialog is offered
        assertEquals(true, recount.state.value.addAvailable)

        // a task with an origin: the scanned barcode is looked up in the task, not added to it
        idleUntil { Reader.eventsFlow.subscriptionCount.value > 0 }
        // 4600002 is p2's barcode in the products route, so the recount on top should switch to
        // PLU 3002 instead of adding a new product.
        Reader.eventsFlow.tryEmit(HardwareBarcodeReader.Event.DetectedBarcode("4600002", HardwareBarcodeFormat.EAN_13))
        idleUntil { (root.stack.active.instance as? LocalInventoryTaskRootComponent.Child.ProductRecount)?.component?.state?.value?.uiProductInfo?.plu == "3002" }
    }

    @Test
    fun `the product photo clicked in a recount opens the photo viewer at that one photo`() {
        // Set before openTask so that the products route serves p1 with this main_photo.
        photo = "https://img.example/3001.jpg"
        val task = openTask()
        idleUntil { task.state.value.contentState.dataOrNull() != null }

        task.postIntent(LocalInventoryTaskComponent.Intent.ProductClick("p1"))
        idleUntil { root.stack.active.instance is LocalInventoryTaskRootComponent.Child.ProductRecount }
        val recount = (root.stack.active.instance as LocalInventoryTaskRootComponent.Child.ProductRecount).component
        // Waits until the recount shows the served photo URL before clicking the image.
        idleUntil { recount.state.value.uiProductInfo?.imageUrl == photo }

        recount.postIntent(ProductRecountComponent.Intent.OnImageClick)
        idleUntil { root.stack.active.instance is LocalInventoryTaskRootComponent.Child.PhotoViewer }
        val viewer = (root.stack.active.instance as LocalInventoryTaskRootComponent.Child.PhotoViewer).component.state.value
        // The product has one photo, so the viewer opens at index 0 and shows that URL.
        assertEquals(0, viewer.index)
        assertEquals(photo, viewer.photos[viewer.index])
    }

    @Test
    fun `a product clicked in a task assigned to another employee asks to reassign it first and opens nothing`() {
        // Makes the task another employee's before it is opened.
        assignee = 8
        val task = openTask()
        idleUntil { task.state.value.contentState.dataOrNull() != null }

        task.postIntent(LocalInventoryTaskComponent.Intent.ProductClick("p1"))
        idleUntil { task.dialogSlot.value.child != null }
        // the reassign question, not an error
        assertTrue(task.dialogSlot.value.child!!.configuration is BaseScreenComponent.DialogConfig.Empty)
        // No recount was pushed; the Task child stays on top.
        assertTrue(root.stack.active.instance is LocalInventoryTaskRootComponent.Child.Task)
    }

    @Test
    fun `the task screen draws its product cards, the to-be-counted chip leaves the uncounted card and a card opens its recount`() {
        val task = openTask()
        idleUntil { task.state.value.contentState.dataOrNull() != null }
        // The whole root is drawn, so clicks go through the same navigation that the component
        // tests drive by intent.
        compose.setContent { HaloTheme { root.Content() } }
        // Cards and chips may be off-screen, so each one is scrolled to in the single scrollable
        // node before it is checked or clicked.
        val list = compose.onNode(hasScrollToNodeAction())
        // Cards are found by a test tag that ends in the product id.
        fun card(id: String) = hasTestTag("LocalInventoryTaskScreenContent_ProductCard_$id")

        list.performScrollToNode(card("p1"))
        list.performScrollToNode(hasTestTag("LocalInventoryTaskScreenContent_FilterChip_TO_BE_COUNTED"))
        compose.onNodeWithTag("LocalInventoryTaskScreenContent_FilterChip_TO_BE_COUNTED").performClick()
        // After TO_BE_COUNTED is applied, p1 (already counted) leaves the list; the wait allows up
        // to 60 seconds.
        compose.waitUntil(60_000) { compose.onAllNodes(card("p1")).fetchSemanticsNodes().isEmpty() }

        list.performScrollToNode(card("p2"))
        compose.onNode(card("p2")).performClick()
        // The recount's add button appearing shows that clicking the p2 card pushed and drew the
        // recount.
        compose.waitUntil(60_000) { compose.onAllNodes(hasTestTag("ProductRecountComponentContent_AddButton")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(root.stack.active.instance is LocalInventoryTaskRootComponent.Child.ProductRecount)
    }
}
