/*
 * Drives the price tag print screen end to end under Robolectric, with canned backend replies.
 * Each test launches PrintPriceTagActivity with a one-row queue for PLU 1001. It then waits for
 * Compose text and checks either the requests the screen sent or the error it shows. The env rule
 * wires the Koin modules, the DAOs and the replies before the Compose rule starts. Printer
 * settings are written to the database before launch when a test needs a chosen printer. The first
 * test also checks the activity's result, RESULT_OK with the printed PLUs.
 */
package ru.x5.mrm.printPriceTag

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.entities.SettingsEntity
import ru.x5.mrm.print.pricetag.domain.printPriceTagDomainModule
import ru.x5.mrm.printPriceTag.ui.PRODUCT_PRICE_TAG_LIST
import ru.x5.mrm.printPriceTag.ui.PrintPriceTagActivity
import ru.x5.mrm.testing.MrmScreenRule

/** The print price tag job: the queue it is given, priced and laid out from GK, printed on the chosen printer. */
@RunWith(RobolectricTestRunner::class)
class PrintPriceTagTest {

    /**
     * order = 0 makes env the outer rule, so its modules, DAOs and replies exist before the
     * Compose rule starts and are torn down after it.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(printPriceTagModule, printPriceTagDomainModule).apply {
        // The lambda's receiver supplies the DAO getters. As Koin factories, each injection calls
        // the getter again rather than sharing one instance.
        daos = {
            module {
                factory { settingsDao() }
                factory { printerDao() }
                factory { layoutDao() }
            }
        }
        // Replies are keyed by method and path without the query string, as the safeprint key
        // shows while its query is checked separately. Colour printing is off for the store.
        backend.on("GET mrm-gk/api/store/properties", """{"colorPriceTagPrintEnabled": false}""")
        backend.on("GET mrm-gk/api/printers", PRINTERS)
        // Both layout replies offer only LAYOUT, of kind A4, which is why the print body is later
        // expected to carry A4.
        backend.on("GET mrm-gk/api/price-tags/layouts", """{"layouts": [$LAYOUT], "savedOrDefaultLayout": $LAYOUT}""")
        backend.on("GET mrm-gk/api/price-tags/items-layouts", """[{"itemId": "1001", "layouts": [$LAYOUT], "savedOrDefaultLayout": $LAYOUT}]""")
        backend.on("POST mrm-gk/api/price-tags/safeprint", """{"zeroPriceItems": []}""")
        backend.on("POST api/items_printed/", "{}")
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Polls the semantics tree until some node's text contains the given text, failing with a
     * timeout after 60 s. substring = true lets captions with extra words match.
     */
    private fun waitForText(text: String) = compose.waitUntil(60_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theQueueIsPrintedOnTheChosenPrinterAndTheScreenClosesWithThePrintedPlus() {
        // The printer settings the app keeps (the hall printer active, the label printer not), as the settings screen stores them.
        runBlocking(Dispatchers.IO) {
            // Stored under PRINTER_SETTINGS with SETTINGS as its parameters, so the screen finds
            // the hall printer active when it starts.
            env.database.settingsDao().insertOrUpdateSettingsSuspend(
                listOf(SettingsEntity(SettingsType.PRINTER_SETTINGS.id, true, SETTINGS))
            )
        }
        // The row's PLU 1001 matches the itemId in the items-layouts reply, and its name is what
        // the first wait looks for.
        val intent = Intent(env.context, PrintPriceTagActivity::class.java)
            .putParcelableArrayListExtra(PRODUCT_PRICE_TAG_LIST, arrayListOf(ProductPriceTag("1001", "Milk 2.5%", null)))
        // launchActivityForResult keeps the result for the checks at the end; use closes the
        // scenario even when an assertion fails.
        ActivityScenario.launchActivityForResult<PrintPriceTagActivity>(intent).use { scenario ->
            waitForText("Milk 2.5%")
            // Waiting for the printer name before clicking keeps the print from being started
            // before a printer is shown.
            waitForText("Hall printer")
            // ignoreCase matches the caption however its letters are styled.
            compose.onNodeWithText("TO PRINT", substring = true, ignoreCase = true).performClick()

            // Only the items_printed call is awaited. The safeprint checks below rely on that
            // request having been made by then, and single fails if it was sent zero or several
            // times.
            compose.waitUntil(60_000) { env.backend.calls.any { it.path == "api/items_printed/" } }
            val print = env.backend.calls.single { it.path == "mrm-gk/api/price-tags/safeprint" }
            // The sort order travels in the query string, not in the body.
            assertEquals("sort=direct", print.query)
            // The body is the failure message, so a failure shows the JSON sent. The patterns have
            // no space after the colon, matching compact JSON rather than the spaced replies
            // above.
            assertTrue(print.body, print.body.contains(""""itemId":"1001""""))
            assertTrue(print.body, print.body.contains(""""name":"Hall printer""""))
            assertTrue(print.body, print.body.contains(""""layout":"A4""""))
            assertTrue(env.backend.calls.single { it.path == "api/items_printed/" }.body.contains("1001"))

            // onActivity reads isFinishing on the main thread; the local var carries the value out
            // of the callback for each poll.
            compose.waitUntil(60_000) {
                var finishing = false
                scenario.onActivity { finishing = it.isFinishing }
                finishing
            }
            // getResult waits for the finished activity. plu_list holds the printed PLUs, here
            // only 1001.
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            assertEquals(listOf("1001"), scenario.result.resultData.getStringArrayListExtra("plu_list"))
        }
    }

    /**
     * A queue row that asks for no layout is printed on its product's default layout, not on a layout of a kind the app
     * does not know (listed first for the product).
     */
    @Test
    fun aRowAskingForNoLayoutIsPrintedOnTheDefaultLayoutNotOnAnUnknownOne() {
        // This reply puts a layout of kind Shelf_xl ahead of A4 in the product's list, while
        // savedOrDefaultLayout stays A4. The test relies on this later registration being the one
        // served instead of the rule's.
        env.backend.on(
            "GET mrm-gk/api/price-tags/items-layouts",
            """[{"itemId": "1001", "layouts": [{"name": "Shelf XL", "layout": "Shelf_xl"}, $LAYOUT], "savedOrDefaultLayout": $LAYOUT}]"""
        )
        runBlocking(Dispatchers.IO) {
            env.database.settingsDao().insertOrUpdateSettingsSuspend(
                listOf(SettingsEntity(SettingsType.PRINTER_SETTINGS.id, true, SETTINGS))
            )
        }
        val intent = Intent(env.context, PrintPriceTagActivity::class.java)
            .putParcelableArrayListExtra(PRODUCT_PRICE_TAG_LIST, arrayListOf(ProductPriceTag("1001", "Milk 2.5%", null)))
        ActivityScenario.launchActivityForResult<PrintPriceTagActivity>(intent).use {
            waitForText("Milk 2.5%")
            waitForText("Hall printer")
            compose.onNodeWithText("TO PRINT", substring = true, ignoreCase = true).performClick()

            // Only the safeprint call is awaited, since only its layout is checked.
            compose.waitUntil(60_000) { env.backend.calls.any { it.path == "mrm-gk/api/price-tags/safeprint" } }
            val print = env.backend.calls.single { it.path == "mrm-gk/api/price-tags/safeprint" }
            assertTrue(print.body, print.body.contains(""""layout":"A4""""))
        }
    }

    /**
     * GK refusing the queue's layouts (422) where the store does not remove zero price tags: its error is shown as
     * GK's, with no offer to print the other price tags.
     */
    @Test
    fun aRefusedPricingShowsGksErrorWithoutOfferingTheOtherPriceTags() {
        // A lambda reply returns status and body, so the layouts request fails with 422 and a
        // message. No printer settings are stored in this test.
        env.backend.on("GET mrm-gk/api/price-tags/items-layouts") { 422 to """{"message": "No price for item 1001"}""" }
        val intent = Intent(env.context, PrintPriceTagActivity::class.java)
            .putParcelableArrayListExtra(PRODUCT_PRICE_TAG_LIST, arrayListOf(ProductPriceTag("1001", "Milk 2.5%", null)))
        ActivityScenario.launchActivityForResult<PrintPriceTagActivity>(intent).use {
            // The message from the 422 body must reach the screen as sent.
            waitForText("No price for item 1001")
            // Zero matching nodes means the offer to print the other price tags is not shown at
            // all.
            assertEquals(0, compose.onAllNodes(hasText("Print another price tags", substring = true)).fetchSemanticsNodes().size)
        }
    }

    private companion object {
        /**
         * Two printers as the settings screen stores them. Only the hall printer is active and
         * default; the label printer is the thermo one.
         */
        const val SETTINGS = """{"infoBannerVisible": false, "printers": [{"type": "SYSTEM", "name": "Hall printer",
            "isActive": true, "defaultPrinter": true, "isThermo": false, "isAggregated": false},
            {"type": "SYSTEM", "name": "Label printer", "isActive": false, "defaultPrinter": false, "isThermo": true,
            "isAggregated": false}]}"""
        /**
         * The one layout, Standard of kind A4, interpolated into every layout list and default in
         * the replies.
         */
        const val LAYOUT = """{"name": "Standard", "layout": "A4"}"""
        /**
         * GK's list holds only the hall printer, allowed only LAYOUT; trimIndent strips the source
         * indentation.
         */
        val PRINTERS = """
            [{"name": "Hall printer", "defaultPrinter": true, "type": "SYSTEM", "thermo": false, "markdown": false,
              "aggregatedPrinterFlag": null, "allowedLayouts": [$LAYOUT]}]
        """.trimIndent()
    }
}
