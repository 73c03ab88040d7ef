/*
 * Scripts GK's check-discount answer, launches InnerMarkingCheckActivity with a scanned data
 * matrix, and waits in Compose for the product name. It then checks the notification's header and
 * text, the discounted price label, and the two formatted times. Finally it asserts that exactly
 * one check request was made, carrying the scanned value as its identifier query.
 */
package ru.x5.mrm.checks.innerMarkingCheck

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
import ru.x5.mrm.checks.innerMarkingCheck.ui.InnerMarkingCheckActivity
import ru.x5.mrm.checks.innerMarkingCheck.ui.innerMarkingCheckModule
import ru.x5.mrm.testing.MrmScreenRule

/**
 * The inner marking check: a scanned data matrix checked in GK, the product shown with GK's notice, its discounted
 * price and its dates.
 */
@RunWith(RobolectricTestRunner::class)
class InnerMarkingCheckTest {

    /**
     * Order 0 makes this the outer rule, so its setup runs before the compose rule's.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(innerMarkingCheckModule)

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun theScannedMarkIsCheckedInGkAndItsProductShown() {
        // In the lambda form the answer is a pair of HTTP status and body.
        env.backend.on("GET mrm-gk/api/check-mark/check-discount/item") {
            200 to """{"article": "3456789", "ean": "4600000000017", "itemName": "Milk 3.2% 1 l",
                "shelfLifeDateTime": "20.12.2026 00:00:00", "manufactureDateTime": "10.12.2026 08:30:00",
                "promo": "discount", "discountAmount": 30.0, "priceAmount": 59.9, "text": "Stick the discount tag",
                "notification": {"type": "WARNING", "header": "Marked down", "text": "Best before soon"}}"""
        }
        val intent = Intent(env.context, InnerMarkingCheckActivity::class.java).putExtra("SCANNED_DM_VALUE", "0104600000000017215abc")
        ActivityScenario.launch<InnerMarkingCheckActivity>(intent).use {
            compose.waitUntil(60_000) { compose.onAllNodes(hasText("Milk 3.2% 1 l")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Marked down").assertExists()
            compose.onNodeWithText("Best before soon").assertExists()
            compose.onNodeWithText("Price with discount").assertExists()
            // The manufacture and shelf-life times are shown as day.month.year, two spaces, then
            // hours:minutes, with the seconds dropped.
            compose.onNodeWithText("10.12.2026  08:30").assertExists()
            compose.onNodeWithText("20.12.2026  00:00").assertExists()
        }
        // single requires exactly one check call, and the query passes the scanned value unchanged
        // as identifier.
        assertEquals("identifier=0104600000000017215abc", env.backend.calls.single { it.path.endsWith("check-discount/item") }.query)
    }
}
