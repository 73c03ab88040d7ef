package ru.x5.mrm.inventory

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.os.Looper
import androidx.lifecycle.Lifecycle
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.inventory.local.v2.ui.detail.LocalInventoryDocumentDetailViewModel
import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailRouteEvent
import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailUIEvent
import org.koin.core.context.GlobalContext
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.entities.UserPermissionEntity
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import ru.x5.mrm.inventory.full.ui.fullInventoryModule
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryPositionsSorting
import ru.x5.mrm.inventory.full.ui.countingArea.model.UiCountingArea
import ru.x5.mrm.inventory.full.ui.scan.FullInventoryScanData
import ru.x5.mrm.inventory.full.ui.scan.FullInventoryScanViewModel
import ru.x5.mrm.inventory.full.ui.scan.model.FullInventoryScanUIEvent
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode
import ru.x5.mrm.photo.domain.photoItemDomainModule
import ru.x5.mrm.inventory.local.v2.ui.localInventoryModule
import ru.x5.mrm.testing.MrmScreenRule
import backend.standin.text
import ru.x5.mrm.userPermission.permissions.inventoryLocal.InventoryLocalPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

/** The inventory, opened on its own intent: its sections by the user's permissions and the retail config. */
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class InventoryActivityTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(localInventoryModule, fullInventoryModule, photoItemDomainModule).apply {
        daos = { module { factory { photoItemDao() } } }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun count(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    private fun waitForText(text: String) = compose.waitUntil(60_000) { count(text) > 0 }

    private fun grant(vararg permissions: InventoryLocalPermissionType) {
        runBlocking { env.database.userPermissionDao().insertAll(permissions.map { UserPermissionEntity(name = it.name) }) }
        val provider = getKoin().get<UserPermissionProvider>()
        compose.waitUntil(60_000) { permissions.all { provider.isUserPermissionGranted(it) } }
    }

    @Test
    fun theInventoryListsTheSectionsTheUserMayOpen() {
        grant(InventoryLocalPermissionType.INVENTORY_LOCAL_V2)
        ActivityScenario.launch<InventoryActivity>(Intent(env.context, InventoryActivity::class.java)).use {
            waitForText("Inventory type local")
            // The full inventory follows the retail config (shown by default), the adaptation its own permission.
            assertEquals(1, count("Inventory type full"))
            assertEquals(0, count("Inventory type adaptation items"))
        }
    }

    @Test
    fun blockingFunctionalityLeavesOnlyTheFullInventory() {
        grant(InventoryLocalPermissionType.INVENTORY_LOCAL_V2, InventoryLocalPermissionType.INVENTORY_ADAPTATION)
        val intent = Intent(env.context, InventoryActivity::class.java).putExtra("inventory_action_id", true)
        ActivityScenario.launch<InventoryActivity>(intent).use {
            waitForText("Inventory type full")
            assertEquals(0, count("Inventory type local"))
            assertEquals(0, count("Inventory type adaptation items"))
        }
    }

    @Test
    fun theLocalSectionOpensTheStoresOpenLocalInventories() {
        grant(InventoryLocalPermissionType.INVENTORY_LOCAL_V2)
        ActivityScenario.launch<InventoryActivity>(Intent(env.context, InventoryActivity::class.java)).use {
            waitForText("Inventory type local")
            compose.onAllNodes(hasText("Inventory type local")).onFirst().performClick()
            // The v2 list asks GK for the open and started local inventories.
            waitForText("LI-8101")
            assertEquals(true, env.backend.calls.any { it.path == "mrm-gk/api/inventories/local-inventories" })
        }
    }

    @Test
    fun theFullSectionListsTheStartedFullInventories() {
        ActivityScenario.launch<InventoryActivity>(Intent(env.context, InventoryActivity::class.java)).use {
            waitForText("Inventory type full")
            compose.onAllNodes(hasText("Inventory type full")).onFirst().performClick()
            // Only the started full inventories are asked for and listed.
            waitForText("FI-9201")
            assertEquals(0, count("FI-9202"))
            assertEquals(true, env.backend.calls.any { it.path == "mrm-gk/api/full-inventories" && "statuses=STARTED" in it.query.orEmpty() })
        }
    }

    /** GK failing the v2 list: its error stays until the list loads again on its resume, which dismisses it. */
    @Test
    fun theListsErrorIsDismissedWhenItLoadsAgainOnResume() {
        grant(InventoryLocalPermissionType.INVENTORY_LOCAL_V2)
        val reloaded = CountDownLatch(1)
        var answer: () -> Pair<Int, String> = { 400 to """{"message": "GK unavailable"}""" }
        env.backend.on("GET mrm-gk/api/inventories/local-inventories") { answer() }
        ActivityScenario.launch<InventoryActivity>(Intent(env.context, InventoryActivity::class.java)).use { scenario ->
            waitForText("Inventory type local")
            compose.onAllNodes(hasText("Inventory type local")).onFirst().performClick()
            waitForText("Gk system")
            // The next load is held until the error is gone.
            answer = { reloaded.await(60, TimeUnit.SECONDS); 200 to "[]" }
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            compose.waitUntil(60_000) { count("Gk system") == 0 }
            reloaded.countDown()
        }
    }

    /**
     * The backend stand-in's counters of LI-8101: the user (7), whom the detail marks started, and, if given,
     * another employee still counting; the stand-in keeps the status changes and the count's finish.
     */
    private fun counters(vararg others: Int) {
        GlobalContext.get().get<UserProvider>().setId(7)
        env.backend.standIn.data["mrm_local_inventory_employees"] = env.json.parseToJsonElement(
            others.joinToString(",", "[", "]") { """{"inventoryId": 8101, "employeeId": $it, "status": "STARTED", "type": "MANUAL"}""" }
        )
    }

    /** Waits for what a view model does on the main looper, which no screen runs here. */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /** LI-8101's detail as its screen opens it, once it may be finished; the routes it asks for are kept. */
    private fun detailOf8101(routes: MutableList<Any>) = LocalInventoryDocumentDetailViewModel().also { viewModel ->
        viewModel.setRouteListener { routes += it }
        viewModel.postEvent(LocalInventoryDocumentDetailUIEvent.Init(8101))
        waitFor { viewModel.uiState.value.isFinishCalculationEnabled }
    }

    /** The last counter who may finish the count confirms it: she is marked finished, the count is finished and handed to the list. */
    @Test
    fun theLastCounterFinishesTheCountAndHandsItToTheList() {
        grant(InventoryLocalPermissionType.INVENTORY_LOCAL_FINISH_COUNT)
        counters()
        val routes = mutableListOf<Any>()
        val viewModel = detailOf8101(routes)
        viewModel.postEvent(LocalInventoryDocumentDetailUIEvent.FinishCalculationClick)
        waitFor { viewModel.uiMessageState.value is UiMessage.ConfirmationDialog }
        (viewModel.uiMessageState.value as UiMessage.ConfirmationDialog).negativeButtonCallback!!()
        waitFor { routes.any { it is LocalInventoryDocumentDetailRouteEvent.Result } }
        assertEquals(8101L, routes.filterIsInstance<LocalInventoryDocumentDetailRouteEvent.Result>().single().screenResult.inventoryId)
        val sent = env.backend.calls.filter { it.method == "POST" && it.path.startsWith("api/local-inventory/8101/") }
        assertEquals(
            listOf("STARTED", "FINISHED", "finish"),
            sent.map { if (it.path.endsWith("finish-counting/")) "finish" else env.json.parseToJsonElement(it.body).jsonObject["status"]!!.jsonPrimitive.content }
        )
        // GK's list now has LI-8101 counted
        assertEquals("COUNTED", env.backend.standIn.data.objects("mrm_local_inventories").single { it.text("id") == "8101" }.text("status"))
    }

    /** With another employee still counting, finishing marks only the user's part, tells her so and leaves the inventory. */
    @Test
    fun aCounterWhoseColleagueStillCountsFinishesHerPartAndLeaves() {
        grant(InventoryLocalPermissionType.INVENTORY_LOCAL_FINISH_COUNT)
        counters(8)
        val routes = mutableListOf<Any>()
        val viewModel = detailOf8101(routes)
        viewModel.postEvent(LocalInventoryDocumentDetailUIEvent.FinishCalculationClick)
        waitFor { viewModel.uiMessageState.value is UiMessage.SimpleDialog }
        val dialog = viewModel.uiMessageState.value as UiMessage.SimpleDialog
        assertEquals("You have completed local inventory calculation message", dialog.message)
        assertEquals(listOf("STARTED", "FINISHED"), env.backend.calls.filter { it.path.endsWith("change-status/") }
            .map { env.json.parseToJsonElement(it.body).jsonObject["status"]!!.jsonPrimitive.content })
        assertEquals(0, env.backend.calls.count { it.path.endsWith("finish-counting/") })
        dialog.action!!()
        waitFor { LocalInventoryDocumentDetailRouteEvent.Back in routes }
    }

    /** Searching LI-8101's positions keeps the chosen order and ignores the case of the query. */
    @Test
    fun theDetailsSearchKeepsTheChosenOrderAndIgnoresCase() {
        counters()
        val viewModel = detailOf8101(mutableListOf())
        viewModel.postEvent(LocalInventoryDocumentDetailUIEvent.SortingResult(UiLocalInventoryPositionsSorting.NOT_COUNTED))
        viewModel.postEvent(LocalInventoryDocumentDetailUIEvent.Search("500"))
        waitFor { viewModel.uiState.value.positions.map { it.plu } == listOf("5003", "5001") }
        for (query in listOf("milk", "MILK")) {
            viewModel.postEvent(LocalInventoryDocumentDetailUIEvent.Search(query))
            waitFor { viewModel.uiState.value.positions.map { it.plu } == listOf("5001") }
        }
    }

    /** A code entered by hand that is shorter than the area prefix matches no area, and the scan says so. */
    @Test
    fun aScannedCodeShorterThanTheAreaPrefixIsReportedAsNoArea() {
        val viewModel = FullInventoryScanViewModel()
        viewModel.postEvent(FullInventoryScanUIEvent.Init(FullInventoryScanData(9201, listOf(UiCountingArea(1, "0042", "Hall")))))
        viewModel.postEvent(FullInventoryScanUIEvent.NewBarcode(UiManuallyEnteredBarcode("42")))
        waitFor { viewModel.uiMessageState.value is UiMessage.SimpleDialog }
        assertEquals("Counting area not found ", (viewModel.uiMessageState.value as UiMessage.SimpleDialog).message)
    }
}
