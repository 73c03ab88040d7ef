/*
 * Drives the inner-marking screens under Robolectric. The env rule answers the receipt list and
 * the positions of D-17 with fixed JSON. The first test launches the activity and goes from
 * receipt to positions by their shown texts. The second skips the screen, posts events straight to
 * the mark-binding view model, and reads back the body it posted to send-reg-mark. env is the
 * outer rule (order 0) and compose the inner one (order 1). The expected dates are computed from
 * today in the same formats, not fixed.
 */
package ru.x5.mrm.innerMarking

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.innerMarking.ui.InnerMarkingActivity
import ru.x5.mrm.innerMarking.ui.markBinding.InnerMarkingMarkBindingScreenData
import ru.x5.mrm.innerMarking.ui.markBinding.InnerMarkingMarkBindingViewModel
import ru.x5.mrm.innerMarking.ui.markBinding.model.InnerMarkingMarkBindingUIEvent
import ru.x5.mrm.innerMarking.ui.innerMarkingModule
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

/**
 * Inner marking: GK's receipts whose products the store marks itself, and a receipt's positions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class InnerMarkingTest {

    /**
     * Loads the inner marking and photo item data modules. daos adds a Koin module whose factory
     * hands out the photo item DAO, and each backend.on registers a canned answer for a method and
     * path.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(innerMarkingModule, photoItemDataModule).apply {
        daos = { module { factory { photoItemDao() } } }
        // One receipt. The first test waits for its ttn MA-001228 and then clicks its supplier
        // text to open it.
        backend.on(
            "GET mrm-gk/api/intmark/rcpts-list",
            """[{"orderNumber": "O-1", "documentNumber": "D-17", "ttn": "MA-001228", "supplier": "Dairy plant",
               "deliveryDate": "21.12.2030", "positionQuantity": 1}]"""
        )
        // Answers for D-17 only, the documentNumber of the receipt above. The one position has 6
        // of 10 marked and no dates, only a shelf life of 14.
        backend.on(
            "GET mrm-gk/api/intmark/position-list/D-17",
            """[{"article": "4601", "itemName": "Sour cream 300 g", "requiredQuantity": 10, "markedQuantity": 6,
               "uomName": "ST", "shelfLifeDateTime": null, "productionDate": null, "shelfLife": 14, "barcode": null}]"""
        )
    }

    /**
     * An empty Compose rule sets no content of its own, so it works on whatever Compose activity
     * the test launches itself.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Polls for up to 60 000 ms until some node's text contains the given text. Substring matching
     * lets a value such as the article match inside a longer label.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aReceiptOpensItsPositionsToMark() {
        // setup() moves the activity through create, start and resume, and use closes the
        // controller after the block.
        Robolectric.buildActivity(InnerMarkingActivity::class.java).setup().use {
            waitForText("MA-001228")
            compose.onNodeWithText("Dairy plant").performClick()
            waitForText("Sour cream 300 g")
            compose.onNodeWithText("4601", substring = true).assertExists()
        }
    }

    /**
     * A position that came with its production date and shelf life only: the expiration date is the production date
     * plus the shelf life, and a scanned Data Matrix mark is bound to the position with both dates.
     */
    @Test
    fun aScannedMarkIsBoundWithTheDatesDerivedFromTheShelfLife() {
        // Answered with an empty object, because only the recorded request is checked.
        env.backend.on("POST mrm-gk/api/intmark/send-reg-mark", "{}")
        // Midnight two days ago. With shelfLife 14, production on day D at 00:00 gives an expected
        // expiration of D+14 at 00:00:00.
        val produced = LocalDate.now().minusDays(2).atStartOfDay()
        // Built with no screen, so events are posted by hand: Init with the position first, then
        // the scan.
        val viewModel = InnerMarkingMarkBindingViewModel()
        viewModel.postEvent(
            InnerMarkingMarkBindingUIEvent.Init(
                InnerMarkingMarkBindingScreenData(
                    documentNumber = "D-17", plu = "4601", name = "Sour cream 300 g", photoThumbnail = null,
                    photoFullSize = null, unit = ProductUnit.ST, markedQuantity = 6f, requiredQuantity = 10f,
                    expirationDate = null, productionDate = produced, shelfLife = 14
                )
            )
        )
        // A Data Matrix value that is expected to reach the backend unchanged as intMarkId.
        viewModel.postEvent(InnerMarkingMarkBindingUIEvent.ScanResult(UiDetectedBarcode("0104601234567890215abc", UiBarcodeFormat.DATA_MATRIX)))
        // Waits until the backend has recorded the POST before any field is read.
        compose.waitUntil(60_000) { env.backend.calls.any { it.path == "mrm-gk/api/intmark/send-reg-mark" } }

        val sent = env.json.parseToJsonElement(env.backend.calls.first { it.path == "mrm-gk/api/intmark/send-reg-mark" }.body).jsonObject
        assertEquals("4601", sent["article"]?.jsonPrimitive?.content)
        assertEquals("0104601234567890215abc", sent["intMarkId"]?.jsonPrimitive?.content)
        assertEquals("D-17", sent["documentNumber"]?.jsonPrimitive?.content)
        // The production date is expected as a day only (dd.MM.yyyy), while the expiration below
        // also carries the time.
        assertEquals(produced.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), sent["productionDate"]?.jsonPrimitive?.content)
        assertEquals(
            produced.plusDays(14).format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")),
            sent["shelfLifeDateTime"]?.jsonPrimitive?.content
        )
    }
}
