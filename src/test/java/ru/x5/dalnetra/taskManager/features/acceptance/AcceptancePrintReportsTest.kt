/*
 * Tests the print reports screen with only the acceptance data module and a hand-built Koin scope
 * for the screen's three use cases. screen() builds the TestBackend, then creates
 * DefaultPrintReportsComponent for incoming 8101 on a resumed lifecycle and collects its routes.
 * The test waits for printers and reports to load, toggles report checkboxes through intents and
 * prints. It then reads the recorded printers query and parses the print request body as JSON.
 */
package ru.x5.dalnetra.taskManager.features.acceptance

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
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
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.features.acceptance.data.unaMigrationAcceptanceDataModule
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports.DefaultPrintReportsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports.PrintReportsComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.printReports.GetIncomingReportsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.printReports.GetPrinterListUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.printReports.PrintIncomingReportsUseCase
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The acceptance's print reports screen over the backend stand-in (GK's reports of an incoming and its printers). */
@RunWith(RobolectricTestRunner::class)
class AcceptancePrintReportsTest {

    /**
     * Assigned in screen(), which the test calls first; tearDown reads it.
     */
    private lateinit var backend: TestBackend

    @After
    fun tearDown() {
        // Only the backend is closed; this test binds no database.
        backend.close()
    }

    private fun screen(routes: MutableList<PrintReportsComponent.Route>): DefaultPrintReportsComponent {
        // Installed before the backend is built.
        ManifestProviders.install()
        backend = TestBackend(
            unaMigrationAcceptanceDataModule,
            module {
                // Uses the shared NoTelemetry from the common features package instead of a local
                // one.
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                // as the feature's presentation module is to declare them
                scope<DefaultPrintReportsComponent> {
                    scoped { GetPrinterListUseCase(get()) }
                    scoped { GetIncomingReportsUseCase(get()) }
                    scoped { PrintIncomingReportsUseCase(get()) }
                }
            },
        )
        // resumed first, as the root's stack hands a new screen its context
        val lifecycle = LifecycleRegistry().apply { resume() }
        // Opened for incoming 8101; every route the screen emits is appended to the caller's list.
        return DefaultPrintReportsComponent(DefaultComponentContext(lifecycle), 8101L) { routes += it }
    }

    @Test
    fun `an incoming's checked reports are printed twice on the store's default printer`() {
        val routes = mutableListOf<PrintReportsComponent.Route>()
        val screen = screen(routes)
        // Both conditions are needed: loading must be over and the reports must be present before
        // the loaded state is read.
        idleUntil { !screen.state.value.isLoading && screen.state.value.incomingReports.isNotEmpty() }

        // the system printers that are not thermal, the default one chosen; the incoming's reports, none checked
        val loaded = screen.state.value
        // The default printer is the one preselected.
        assertEquals("Canon-Hall", loaded.currentPrinterName)
        assertEquals(listOf("ТОРГ-12", "Упаковочный лист", "Акт расхождений"), loaded.incomingReports.map { it.name })
        // With no report checked, printing is unavailable.
        assertFalse(loaded.isAvailablePrint)
        // single fails if the printers endpoint was called more than once or not at all.
        val asked = backend.standIn.requests.single { it.path.endsWith("api/printers") }
        // The query asks only for system printers that are not thermal.
        assertTrue(asked.query.contains("type=SYSTEM") && asked.query.contains("thermo=false"))

        // checking and unchecking a report: nothing to print
        screen.postIntent(PrintReportsComponent.Intent.CheckedReport(1))
        // A second CheckedReport for the same index unchecks the report, so the two toggles cancel
        // out.
        screen.postIntent(PrintReportsComponent.Intent.CheckedReport(1))
        // Waits for the uncheck to apply before isAvailablePrint is read.
        idleUntil { !screen.state.value.incomingReports[1].isChecked }
        assertFalse(screen.state.value.isAvailablePrint)

        screen.postIntent(PrintReportsComponent.Intent.CheckedReport(0))
        screen.postIntent(PrintReportsComponent.Intent.CheckedReport(2))
        // Waits on report 2 as well, because isAvailablePrint is already true after report 0
        // alone.
        idleUntil { screen.state.value.isAvailablePrint && screen.state.value.incomingReports[2].isChecked }
        screen.postIntent(PrintReportsComponent.Intent.SendToPrint)
        // The print has finished once the screen emits its first route.
        idleUntil { routes.isNotEmpty() }

        // The Result route carries the name of the printer that was used.
        assertEquals(listOf(PrintReportsComponent.Route.Result("Canon-Hall")), routes)
        val printed = Json.parseToJsonElement(backend.sentTo("/gk/api/incomings/8101/reports/print").single()).jsonObject
        // Only the checked reports 0 and 2 are sent, as type codes in list order; report 1 is
        // absent.
        assertEquals(listOf("TORG_12", "DISCREPANCY_ACT"), printed.getValue("types").jsonArray.map { it.jsonPrimitive.content })
        val parameters = printed.getValue("printParameters").jsonObject
        assertEquals("Canon-Hall", parameters.getValue("printerName").jsonPrimitive.content)
        // Two copies, as the test name says the reports are printed twice.
        assertEquals(2, parameters.getValue("numberOfCopies").jsonPrimitive.int)
    }
}
