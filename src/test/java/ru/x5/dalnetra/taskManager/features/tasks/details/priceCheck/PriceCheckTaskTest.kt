/*
 * Drives the price check task screen under Robolectric through its root component. Koin gets the
 * error handler, task info and priceCheckModule modules plus test bindings for store, user,
 * analytics, telemetry and image loading. A scripted Server serves the task, the item prices and
 * an item PATCH. The mutable status field feeds both task() and progress(), so after a PATCH the
 * item status and the counts change together. One test posts NoProductClicked directly; the other
 * draws PriceCheckRootContent and clicks the row's action by test tag. Both expect the single
 * write "item I-1 no_product".
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasTestTag
import androidx.test.core.app.ApplicationProvider
import coil3.ImageLoader
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.features.errorHandler.taskManagerErrorHandlerModule
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.taskInfoDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task.PriceCheckTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.root.DefaultPriceCheckRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.root.PriceCheckRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.root.PriceCheckRootContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.testing.ManifestProviders

/** The price check task as the task manager opens it: its root, `priceCheckModule`, the Aura and GK edge on a MockEngine. */
@RunWith(RobolectricTestRunner::class)
class PriceCheckTaskTest {

    /**
     * Status of item I-1, read by task(), progress() and the PATCH reply. It starts as scan_tag
     * and takes the status from each PATCH body.
     */
    private var status = "scan_tag"
    /**
     * Ordered log of item PATCHes, one string each.
     */
    private val sent = mutableListOf<String>()
    /**
     * The task routes embed E123, the sapCode that Store returns, so a request built from any
     * other store would match no route.
     */
    private val server = Server(
        mapOf(
            "GET aura-tasks/api/v1/stores/E123/tasks/price-check/PC-1/" to { _ -> task() },
            "GET api/items" to { _ ->
                """[{"article":"1001","stock":12.0,"sellingPrice":79.9,"regularPrice":89.9,"priceTagPrintingAllowed":true}]"""
            },
            "PATCH aura-tasks/api/v1/stores/E123/tasks/price-check/PC-1/items/I-1/" to { call ->
                status = Json.parseToJsonElement(call.body).jsonObject.getValue("status").jsonPrimitive.content
                // The reply is built after status changes, so its progress and item already show
                // no_product.
                sent += "item I-1 $status"
                """{"state":"progress","assignee":$assignee,"progress":${progress()},"item":{"id":"I-1","status":"$status"}}"""
            },
        )
    )

    /**
     * Assignee JSON shared by task() and the PATCH reply.
     */
    private val assignee = """{"id_in_native_system":7,"label":"Иванов Иван","position":"Продавец","photo":null}"""

    /**
     * With scan_tag the one item is counted under scan_tag, otherwise under no_product, and total
     * stays 1. Example: once a PATCH sets no_product, this gives {"total":1,"no_product":1}.
     */
    private fun progress() = if (status == "scan_tag") """{"total":1,"scan_tag":1}""" else """{"total":1,"no_product":1}"""

    /**
     * Built on every call, so the item's status and the progress follow the last PATCH.
     */
    private fun task() = """{"id":"PC-1","type_code":"PRICE_CHECK","name":"Проверка ценников","priority":"high",
        "deadline":"2026-12-15T18:00:00+03:00","state":"new","instruction":"Проверьте ценники","assignee":$assignee,
        "progress":${progress()},"items":[{"id":"I-1","plu":"1001","name":"Кефир 1%","photo":null,"price":"79.9",
        "old_price":"89.9","stock":"12","unit":"ST","status":"$status"}]}"""

    /**
     * Driven by hand: resumed in openTask and destroyed in tearDown.
     */
    private val lifecycle = LifecycleRegistry()
    /**
     * Kept so the drawing test can pass root to PriceCheckRootContent.
     */
    private lateinit var root: DefaultPriceCheckRootComponent

    /**
     * Compose rule used only by the drawing test.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * Fixed store whose sapCode E123 matches the route paths. save and clear do nothing.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "tsx")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * The user flow starts with user() and never changes. getOrNull reads the flow's current
     * value.
     */
    private object User : UserInfoFlowStorage {
        override val flow: StateFlow<UserInfo?> = MutableStateFlow(user())
        override suspend fun save(userInfo: UserInfo) = Unit
        override suspend fun getOrNull(): UserInfo? = flow.value
        override suspend fun clear() = Unit
    }

    /**
     * Analytics binding in which every method does nothing.
     */
    private object NoAnalytics : Analytics {
        @Deprecated("")
        override fun sendMessage(message: String) = Unit
        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
        override fun sendEvent(event: AnalyticsEvent) = Unit
        override fun setUserId(id: String) = Unit
    }

    /**
     * Manifest providers are installed first, then Koin is started, and only then is the root
     * built and resumed. The cast at the end expects the stack's active child to be the Task
     * screen.
     */
    private fun openTask(): PriceCheckTaskComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                errorHandlerModule,
                taskManagerErrorHandlerModule,
                taskInfoDataModule,
                priceCheckModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    // Both named clients resolve to the same Server, so the Aura and GK routes
                    // share one route map.
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single<StoreInfoStorage> { Store }
                    single<UserInfoFlowStorage> { User }
                    single<Analytics> { NoAnalytics }
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() }
                },
            )
        }
        // Both id arguments are PC-1, matching the routes, and back navigation does nothing.
        root = DefaultPriceCheckRootComponent(DefaultComponentContext(lifecycle), "PC-1", "PC-1", onBack = {})
        lifecycle.resume()
        return (root.stack.active.instance as PriceCheckRootComponent.Child.Task).component
    }

    @After
    fun tearDown() {
        // Components are destroyed before Koin is stopped.
        lifecycle.destroy()
        stopKoin()
    }

    @Test
    fun `a price check task opens with its product and its executor marks a product missing`() {
        val screen = openTask()
        // Waits until the state is Content, since every cast below depends on it.
        idleUntil { screen.state.value is PriceCheckTaskComponent.State.Content }

        val item = (screen.state.value as PriceCheckTaskComponent.State.Content).items.single()
        // The item starts as SCAN_TAG because status begins as scan_tag.
        assertEquals("Кефир 1%" to PriceCheckItemStatus.SCAN_TAG, item.name to item.status)

        screen.postIntent(PriceCheckTaskComponent.Intent.NoProductClicked("I-1"))
        // Waits for the PATCH to reach the Server before checking the log.
        idleUntil { sent.isNotEmpty() }
        assertEquals(listOf("item I-1 no_product"), sent)
        // The reply sets the item to no_product, and the screen is expected to show it.
        idleUntil {
            (screen.state.value as PriceCheckTaskComponent.State.Content).items.single().status == PriceCheckItemStatus.NO_PRODUCT
        }
        // progress() answered no_product 1 after the PATCH, so the count is 1.
        assertEquals(1, (screen.state.value as PriceCheckTaskComponent.State.Content).progress.noProduct)
    }

    @Test
    fun `the drawn task screen shows its product and its remove button marks it missing`() {
        openTask()
        // Draws the whole root inside the theme, so the test goes through the real list and row.
        compose.setContent { HaloTheme { PriceCheckRootContent(root) } }
        compose.waitUntil(60_000) {
            compose.onAllNodes(hasTestTag("PriceCheckTaskContent_List")).fetchSemanticsNodes().isNotEmpty()
        }
        // The row may be off screen, so the list scrolls to the action's test tag before the
        // click.
        compose.onNodeWithTag("PriceCheckTaskContent_List").performScrollToNode(hasTestTag("PriceCheckItemRow_NoProductAction_I-1"))
        // The name element is looked up in the unmerged tree, where its own test tag is kept.
        compose.onNodeWithTag("PriceCheckItemRow_NameElement_I-1", useUnmergedTree = true).assertExists()
        compose.onNodeWithTag("PriceCheckItemRow_NoProductAction_I-1").performClick()
        // The click is expected to send the same single PATCH that the intent sends in the first
        // test.
        compose.waitUntil(60_000) { sent.isNotEmpty() }
        assertEquals(listOf("item I-1 no_product"), sent)
    }
}
