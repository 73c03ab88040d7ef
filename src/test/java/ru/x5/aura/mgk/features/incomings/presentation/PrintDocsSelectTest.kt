/*
 * Checks the print documents sheet of receipt 501 against a fake GK that serves two printers,
 * price tag layouts, three report types and an accepting print PUT. openSheet starts Koin with an
 * in-memory database and fetches the printers through PrintSettingsRepository. It then waits until
 * all three documents and a system printer are in the sheet's state. The first test checks
 * ACCEPTANCE, asks for 3 copies, prints, and inspects the PUT body. The second test shows that
 * printing stays disabled without a document or with 11 copies, becomes enabled at 10, and sends
 * nothing.
 */
package ru.x5.aura.mgk.features.incomings.presentation

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.printdocs.DefaultPrintDocsSelectComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.printdocs.PrintDocsSelectComponent.Intent
import ru.x5.aura.mgk.inMemoryDatabase
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository
import ru.x5.dalnetra.aura.common.features.print.settings.printSettingsModule

/**
 * Printing an acceptance document's papers: the sheet reads the receipt's documents from GK and
 * prints the checked ones on the store's document printer, over the app's incomings module.
 */
@RunWith(RobolectricTestRunner::class)
class PrintDocsSelectTest {

    /**
     * One in-memory database per test instance. It is handed to startMgk and closed in tearDown
     * after Koin stops.
     */
    private val database = inMemoryDatabase()
    private val gk = MgkGk().apply {
        // Office is the only SYSTEM printer and the default one, and the tests expect it to become
        // the sheet's systemPrinter. Zebra-1 is a MOBILE thermo printer.
        on("GET", "api/printers") {
            ok("""[{"name":"Office","defaultPrinter":true,"type":"SYSTEM","thermo":false,"markdown":false},
                   {"name":"Zebra-1","defaultPrinter":false,"type":"MOBILE","thermo":true,"markdown":true}]""")
        }
        on("GET", "api/price-tags/layouts") {
            ok("""{"layouts":[{"name":"Small","layout":"SMALL"}],"savedOrDefaultLayout":{"name":"Small","layout":"SMALL"}}""")
        }
        // TORG2 and ACCEPTANCE carry the print affordance, but CLAIM carries none. The first test
        // expects CLAIM to be unprintable because of this.
        on("GET", "api/incomings/501/reports") {
            ok("""[{"type":"TORG2","name":"ТОРГ-2","affordances":["print"]},
                   {"type":"ACCEPTANCE","name":"Акт приёмки","affordances":["print"]},
                   {"type":"CLAIM","name":"Претензия"}]""")
        }
        // The response body is empty because the tests inspect only the request that reached this
        // handler.
        on("PUT", "api/incomings/501/reports/print") { ok("") }
    }

    @After
    fun tearDown() {
        stopKoin()
        // The database is closed after stopKoin, once nothing resolved from Koin can still use it.
        database.close()
    }

    private fun openSheet(): DefaultPrintDocsSelectComponent {
        startMgk(gk, listOf(incomingsModule, printSettingsModule), database = database)
        // The store's printers, as the print settings screen fetches them.
        runBlocking { getKoin().get<PrintSettingsRepository>().fetchPrinters() }
        val lifecycle = LifecycleRegistry()
        // initialDocs is null, so the sheet must read the documents from GK. The route callback
        // ignores every route.
        val sheet = DefaultPrintDocsSelectComponent(DefaultComponentContext(lifecycle), {}, initialDocs = null, receiptId = 501L)
        lifecycle.resume()
        // Both conditions are awaited because the documents and the printer arrive through
        // separate asynchronous loads.
        idleUntil { sheet.state.value.docsList.size == 3 && sheet.state.value.systemPrinter != null }
        return sheet
    }

    @Test
    fun `the checked documents of a receipt are printed on the store's document printer`() {
        val sheet = openSheet()
        assertEquals("Office", sheet.state.value.systemPrinter?.name)
        // Keyed by type, which relies on each type appearing once in the list; a duplicate would
        // keep only the last one.
        val docs = sheet.state.value.docsList.associateBy { it.type }
        assertFalse(docs.getValue(ReceiptPrintDoc.PrintDocType.CLAIM).canBePrinted)

        // Only ACCEPTANCE is checked before the copy count is set to 3.
        sheet.postIntent(Intent.UpdateItem(docs.getValue(ReceiptPrintDoc.PrintDocType.ACCEPTANCE)))
        sheet.postIntent(Intent.UpdateCopyCount(3))
        // Intents are handled asynchronously, so Print is posted only after the state shows
        // printing enabled.
        idleUntil { sheet.state.value.isPrintEnabled }
        sheet.postIntent(Intent.Print)
        idleUntil { sheet.state.value.isRequestCompleted }

        // single() also fails unless exactly one print request was sent.
        val print = Json.parseToJsonElement(gk.calls("PUT", "api/incomings/501/reports/print").single().body).jsonObject
        // Only the checked document's type is sent, even though TORG2 is printable too.
        assertEquals(listOf("ACCEPTANCE"), print.getValue("types").jsonArray.map { it.jsonPrimitive.content })
        // The printer name and copy count sent must come from the sheet's systemPrinter and the
        // count set above.
        val parameters = print.getValue("printParameters").jsonObject
        assertEquals("Office", parameters.getValue("printerName").jsonPrimitive.content)
        assertEquals(3, parameters.getValue("numberOfCopies").jsonPrimitive.int)
    }

    @Test
    fun `printing waits for a document and a copy count within the limit`() {
        val sheet = openSheet()
        // With no document checked, printing is disabled from the start.
        assertFalse(sheet.state.value.isPrintEnabled)

        sheet.postIntent(Intent.UpdateItem(sheet.state.value.docsList.first { it.type == ReceiptPrintDoc.PrintDocType.TORG2 }))
        // 11 copies show the copy count error and keep printing disabled, while 10 below clears
        // the error and enables printing. So 10 is the highest accepted count.
        sheet.postIntent(Intent.UpdateCopyCount(11))
        idleUntil { sheet.state.value.copyCountErrorVisible }
        assertFalse(sheet.state.value.isPrintEnabled)

        sheet.postIntent(Intent.UpdateCopyCount(10))
        idleUntil { !sheet.state.value.copyCountErrorVisible }
        assertTrue(sheet.state.value.isPrintEnabled)
        // No print request was sent, because Print was never posted in this test.
        assertTrue(gk.calls("PUT", "api/incomings/501/reports/print").isEmpty())
    }
}
