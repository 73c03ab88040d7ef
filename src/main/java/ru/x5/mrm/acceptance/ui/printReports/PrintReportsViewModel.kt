/*
 * Backs the screen where incoming reports for one incoming id are printed: it loads printers and
 * reports, lets the user pick a printer and check reports, then sends the checked ones to print.
 * handleUIEvent dispatches each UI event; Init has to run first because it fills incomingId,
 * printers and reports, which later events read. When a GK auth error occurs, the failed operation
 * is stored in afterAuthGkSuccess and the auth route is posted, and GkAuthSuccess replays it.
 * Other errors are rethrown with a retry action attached.
 */
package ru.x5.mrm.acceptance.ui.printReports

import kotlinx.coroutines.async
import ru.x5.mrm.acceptance.domain.printReports.GetIncomingReportsUseCase
import ru.x5.mrm.acceptance.domain.printReports.GetPrinterListUseCase
import ru.x5.mrm.acceptance.domain.printReports.PrintIncomingReportsUseCase
import ru.x5.mrm.acceptance.domain.printReports.model.IncomingReport
import ru.x5.mrm.acceptance.domain.printReports.model.Printer
import ru.x5.mrm.acceptance.ui.printReports.model.PrintReportsRouteEvent
import ru.x5.mrm.acceptance.ui.printReports.model.PrintReportsUIEvent
import ru.x5.mrm.acceptance.ui.printReports.model.PrintReportsUIState
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.gk.model.printer.PrinterType

class PrintReportsViewModel :
    BaseScreenViewModel<PrintReportsUIEvent, PrintReportsUIState, PrintReportsRouteEvent, PrintReportsStateManager>(
        "PRINT_REPORTS"
    ) {

    /**
     * Retry for the last operation that hit a GK auth error; while it is null, GkAuthSuccess does
     * nothing.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    override fun initStateManager() = scope.get<PrintReportsStateManager>()

    private val getPrinterListUseCase by lazy { scope.get<GetPrinterListUseCase>() }
    private val getIncomingReportsUseCase by lazy { scope.get<GetIncomingReportsUseCase>() }
    private val printIncomingReportsUseCase by lazy { scope.get<PrintIncomingReportsUseCase>() }
    /**
     * These fields are filled by handleInit; before that, ChoicePrinter passes an empty printer
     * list.
     */
    private var incomingId: Long = 0L
    private var printers: List<Printer> = emptyList()
    private var reports: List<IncomingReport> = listOf()
    private var currentPrinterName: String = ""

    override fun handleUIEvent(event: PrintReportsUIEvent) {
        when (event) {
            is PrintReportsUIEvent.Back -> {
                postRouteEvent(PrintReportsRouteEvent.Back)
            }

            is PrintReportsUIEvent.Init -> {
                handleInit(event.incomingId)
            }

            is PrintReportsUIEvent.GkAuthSuccess -> afterAuthGkSuccess?.invoke()

            is PrintReportsUIEvent.ChoicePrinter -> {
                postRouteEvent(
                    PrintReportsRouteEvent.ChoicePrinter(printerType = PrinterType.SYSTEM, printerList = printers)
                )
            }

            is PrintReportsUIEvent.SelectedPrinter -> {
                currentPrinterName = event.printer.name
                postUiState(stateManager.updatePrinterName(currentPrinterName))
            }

            is PrintReportsUIEvent.CheckedReport -> {
                // The index is a position in the list built from reports in handleInit, so the two
                // orders match.
                postUiState(stateManager.updateReportsAndPrintAvailability(event.index))
            }

            is PrintReportsUIEvent.SendToPrint -> handleSendToPrint()
        }
    }

    private fun handleInit(incomingId: Long) {
        this.incomingId = incomingId
        // The first lambda handles other errors by rethrowing with an action that re-runs init for
        // the same id; the second handles GK auth.
        launchWithGKError(
            { throw it.addAction { handleInit(incomingId) } },
            {
                afterAuthGkSuccess = { handleInit(incomingId) }
                postRouteEvent(PrintReportsRouteEvent.GkAuth)
            }) {
            try {
                postLoadingState(true)
                // Printers and reports are requested in parallel
                val printersListDef = async { getPrinterListUseCase.invoke() }
                val reportsDef = async { getIncomingReportsUseCase.invoke(incomingId) }
                this@PrintReportsViewModel.printers = printersListDef.await()
                // A default printer wins, otherwise the first printer, otherwise an empty name:
                // [A, B(default)] gives B, [A, B] gives A, [] gives "".
                currentPrinterName = this@PrintReportsViewModel.printers
                    .firstOrNull { it.isDefault }?.name
                    ?: this@PrintReportsViewModel.printers.firstOrNull()?.name
                            ?: ""
                // The printer name is posted before the reports are awaited, so it appears while
                // the reports are still loading.
                postUiState(stateManager.updatePrinterName(currentPrinterName))
                this@PrintReportsViewModel.reports = reportsDef.await()
                // Only names go to the state manager; report types are found again by name when
                // printing.
                postUiState(
                    stateManager.createIncomingReports(
                        List(this@PrintReportsViewModel.reports.size) { idx ->
                            this@PrintReportsViewModel.reports[idx].name
                        })
                )
            } finally {
                // Loading is cleared in finally, so it also ends when a request throws.
                postLoadingState(false)
            }
        }
    }

    private fun handleSendToPrint() {
        launchWithGKError(
            { throw it.addAction { handleSendToPrint() } },
            {
                afterAuthGkSuccess = { handleSendToPrint() }
                postRouteEvent(PrintReportsRouteEvent.GkAuth)
            }) {
            // Checked rows are read from the current UI state at the moment of sending.
            val listUiReportsOfChecks = uiState.value.incomingReports.filter { it.isChecked }
            // Checked rows are mapped back to report types by name; with duplicate names, find
            // returns the first match's type, and names with no match are dropped.
            val typesReport = listUiReportsOfChecks.mapNotNull { uiReport -> reports.find { report -> report.name == uiReport.name }?.type }
            try {
                postLoadingState(true)
                // Each print request asks for two copies on the current printer name.
                printIncomingReportsUseCase.invoke(
                    incomingId = this@PrintReportsViewModel.incomingId,
                    types = typesReport,
                    printerName = currentPrinterName,
                    numberOfCopies = 2
                )
                // The result route is posted only when the print call returns without throwing.
                postRouteEvent(PrintReportsRouteEvent.Result(currentPrinterName))
            } finally {
                postLoadingState(false)
            }
        }
    }
}
