package ru.x5.mrm.rollcages

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.dsl.module
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.rollcages.manage.manageRcModule
import ru.x5.mrm.rollcages.manage.ui.ManageRcActivity
import ru.x5.mrm.testing.MrmScreenRule

/** The roll cage management job: its sections, then changing a scanned roll cage. */
@RunWith(RobolectricTestRunner::class)
class ManageRcTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(manageRcModule, photoItemDataModule).apply {
        daos = { module { factory { departmentDao() }; factory { photoItemDao() } } }
        backend.on("GET api/pallet-sorting/rollcages/RC-5/", cage("free", """{"plu": "1001", "status": "not_posted", "quantity": 3.0, "posted_count": 0.0, "photos": null}"""))
        backend.on("GET mrm-gk/api/price-tags/checks", """[{"article": "1001", "shortName": "Milk 2.5%", "merchandiseGroupName": "Dairy", "unitOfMeasureCode": "ST"}]""")
        backend.on("POST api/photos/", "[]")
        backend.on("GET api/pallet-sorting/rollcages/RC-6/", cage("new"))
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun count(text: String) =
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    private fun waitForText(text: String) = compose.waitUntil(60_000) { count(text) > 0 }

    @Test
    fun theChangeSectionScansARollCageAndShowsItsProductsNamedFromGk() {
        env.router.scan("RC-5")
        ActivityScenario.launch(ManageRcActivity::class.java).use {
            waitForText("Change rc title")
            // Joining roll cages is not offered.
            assertEquals(0, count("Join rc title"))
            compose.onNodeWithText("Change rc title").performClick()
            // The screen asks for the roll cage's QR code first, and loads what it scanned.
            waitForText("Milk 2.5%")
            assertEquals(1, env.router.opened("contractScan").size)
            // The cage's products are named from GK (the store's goods system) by their PLUs.
            assertEquals("itemIds=1001", env.backend.calls.first { it.path == "mrm-gk/api/price-tags/checks" }.query)
            assertEquals(1, env.backend.calls.count { it.path == "api/pallet-sorting/rollcages/RC-5/" })
        }
    }

    @Test
    fun aNewRollCageCannotBeChanged() {
        env.router.scan("RC-6")
        ActivityScenario.launch(ManageRcActivity::class.java).use {
            waitForText("Change rc title")
            compose.onNodeWithText("Change rc title").performClick()
            // A new cage is not shown for change: the user is told it cannot be edited.
            waitForText("Cannot be edited")
            assertEquals(1, env.backend.calls.count { it.path == "api/pallet-sorting/rollcages/RC-6/" })
            assertEquals(0, count("Rc has no product scan to add"))
        }
    }

    private companion object {
        fun cage(status: String, vararg items: String) = """
            {"id": "id-$status", "number": "RC-$status", "category3": "Milk", "department_id": 3,
             "status": "$status", "items": [${items.joinToString()}]}
        """.trimIndent()
    }
}
