/*
 * Runs the initial-entry screen for seal issue actions. On first start it subscribes to ISSUE
 * actions under the current filter and starts a fetch. An issue flow goes from an
 * accompanying-sheet scan, to a lookup of existing actions for that sheet, to a dialog, and then
 * to a seal scan whose sorted values are routed to the create-operation screen. Hardware scanner
 * barcodes are turned into ScanFinished intents, so they take the same path as screen scans. The
 * mutable scanState carries the target, action type and sheet number between these steps, and
 * filter is read by both the subscription and the fetch.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry

import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__details
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__in_progress
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__invalid_barcode_accompanying_sheet
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__invalid_barcode_seal
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__issue_error_message
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__ok
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_accompanying_sheet_scanned_title
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_scan_accompanying_sheet_hint
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_scan_seals_hint
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_control_type_issue
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_operation_is_pending

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.Filter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionsWithDate
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.FetchSealActionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.FindSealActionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.SubscribeOnSealActionsWithPendingUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.model.ScanState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.model.ScanTarget
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create.model.CreateActionScreenParams
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry.InitialEntryComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry.InitialEntryComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry.InitialEntryComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry.InitialEntryComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry.model.UiSealActionIssue

/**
 * Screen component whose State is built from seal actions grouped by date. Navigation leaves only
 * through onRoute, using the Route values passed to route.
 */
@Deprecated("")
internal class DefaultInitialEntryComponent(
    componentContext: ComponentContext,
    onRoute: (InitialEntryComponent.Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(componentContext, State(), onRoute),
InitialEntryComponent {

    /**
     * Resolved with the plain Koin inject, while the use cases below come from the component's own
     * scope.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Passes this component's class so the lifecycle trace is recorded under this screen's
        // type.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    internal val fetchSealActionsUseCase: FetchSealActionsUseCase by scope.inject()
    private val subscribeOnSealActionsWithPendingUseCase: SubscribeOnSealActionsWithPendingUseCase by scope.inject()
    internal val findSealActionsUseCase: FindSealActionsUseCase by scope.inject()
    /**
     * Child context key "scanHardware" must stay unique among this component's children.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))
    /**
     * Holds the scan flow between steps; onScanResult ignores scans while its sealActionType is
     * null.
     */
    internal var scanState = ScanState()
    internal var filter = Filter()
    private var foundSealActionId: String? = null

    init {
        // The collection is restarted each time the lifecycle becomes active again and cancelled
        // when it leaves that state, so barcodes are only handled while the screen is active.
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
            }
        }
        // isOneTime keeps a return to this screen from subscribing and fetching a second time.
        doOnStart(isOneTime = true) {
            onInit()
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.BackClick -> route(Route.Back)
            // Sends the current filter values so the filter screen opens already filled in.
            Intent.FilterClick -> route(Route.OpenFilter(filter.date, filter.accompanyingSheetNumber, filter.sealNumber))
            is Intent.ApplyFilter -> onFilterResult(intent)
            Intent.IssueSealClicked -> handleIssueSealClicked()
            is Intent.ScanFinished -> onScanResult(intent)
            is Intent.SealActionClicked -> route(Route.OpenDetails(intent.sealActionId))
            // The dialog action switches to seal scanning and keeps the sheet number stored by the
            // lookup.
            Intent.AccompanyingSheetScanDialogActionClicked -> {
                scanState = scanState.copy(scanTarget = ScanTarget.SEALS)
                openScanByState(scanState)
            }

            // Inside with, the sheet number is copied from the current scanState, so only the
            // target changes and the sheet from the lookup goes on to the seal step.
            Intent.SealIssuedErrorProceedClick -> {
                scanState = with(scanState) {
                    copy(scanTarget = ScanTarget.SEALS, accompanyingSheetNumber = accompanyingSheetNumber)
                }
                openScanByState(scanState)
            }
        }
    }

    internal fun onInit() {
        handleLoadEvent()
    }

    private fun handleLoadEvent() {
        // launchWithErrorLoading discards the fetch's return value, so list content reaches State
        // only through the subscription's collector.
        subscribeOnSealActions()
        fetchSealActions()
    }

    private fun handleIssueSealClicked() {
        // A fresh ScanState drops any sheet number and seals from an earlier flow. The first
        // target comes from ScanState's default.
        scanState = ScanState(sealActionType = SealActionType.ISSUE)
        openScanByState(scanState)
    }

    private fun onScanResult(event: Intent.ScanFinished) {
        // Positional destructuring depends on the order of ScanState's first three components.
        val (scanTarget, operationType, accompanyingSheetNumber) = scanState
        // Scans that arrive before an issue flow has started, such as hardware scans on the list,
        // are dropped here.
        if (operationType == null) return
        when (scanTarget) {
            ScanTarget.ACCOMPANYING_SHEET -> handleAccompanyingSheetScanFinished(event.barcodes)
            ScanTarget.SEALS -> handleSealsScanFinished(event.barcodes, accompanyingSheetNumber, operationType)
        }
    }

    private fun handleSealsScanFinished(barcodes: List<UiBarcode>, accompanyingSheetNumber: String?, actionType: SealActionType) {
        // An empty scan result leaves the state and the route unchanged.
        if (barcodes.isEmpty()) return
        // Seal values are sorted by string and duplicates are kept. For example, scanned B2, A1
        // are stored as A1, B2.
        scanState = scanState.copy(sealNumbers = barcodes.sortedBy { it.value }.map { it.value })
        val sealActionDetails = CreateActionScreenParams(actionType, accompanyingSheetNumber, scanState.sealNumbers)
        route(Route.OpenSealCreateOperation(sealActionDetails))
    }

    private fun handleAccompanyingSheetScanFinished(barcodes: List<UiBarcode>) {
        // Only the first barcode counts as the sheet number, and an empty list does nothing.
        barcodes.firstOrNull()
            ?.let { scannedAccompanyingSheetNumber ->
                launch {
                    // The loading flag is on only while the lookup runs.
                    val actions = withLoading {
                        findSealActionsUseCase(scannedAccompanyingSheetNumber.value)
                    }
                    // The sheet number is kept for the seal step. With an existing action, the
                    // first found action's id is also stored and the error dialog is shown instead.
                    if (actions.isEmpty()) {
                        scanState = scanState.copy(accompanyingSheetNumber = scannedAccompanyingSheetNumber.value)
                        showAccompanyingSheetScanFinishedDialog(scannedAccompanyingSheetNumber.value)
                    } else {
                        scanState = scanState.copy(accompanyingSheetNumber = scannedAccompanyingSheetNumber.value)
                        val firstFoundAction = actions.first()
                        foundSealActionId = firstFoundAction.id
                        // A null sheet number on the found action becomes an empty string, and
                        // that string is used for the second lookup in the dialog.
                        showSealsIssuedErrorMessage(firstFoundAction.id, firstFoundAction.accompanyingSheetNumber.orEmpty())
                    }
                }
            }
    }

    internal fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // Only detected barcodes are handled; every other hardware event is ignored.
        if (event !is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode) return
        val barcode = UiBarcode(
            event.barcode.value,
            event.barcode.format.mapUiBarcodeFormat(),
            false,
        )
        // Going through postIntent makes the hardware scan reach onScanResult, which applies the
        // current scanState as it does for screen scans.
        postIntent(Intent.ScanFinished(listOf(barcode)))
    }

    private fun showAccompanyingSheetScanFinishedDialog(accompanyingSheetNumber: String) {
        // getString suspends, so the dialog is built in a coroutine and appears after the strings
        // resolve.
        launch {
            val title = getString(
                Res.string.features_processes_sealing__seal_control_accompanying_sheet_scanned_title,
                accompanyingSheetNumber,
            )
            val ok = getString(Res.string.features_processes_sealing__ok)
            val alert = DialogConfig.Alert(message = title, buttonText = ok)
            showDialog(
                Dialog.Alert(alert) {
                    // Confirming the dialog moves to seal scanning with the sheet number already
                    // stored.
                    scanState = scanState.copy(scanTarget = ScanTarget.SEALS)
                    openScanByState(scanState)
                },
            )
        }
    }

    private fun showSealsIssuedErrorMessage(actionId: String, accompanyingSheetNumber: String) {
        launch {
            // isPending is true when the lookup returns the found action and it is still pending.
            val isPending =
                findSealActionsUseCase(accompanyingSheetNumber).firstOrNull { it.id == actionId }?.isPending ==
                    true
            val text = if (isPending) {
                getString(Res.string.features_processes_sealing__seal_operation_is_pending)
            } else {
                getString(
                    Res.string.features_processes_sealing__issue_error_message,
                    accompanyingSheetNumber,
                )
            }
            val detailsLabel = getString(Res.string.features_processes_sealing__details)
            val proceedLabel = getString(Res.string.features_processes_sealing__in_progress)
            // The positive button opens the found action's details. The negative one posts
            // SealIssuedErrorProceedClick, which goes on to seal scanning for the same sheet.
            val alert = DialogConfig.Confirmation(message = text, positiveButtonText = detailsLabel, negativeButtonText = proceedLabel)
            showDialog(
                Dialog.Confirmation(alert, null, { route(Route.OpenDetails(actionId)) }, { postIntent(Intent.SealIssuedErrorProceedClick) }),
            )
        }
    }

    /**
     * The parameter shadows the scanState property, so the route is chosen from the value passed
     * in. Both targets share the same type-issue title string.
     */
    internal fun openScanByState(scanState: ScanState) {
        when (scanState.scanTarget) {
            ScanTarget.ACCOMPANYING_SHEET -> {
                // The route is sent only after its three strings resolve, so a quick second call
                // can make the routes arrive in either order.
                launch {
                    route(
                        Route.AccompanyingSheetScan(
                            getString(Res.string.features_processes_sealing__seal_control_scan_accompanying_sheet_hint),
                            getString(Res.string.features_processes_sealing__seal_control_type_issue),
                            getString(Res.string.features_processes_sealing__invalid_barcode_accompanying_sheet),
                        ),
                    )
                }
            }

            ScanTarget.SEALS -> {
                launch {
                    route(
                        Route.OpenSealsScan(
                            getString(Res.string.features_processes_sealing__seal_control_scan_seals_hint),
                            getString(Res.string.features_processes_sealing__seal_control_type_issue),
                            getString(Res.string.features_processes_sealing__invalid_barcode_seal),
                        ),
                    )
                }
            }
        }
    }

    private fun onFilterResult(intent: Intent.ApplyFilter) {
        // All three filter fields are replaced by the intent's values, including nulls if it
        // carries any.
        filter = filter.copy(
            date = intent.date,
            accompanyingSheetNumber = intent.accompanyingSheetNumber,
            sealNumber = intent.sealNumber,
        )
        // The filter badge reflects Filter.isActive for the new values.
        updateState { it.copy(isFilterActive = filter.isActive()) }
        // Only the fetch is rerun with the new filter; the subscription keeps the filter it was
        // started with.
        fetchSealActions()
    }

    private fun subscribeOnSealActions() {
        launch {
            // Only ISSUE actions are observed, with the filter value taken when this call runs.
            subscribeOnSealActionsWithPendingUseCase(actionTypes = listOf(SealActionType.ISSUE), filter = filter)
                .collect(SealActionsCollector(this@DefaultInitialEntryComponent))
        }
    }

    private fun fetchSealActions() {
        launchWithErrorLoading(
            ShowErrorConfig.SnackbarRetry {
                // The retry calls fetchSealActions again, so it reads the filter as it is at retry
                // time.
                fetchSealActions()
            },
        ) {
            fetchSealActionsUseCase(isInitialEntry = true, filter = filter)
        }
    }

    /**
     * The banner is shown only for a positive count. For example, 0 hides it, and 3 shows it with
     * the count 3.
     */
    internal fun State.update(sealActions: List<SealActionsWithDate>, pendingSealCount: Int): State {
        return copy(
            sealActionsByDate = composeItems(sealActions),
            isPendingBannerVisible = pendingSealCount > 0,
            pendingSealCount = pendingSealCount,
        )
    }

    private fun composeItems(sealActions: List<SealActionsWithDate>): Map<LocalDateTime, List<UiSealActionIssue>> {
        // associate keeps input order, and a repeated date keeps only its last group.
        return sealActions.associate { it.date to mapToUiSealActionIssues(it.sealActions) }
    }

    private fun mapToUiSealActionIssues(sealActions: List<SealAction>): List<UiSealActionIssue> {
        return sealActions.map {
            UiSealActionIssue(
                id = it.id,
                accompanyingSheetNumber = it.accompanyingSheetNumber ?: "—",
                date = it.date,
                dateString = formatDateTime(it.date),
                sealCount = it.sealCount,
                isPendingVisible = it.isPending,
            )
        }
    }

    private fun formatDateTime(dateTime: LocalDateTime?): String {
        // A null dateTime leaves both parts empty, so the result is a single space.
        val date = dateTime?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it.date) }.orEmpty()
        val time = dateTime?.let { LocalDateTimeFormat.hh_mm.format(it.time) }.orEmpty()
        return runBlocking { "$date $time" }
    }

    // Runs the block with error reporting while the loading indicator is shown.
    internal inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        crossinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ) {
        // The receiver scope is handed to launchWithError, and errors are forwarded to onError
        // after the configured display is handled.
        launchWithError(showConfig = showConfig, scope = this, onError = { onError(it) }) {
            withLoading { block() }
        }
    }

    /**
     * The finally block clears isLoading even when block throws or is cancelled. Because isLoading
     * is a single flag, when two calls overlap the first one to finish clears it.
     */
    suspend fun <T> withLoading(block: suspend () -> T): T {
        updateState { it.copy(isLoading = true) }
        try {
            return block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }
}
