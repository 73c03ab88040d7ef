package ru.x5.mrm.checks.markingCheck

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.checks.markingCheck.ui.MarkingCheckActivity
import ru.x5.mrm.checks.markingCheck.ui.markingCheckModule
import ru.x5.mrm.resources.R
import ru.x5.mrm.testing.MrmScreenRule

/**
 * The marking check: a scanned data matrix that GK knows as no product's barcode is asked its kind, checked on the
 * mark platform as a mark, and the marked product shown with its state and documents.
 */
@RunWith(RobolectricTestRunner::class)
class MarkingCheckTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(markingCheckModule)

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun theScannedMarkIsCheckedOnTheMarkPlatformAndItsProductShown() {
        // the stand-in's start data: GK's barcodes (`barcodes`) and the mark platform's checks (`mark-checks`)
        val intent = Intent(env.context, MarkingCheckActivity::class.java).putExtra("SCANNED_DM_VALUE", "0104600000000011")
        ActivityScenario.launch<MarkingCheckActivity>(intent).use {
            compose.waitUntil(60_000) { compose.onAllNodes(hasText("Продажа разрешена")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("ООО Молочный завод").assertExists()
            compose.onNodeWithText("12345").assertExists()
            compose.onNodeWithText("Молоко питьевое 3,2% 930 мл").assertExists()
        }
        assertEquals(
            listOf("mrm-gk/api/price-tags/checks", "mrm-gk/api/barcode-placement", "mrm-gk/api/mark-platform/check-datamatrix"),
            env.backend.calls.map { it.path }
        )
    }

    @Test
    fun aCodeOfAKindGkDoesNotListIsReportedAsNoProduct() {
        // GK names a kind of code this app does not know
        env.backend.on("GET mrm-gk/api/barcode-placement", """{"type":"FOOTWEAR_CIS"}""")
        val intent = Intent(env.context, MarkingCheckActivity::class.java).putExtra("SCANNED_DM_VALUE", "0104600000000011")
        ActivityScenario.launch<MarkingCheckActivity>(intent).use {
            val appeal = env.context.getString(R.string.appeal_to_administrator)
            compose.waitUntil(60_000) { compose.onAllNodes(hasText(appeal)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(env.context.getString(R.string.product_not_found)).assertExists()
        }
        assertEquals(listOf("mrm-gk/api/price-tags/checks", "mrm-gk/api/barcode-placement"), env.backend.calls.map { it.path })
    }
}
