/*
 * Drives a screen where the user picks incoming-acceptance reports and a printer, then sends the
 * checked reports to print. Construction posts an Init intent, which loads printers and reports in
 * parallel, caches them in private fields and puts the chosen printer name and unchecked checkbox
 * items into state. Checkbox toggles and printer selection only change state and fields, while
 * SendToPrint maps the checked items back to report types by name and routes to the result screen
 * once printing returns.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkbox.CheckboxListItem
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.model.UiPrinterMapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.printReports.IncomingReport
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.printReports.Printer
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.printReports.GetIncomingReportsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.printReports.GetPrinterListUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.printReports.PrintIncomingReportsUseCase

class DefaultPrintReportsComponent(
    componentContext: ComponentContext,
    incomingIdInit: Long,
    onRoute: (PrintReportsComponent.Route) -> Unit,
) : DefaultScreenMviComponent<PrintReportsComponent.Intent, PrintReportsComponent.State, PrintReportsComponent.Effect, PrintReportsComponent.Route>(
    componentContext,
    PrintReportsComponent.State(),
    onRoute
),
    PrintReportsComponent {

    /**
     * Holds 0 until handleInit runs; handleSendToPrint reads it, so printing relies on Init having
     * come first.
     */
    private var incomingId: Long = 0L

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val getPrinterListUseCase: GetPrinterListUseCase by scope.inject()
    private val getIncomingReportsUseCase: GetIncomingReportsUseCase by scope.inject()
    private val printIncomingReportsUseCase: PrintIncomingReportsUseCase by scope.inject()

    private val logger = Logger.withTag(this::class.simpleName ?: "")

    /**
     * Domain lists cached from the last successful Init; the state keeps only names, so reports is
     * needed to turn checked names back into types.
     */
    private var printers: List<Printer> = emptyList()
    private var reports: List<IncomingReport> = emptyList()
    /**
     * Stays an empty string when the printer list is empty; SelectedPrinter and Init overwrite it,
     * and printing sends whatever it holds.
     */
    private var currentPrinterName: String = ""

    /**
     * Placed after the property declarations so every field above is initialized before the Init
     * intent is posted.
     */
    init {
        postIntent(PrintReportsComponent.Intent.Init(incomingIdInit))
    }

    override fun handleIntent(intent: PrintReportsComponent.Intent) {
        when (intent) {
            PrintReportsComponent.Intent.Back -> handleBackEvent()
            is PrintReportsComponent.Intent.CheckedReport -> {
                updateReportsAndPrintAvailability(intent.index)
            }

            PrintReportsComponent.Intent.ChoicePrinter -> handleChoicePrinter()
            is PrintReportsComponent.Intent.SelectedPrinter -> {
                // Keeps the field and the displayed state in step, because printing reads the
                // field, not the state.
                currentPrinterName = intent.printer.name
                updatePrinterName(currentPrinterName)
            }

            PrintReportsComponent.Intent.SendToPrint -> handleSendToPrint()
            is PrintReportsComponent.Intent.Init -> handleInit(intent.incomingId)
        }
    }

    private fun handleInit(incomingId: Long) {
        this.incomingId = incomingId
        // The retry calls handleInit again with the same id, restarting both loads.
        launchWithErrorLoading(ShowErrorConfig.SnackbarRetry { handleInit(incomingId) }) {
            withLoading {
                // Both requests start before either is awaited; printers is awaited first so the
                // printer name reaches state before the reports finish.
                val printersDeferred = async { getPrinterListUseCase() }
                val reportsDeferred = async { getIncomingReportsUseCase(incomingId) }
                printers = printersDeferred.await()
                // The default printer wins; otherwise the first one; for an empty list the name
                // becomes an empty string.
                currentPrinterName = printers.find { it.isDefault }?.name
                    ?: printers.firstOrNull()?.name ?: ""
                updatePrinterName(currentPrinterName)
                reports = reportsDeferred.await()
                createIncomingReports(reports.map { it.name })
            }
        }
    }

    private fun handleBackEvent() {
        route(PrintReportsComponent.Route.Back)
    }

    private fun handleChoicePrinter() {
        route(
            PrintReportsComponent.Route.ChoicePrinter(PrinterType.SYSTEM, printers.map { UiPrinterMapper(it) })
        )
    }

    private fun handleSendToPrint() {
        launchWithErrorLoading(ShowErrorConfig.SnackbarRetry { handleSendToPrint() }) {
            // Built before loading is shown; a checked name with no matching report is dropped,
            // and duplicate names all resolve to the first match's type.
            val typesReport = state.value.incomingReports
                .filter(CheckboxListItem::isChecked)
                .mapNotNull { checkedReport ->
                    reports.find { it.name == checkedReport.name }?.type
                }
            withLoading {
                printIncomingReportsUseCase(
                    incomingId = incomingId,
                    types = typesReport,
                    printerName = currentPrinterName,
                    numberOfCopies = 2
                )
                // Reached only if the print use case returns without throwing; a failure goes to
                // the snackbar retry instead.
                route(PrintReportsComponent.Route.Result(currentPrinterName))
            }
        }
    }

    fun updatePrinterName(printerName: String) {
        updateState { it.copy(currentPrinterName = printerName) }
    }

    fun createIncomingReports(reports: List<String>) {
        // Each list position becomes the item id, and every item starts unchecked, so a fresh load
        // clears earlier choices.
        val reportsUi = reports.mapIndexed { index, report ->
            CheckboxListItem(index, report, false)
        }
        updateState { it.copy(incomingReports = reportsUi) }
    }

    /**
     * Toggles only the item at index and recomputes print availability from all items, e.g. items
     * [false, false] with index 1 become [false, true] and isAvailablePrint becomes true; an
     * out-of-range index changes no item.
     */
    fun updateReportsAndPrintAvailability(index: Int) {
        updateState { state ->
            val isUpdatedReports = state.incomingReports.mapIndexed { i, report ->
                if (index == i) report.copy(isChecked = report.isChecked.not()) else report
            }
            state.copy(
                isAvailablePrint = isUpdatedReports.any(CheckboxListItem::isChecked),
                incomingReports = isUpdatedReports
            )
        }
    }

    /**
     * Keeps the base handling and adds a debug log with the throwable.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d("Coroutine exception", throwable)
    }

    // Launches the block with error handling while the loading indicator is shown
    internal inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        noinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ): Job = launchWithError(scope = this, showConfig = showConfig, onError = onError) {
        // The block runs between showLoading and hideLoading, so any call through this helper
        // marks the screen as loading.
        withLoading { block() }
    }

    /**
     * Being inline lets the block call suspend functions from a coroutine; the finally resets
     * isLoading even when the block throws or is cancelled.
     */
    internal inline fun withLoading(block: () -> Unit) {
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    internal fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
