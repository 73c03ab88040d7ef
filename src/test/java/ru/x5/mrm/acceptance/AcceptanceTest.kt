package ru.x5.mrm.acceptance

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.acceptance.ui.AcceptanceActivity
import ru.x5.mrm.database.entities.UserPermissionEntity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.userPermission.permissions.acceptance.AcceptancePermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

/** The acceptance job: its sections, the distribution centre's arrivals from GK, then an arrival's pallets. */
@RunWith(RobolectricTestRunner::class)
class AcceptanceTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(acceptanceModule).apply {
        daos = { module { factory { arrivalDao() } } }
        backend.on("GET mrm-gk/api/incomings", "[${arrival(7, "Dairy Plant", pallets = 2)}, ${arrival(8, "Bakery", pallets = 0)}]")
        backend.on("GET mrm-gk/api/incomings/7", arrival(7, "Dairy Plant", pallets = 2))
        backend.on("GET mrm-gk/api/incomings/7/pallets", "[${pallet(71, "PAL-0071")}, ${pallet(72, "PAL-0072")}]")
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun count(text: String) =
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    private fun waitForText(text: String) = compose.waitUntil(60_000) { count(text) > 0 }

    private fun grant(vararg permissions: AcceptancePermissionType) {
        runBlocking { env.database.userPermissionDao().insertAll(permissions.map { UserPermissionEntity(name = it.name) }) }
        val provider = getKoin().get<UserPermissionProvider>()
        compose.waitUntil(60_000) { permissions.all { provider.isUserPermissionGranted(it) } }
    }

    @Test
    fun theDistributionCentreSectionListsItsArrivalsAndOpensAnArrivalsPallets() {
        grant(AcceptancePermissionType.PALLET_ACCEPTANCE_DC)
        ActivityScenario.launch(AcceptanceActivity::class.java).use {
            waitForText("Distribution center arrivals")
            compose.onNodeWithText("Distribution center arrivals").performClick()
            waitForText("Dairy Plant")
            // Only the distribution centre's open incomings are asked for.
            val query = env.backend.calls.first { it.path == "mrm-gk/api/incomings" }.query.orEmpty()
            assertTrue(query, "typeCode=DC" in query && "archive=false" in query)
            compose.onNodeWithText("Dairy Plant").performClick()
            waitForText("PAL-0071")
            assertEquals(1, count("PAL-0072"))
            // Back leads to the list of arrivals again.
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            compose.waitUntil(60_000) { count("PAL-0071") == 0 }
            waitForText("Dairy Plant")
        }
    }

    @Test
    fun anArrivalWithoutPalletsIsNotOpened() {
        grant(AcceptancePermissionType.PALLET_ACCEPTANCE_DC)
        ActivityScenario.launch(AcceptanceActivity::class.java).use {
            waitForText("Distribution center arrivals")
            compose.onNodeWithText("Distribution center arrivals").performClick()
            waitForText("Bakery")
            compose.onNodeWithText("Bakery").performClick()
            waitForText("Arrival cant be done")
            assertEquals(0, env.backend.calls.count { it.path.startsWith("mrm-gk/api/incomings/8") })
        }
    }

    private companion object {
        fun arrival(id: Long, supplier: String, pallets: Int) = """
            {"id": $id, "orderNumber": null, "electronicWaybillNumber": "EW-$id", "deliveryDateTime": "15.12.2026 08:30:00",
             "consignmentNote": "CN-$id", "supplierName": "$supplier", "alcoholContentCode": "NONE", "status": "OPENED",
             "palletsCount": $pallets, "positionsCount": 5, "documents": {"waybill": null, "packingList": null, "veterinaryCertificates": null},
             "type": {"code": "DC"}, "affordances": []}
        """.trimIndent()

        fun pallet(id: Long, number: String) = """
            {"id": $id, "number": "$number", "positionsCount": 3, "hasDifference": false, "confirmed": false, "incomingId": 7,
             "violationTypeName": null, "excess": false, "packingUnitWeight": null, "receivedWeight": null, "minDiffWeight": 500,
             "affordances": [], "entrustedFlag": false}
        """.trimIndent()
    }
}
