/*
 * Checks the price tag settings screen. With no stored settings, it shows printers from the canned
 * GK list, and picking a stationary printer writes it into the stored PRINTER_SETTINGS row. The
 * env rule registers replies for the printer list and layouts only. kept() reads the stored
 * parameters back for the assertions.
 */
package ru.x5.mrm.printPriceTag.printPriceTagSettings

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.printPriceTag.printPriceTagModule
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.PrintPriceTagSettingsActivity
import ru.x5.mrm.testing.MrmScreenRule

/** The print price tag settings job: printers loaded from GK, the stationary printer chosen and kept. */
@RunWith(RobolectricTestRunner::class)
class PrintPriceTagSettingsTest {

    /**
     * Outer rule, so the Koin modules, DAOs and replies are in place before the Compose rule
     * starts.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(printPriceTagModule).apply {
        daos = {
            module {
                factory { settingsDao() }
                factory { printerDao() }
                factory { layoutDao() }
            }
        }
        backend.on("GET mrm-gk/api/printers", PRINTERS)
        backend.on("GET mrm-gk/api/price-tags/layouts", """{"layouts": [$LAYOUT], "savedOrDefaultLayout": $LAYOUT}""")
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) = compose.waitUntil(60_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theStationaryPrinterChosenFromGksListIsKept() {
        ActivityScenario.launch(PrintPriceTagSettingsActivity::class.java).use {
            // With no settings kept yet, GK's default system printer and its thermo printer are taken.
            waitForText("Hall printer")
            waitForText("Label printer")

            // The back office printer, neither GK's default nor thermo, is only awaited after this
            // click opens the choice.
            compose.onNodeWithText("Stationary printer", substring = true).performClick()
            waitForText("Back office printer")
            // Exact text match; onNodeWithText fails if more or fewer than one node carries it.
            compose.onNodeWithText("Back office printer").performClick()

            // The wait is on the stored row, so the check below reads saved JSON instead of racing
            // the save.
            compose.waitUntil(60_000) { kept().contains("Back office printer") }
            // The compact name pair shows the printer was stored as a named entry, not merely
            // mentioned somewhere.
            assertTrue(kept(), kept().contains(""""name":"Back office printer""""))
            // After saving, the screen still shows the chosen printer.
            waitForText("Back office printer")
        }
    }

    /**
     * Returns the stored parameters JSON, or an empty string when there is no row or no params, so
     * contains stays false until the save lands.
     */
    private fun kept(): String = runBlocking(Dispatchers.IO) {
        env.database.settingsDao().getSettingById(SettingsType.PRINTER_SETTINGS.id)?.params.orEmpty()
    }

    private companion object {
        const val LAYOUT = """{"name": "Standard", "layout": "A4"}"""
        val PRINTERS = """
            [{"name": "Hall printer", "defaultPrinter": true, "type": "SYSTEM", "thermo": false, "markdown": false,
              "aggregatedPrinterFlag": null, "allowedLayouts": [$LAYOUT]},
             {"name": "Back office printer", "defaultPrinter": false, "type": "SYSTEM", "thermo": false, "markdown": false,
              "aggregatedPrinterFlag": null, "allowedLayouts": [$LAYOUT]},
             {"name": "Label printer", "defaultPrinter": false, "type": "SYSTEM", "thermo": true, "markdown": false,
              "aggregatedPrinterFlag": null, "allowedLayouts": [$LAYOUT]}]
        """.trimIndent()
    }
}
