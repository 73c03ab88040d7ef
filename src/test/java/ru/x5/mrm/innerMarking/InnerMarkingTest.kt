package ru.x5.mrm.innerMarking

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.mrm.innerMarking.ui.InnerMarkingActivity
import ru.x5.mrm.innerMarking.ui.innerMarkingModule
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.testing.MrmScreenRule

/**
 * Inner marking: GK's receipts whose products the store marks itself, and a receipt's positions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class InnerMarkingTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(innerMarkingModule, photoItemDataModule).apply {
        daos = { module { factory { photoItemDao() } } }
        backend.on(
            "GET mrm-gk/api/intmark/rcpts-list",
            """[{"orderNumber": "O-1", "documentNumber": "D-17", "ttn": "MA-001228", "supplier": "Dairy plant",
               "deliveryDate": "21.12.2030", "positionQuantity": 1}]"""
        )
        backend.on(
            "GET mrm-gk/api/intmark/position-list/D-17",
            """[{"article": "4601", "itemName": "Sour cream 300 g", "requiredQuantity": 10, "markedQuantity": 6,
               "uomName": "ST", "shelfLifeDateTime": null, "productionDate": null, "shelfLife": 14, "barcode": null}]"""
        )
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aReceiptOpensItsPositionsToMark() {
        Robolectric.buildActivity(InnerMarkingActivity::class.java).setup().use {
            waitForText("MA-001228")
            compose.onNodeWithText("Dairy plant").performClick()
            waitForText("Sour cream 300 g")
            compose.onNodeWithText("4601", substring = true).assertExists()
        }
    }
}
