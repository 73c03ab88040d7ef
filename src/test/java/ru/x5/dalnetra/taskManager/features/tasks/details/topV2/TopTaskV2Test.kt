/*
 * Robolectric tests that open the shelf-check task screen end to end against a fake `Server`,
 * which maps "METHOD path" keys to lambdas returning JSON. Those lambdas read and update the
 * test's own fields, so a PATCH changes what the next GET returns, and every write is appended to
 * `sent`. Each test sets fields before `openTask`, which starts Koin with the real data modules
 * plus overrides, builds the root component, resumes it and returns the active task child. Tests
 * then poll with `idleUntil` on the component state or on `sent`, and `tearDown` undoes what
 * `openTask` started.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performScrollToNode
import coil3.ImageLoader
import org.junit.After
import org.junit.Rule
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root.Content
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
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.print.settings.data.printSettingsDataModule
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.features.errorHandler.taskManagerErrorHandlerModule
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.TopTaskV2Component
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root.DefaultTopTaskV2RootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root.TopTaskV2RootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.reassignDataModule
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent

/** The shelf check task (v2) as the task manager opens it: its root, `topTaskV2Module`, in-memory Room, the edge on a MockEngine. */
@RunWith(RobolectricTestRunner::class)
class TopTaskV2Test {

    /**
     * Server-side task state; the task PATCH overwrites it, so the next `task()` reflects the
     * change.
     */
    private var state = "new"
    /**
     * Spliced unquoted into the items JSON as a number; "12.0" becomes the product's stock of 12f,
     * and "0.0" drives the exclusion test.
     */
    private var gkStock = "12.0"
    /**
     * Spliced unquoted, so "null" gives JSON null until a product PATCH stores the sent status,
     * for example 3.
     */
    private var shelf = "null"
    /**
     * Post-decremented on each layouts call: with 1, the first call sees 1 > 0 and refuses,
     * leaving 0, and the second call returns layouts; at 0 it only goes negative and never
     * refuses.
     */
    private var layoutsRefusals = 0
    /**
     * Records writes in arrival order as "task <state>" or "product I-1 <status> <stock>"; tests
     * compare the whole list.
     */
    private val sent = mutableListOf<String>()
    /**
     * Store code E123 and id TOP-2 here must match `Store.sapCode` and the id given to the root,
     * or the route keys are never hit.
     */
    private val path = "aura-tasks/api/v1/stores/E123/tasks/check-shelf/TOP-2/"
    private val server = Server(
        mapOf(
            "GET $path" to { _ -> task() },
            "PATCH $path" to { call ->
                state = Json.parseToJsonElement(call.body).jsonObject.getValue("state").jsonPrimitive.content
                sent += "task $state"
                task()
            },
            "PATCH ${path}products/I-1/" to { call ->
                val item = Json.parseToJsonElement(call.body).jsonObject
                shelf = item.getValue("status_shelf").jsonPrimitive.content
                // `actual_stock` is kept as its raw text, so 12.0 is recorded as "12.0".
                sent += "product I-1 $shelf ${item.getValue("actual_stock").jsonPrimitive.content}"
                "{}"
            },
            "GET api/items" to { _ ->
                """[{"article":"1001","stock":$gkStock,"sellingPrice":79.9,"regularPrice":89.9,"merchandiseGroupId":"05","unitOfMeasureCode":"ST"}]"""
            },
            "GET api/price-tags/items-layouts" to { _ ->
                if (layoutsRefusals-- > 0) throw Server.Refuse(HttpStatusCode.InternalServerError, "down")
                """[{"itemId":"1001","layouts":[{"name":"Standard","layout":"A4"}],"savedOrDefaultLayout":{"name":"Standard","layout":"A4"}}]"""
            },
            "GET api/printers" to { _ -> "[]" },
            "GET api/price-tags/layouts" to { _ -> """{"layouts":[{"name":"Standard","layout":"A4"}],"savedOrDefaultLayout":{"name":"Standard","layout":"A4"}}""" },
        )
    )

    /**
     * Rebuilt on every call from the current `state` and `shelf`, so responses are never cached
     * between calls.
     */
    private fun task() = """{"id":"TOP-2","priority":"high","deadline":"2026-12-15T15:00:00Z","short_description":"Проверьте кефир",
        "state":"$state","department":"Молочка","instruction":null,"system_code":"aura",
        "assignee":{"id_in_native_system":7,"label":"Ivanov Ivan","position":"Продавец","photo":null},
        "items":[{"id_in_native_system":"I-1","plu":"1001","name":"Кефир 1%","photos":null,"unit":"ST",
        "status_shelf":$shelf,"absent_in_gk":false,"on_dto":false,"is_local_inventory_allowed":false}]}"""

    /**
     * Fixed store whose `flow` always holds the same value; `clear` and `save` do nothing, so the
     * store cannot change mid-test.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Drops every analytics call.
     */
    private object NoAnalytics : Analytics {
        @Deprecated("")
        override fun sendMessage(message: String) = Unit
        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
        override fun sendEvent(event: AnalyticsEvent) = Unit
        override fun setUserId(id: String) = Unit
    }

    /**
     * In-memory Room database; its data is lost once `tearDown` closes it.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    private val lifecycle = LifecycleRegistry()
    /**
     * Set by `openTask`; the drawing test renders it directly.
     */
    private lateinit var root: DefaultTopTaskV2RootComponent

    @get:Rule
    val compose = createComposeRule()

    /**
     * Must be called once per test, after the fields are set, since the server reads them on the
     * first requests.
     */
    private fun openTask(): TopTaskV2Component {
        ManifestProviders.install()
        // Koin is started before the root is built.
        startKoin {
            modules(
                errorHandlerModule,
                taskManagerErrorHandlerModule,
                databaseModule,
                productsCommonDataModule,
                printSettingsDataModule,
                reassignDataModule,
                topTaskV2Module,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    // All four named clients come from one server, so every request resolves
                    // against the same route map.
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                    single<UserInfoStorage> { StoredUser(user()) }
                    single<StoreInfoStorage> { Store }
                    single<Analytics> { NoAnalytics }
                    single { HasPermissionUseCase(get()) }
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() }
                    // Reports nothing and returns the same "id" for every error.
                    single<ErrorTracker> {
                        object : ErrorTracker {
                            override suspend fun sendError(message: String) = "id"
                            override suspend fun sendError(throwable: Throwable, extras: Map<String, String>) = "id"
                        }
                    }
                },
            )
        }
        // Both callbacks are no-ops, so finishing or leaving the task has no effect here.
        root = DefaultTopTaskV2RootComponent(DefaultComponentContext(lifecycle), "TOP-2", onTaskFinished = {}, onBack = {})
        // Resuming the lifecycle starts the component before its stack is read.
        lifecycle.resume()
        // The cast throws if the active child right after resume is not the task.
        return (root.stack.active.instance as TopTaskV2RootComponent.Child.Task).component
    }

    @After
    fun tearDown() {
        // Koin is stopped so the next test's `startKoin` starts cleanly.
        lifecycle.destroy()
        stopKoin()
        database.close()
    }

    @Test
    fun `a new shelf check task opens with its product and its executor's check of it starts and completes the task`() {
        val screen = openTask()
        // Waits until loading has produced a product list.
        idleUntil { screen.state.value.uiTopTask.dataOrNull()?.products?.isNotEmpty() == true }

        val task = screen.state.value.uiTopTask.dataOrNull()!!
        assertEquals("Проверьте кефир", task.shortDescription)
        val product = task.products.single()
        assertEquals("Кефир 1%", product.name)
        // 12f comes from `gkStock` "12.0" in the items response.
        assertEquals(12f, product.stock)

        screen.postIntent(TopTaskV2Component.Intent.IsInStockButtonClick(product))
        // Its only product checked, the task is completed.
        idleUntil { sent.size == 3 }
        // The new task first moves to progress, then the product is sent with status 3 and stock
        // 12.0, then the task is completed.
        assertEquals(listOf("task progress", "product I-1 3 12.0", "task completed"), sent)
        idleUntil { screen.state.value.uiTopTask.dataOrNull()?.state == TaskState.COMPLETED }
    }

    @Test
    fun `a product GK has no stock of is excluded from the task`() {
        // A task already in progress expects no "task progress" PATCH, so only two writes are
        // awaited.
        gkStock = "0.0"
        state = "progress"
        val screen = openTask()

        // Sent as excluded for zero stock or price and not shown; with no product left the task is completed.
        idleUntil { sent.size == 2 }
        // Status 4 with stock 0.0 is sent without any intent being posted.
        assertEquals(listOf("product I-1 4 0.0", "task completed"), sent)
        idleUntil { screen.state.value.uiTopTask.dataOrNull()?.state == TaskState.COMPLETED }
        assertEquals(emptyList<Any>(), screen.state.value.uiTopTask.dataOrNull()!!.products)
    }

    @Test
    fun `a task whose price tag layouts fail to load shows the error, and its retry loads the task`() {
        // Only the first layouts request fails, so the load errors and the retry succeeds.
        layoutsRefusals = 1
        val screen = openTask()
        idleUntil { screen.state.value.uiTopTask is DataState.Error }

        // Retry issues a second layouts request, which now returns layouts.
        screen.postIntent(TopTaskV2Component.Intent.RetryLoadingClick)
        idleUntil { screen.state.value.uiTopTask.dataOrNull()?.products?.isNotEmpty() == true }
    }

    @Test
    fun `the drawn task screen lists the task's product`() {
        val screen = openTask()
        idleUntil { screen.state.value.uiTopTask.dataOrNull()?.products?.isNotEmpty() == true }
        // The data is loaded before drawing, so the UI shows products rather than a loading state.
        compose.setContent { HaloTheme { root.Content() } }
        // Waits up to 60 s for a scrollable list to appear in the semantics tree.
        compose.waitUntil(60_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        // Fails the test if no node with the product name can be scrolled to.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Кефир 1%"))
    }
}
