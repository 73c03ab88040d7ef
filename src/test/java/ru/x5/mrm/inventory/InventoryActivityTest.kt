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
import ru.x5.mrm.database.entities.UserPermissionEntity
import ru.x5.mrm.inventory.full.ui.fullInventoryModule
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.inventory.local.v2.ui.localInventoryModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.userPermission.permissions.inventoryLocal.InventoryLocalPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

/** The inventory, opened on its own intent: its sections by the user's permissions and the retail config. */
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class InventoryActivityTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(localInventoryModule, fullInventoryModule, photoItemDataModule).apply {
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
}
