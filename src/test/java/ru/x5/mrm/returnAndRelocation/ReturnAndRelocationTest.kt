package ru.x5.mrm.returnAndRelocation

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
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
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.returnAndRelocation.shipment.ui.shipmentModule
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.shipmentRequestsModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.userPermission.permissions.returnAndRelocation.ReturnAndRelocationPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

/** Return and relocation, opened on its own intent: its sections by the user's permissions, GK's open shipments and shipment requests. */
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class ReturnAndRelocationTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(shipmentModule, shipmentRequestsModule, photoItemDataModule).apply {
        daos = { module { factory { photoItemDao() } } }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun count(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    private fun waitForText(text: String) = compose.waitUntil(60_000) { count(text) > 0 }

    private fun click(text: String) = compose.onAllNodes(hasText(text, substring = true)).onFirst().performClick()

    private fun grant(vararg permissions: ReturnAndRelocationPermissionType) {
        runBlocking { env.database.userPermissionDao().insertAll(permissions.map { UserPermissionEntity(name = it.name) }) }
        val provider = getKoin().get<UserPermissionProvider>()
        compose.waitUntil(60_000) { permissions.all { provider.isUserPermissionGranted(it) } }
    }

    @Test
    fun theShipmentsSectionListsGksOpenShipments() {
        grant(ReturnAndRelocationPermissionType.SHIPMENT_SHIPMENTS)
        ActivityScenario.launch<ReturnAndRelocationActivity>(Intent(env.context, ReturnAndRelocationActivity::class.java)).use {
            waitForText("Product shipment")
            // Only the sections the user may open are offered.
            assertEquals(0, count("Requests"))
            click("Product shipment")
            waitForText("Distribution centre North")
            // The open shipments are asked for; the released one is not listed.
            assertEquals("released=false", env.backend.calls.first { it.path == "mrm-gk/api/shipments/" }.query)
            assertEquals(0, count("Store 0142"))
        }
    }

    @Test
    fun anOpenedShipmentShowsItsPositions() {
        grant(ReturnAndRelocationPermissionType.SHIPMENT_SHIPMENTS)
        ActivityScenario.launch<ReturnAndRelocationActivity>(Intent(env.context, ReturnAndRelocationActivity::class.java)).use {
            waitForText("Product shipment")
            click("Product shipment")
            waitForText("Distribution centre North")
            click("Distribution centre North")
            waitForText("Cola drink 2 l")
            assertEquals(1, count("Red grapefruit 1 kg"))
            // The positions' products are looked up at GK's item search in one request.
            assertEquals("itemIds=1860&itemIds=1530&limit=50", env.backend.calls.single { it.path == "mrm-gk/api/items" }.query)
        }
    }

    @Test
    fun theRequestsSectionListsGksUnreleasedShipmentRequestsAndOpensOnesPosition() {
        grant(ReturnAndRelocationPermissionType.SHIPMENT_REQUESTS, ReturnAndRelocationPermissionType.SHIPMENT_SHIPMENTS)
        ActivityScenario.launch<ReturnAndRelocationActivity>(Intent(env.context, ReturnAndRelocationActivity::class.java)).use {
            waitForText("Product shipment")
            click("Requests")
            waitForText("Expired dairy")
            // The requests not yet released are asked for, with their recipient; the released one is not listed.
            assertEquals("released=false", env.backend.calls.first { it.path == "mrm-gk/api/shipments/requests" }.query)
            assertEquals(1, count("Dairy supplier East"))
            assertEquals(0, count("Damaged crates"))
            // An opened request lists its positions as cards; a tapped card opens its position.
            click("Expired dairy")
            waitForText("Cola drink 2 l")
            click("Cola drink 2 l")
            waitForText("Application position")
        }
    }

    @Test
    fun aRequestPositionCardsCrossOpensItsDeleteAreaThatDeletesThePosition() {
        grant(ReturnAndRelocationPermissionType.SHIPMENT_REQUESTS, ReturnAndRelocationPermissionType.SHIPMENT_SHIPMENTS)
        ActivityScenario.launch<ReturnAndRelocationActivity>(Intent(env.context, ReturnAndRelocationActivity::class.java)).use {
            waitForText("Requests")
            click("Requests")
            waitForText("Expired dairy")
            click("Expired dairy")
            waitForText("Cola drink 2 l")
            // A closed card shows its cross; the delete area takes taps only once the cross has opened it.
            val deleteArea = hasText("Delete position") and isEnabled()
            assertEquals(0, compose.onAllNodes(deleteArea).fetchSemanticsNodes().size)
            compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnyAncestor(hasText("Cola drink 2 l"))).performClick()
            compose.waitUntil(60_000) { compose.onAllNodes(deleteArea).fetchSemanticsNodes().size == 1 }
            compose.onNode(deleteArea).performClick()
            // The area closes, then the position is deleted at GK and the request reloaded without it.
            waitForText("Position removed")
            assertEquals(1, env.backend.calls.count { it.method == "DELETE" && it.path == "mrm-gk/api/shipments/requests/801/positions/8013" })
            assertEquals(0, count("Cola drink 2 l"))
        }
    }
}
