package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.*
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.GetPhotosUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.Filter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionsWithDate
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.CreateSealActionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.DeletePendingSealActionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.FetchSealActionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.GetPendingSealActionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.SubscribeOnSealActionsWithPendingUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.SealingActionsComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.SealingActionsComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.SealingActionsComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.SealingActionsComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.model.ScanState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.model.ScanTarget
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.model.UiSealAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.model.UiSealActionType

/**
 * Screen that lists INSTALL and REMOVE seal actions grouped by date and drives the scan flow for
 * new ones. The filter and scan progress are kept in private fields rather than in State, so
 * changing them does not re-render the screen.
 */
@Deprecated("")
internal class DefaultSealingActionsComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
) : SealingActionsComponent, DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute
) {

    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    private val fetchSealActionsUseCase: FetchSealActionsUseCase by scope.inject()
    private val subscribeOnSealActionsWithPendingUseCase: SubscribeOnSealActionsWithPendingUseCase by scope.inject()
    private val getPendingSealActionsUseCase: GetPendingSealActionsUseCase by scope.inject()
    private val createSealActionUseCase: CreateSealActionUseCase by scope.inject()
    private val deletePendingSealActionUseCase: DeletePendingSealActionUseCase by scope.inject()
    private val getPhotosUseCase: GetPhotosUseCase by scope.inject()
    private val userInfoStorage: UserInfoStorage by scope.inject()

    private val logger = Logger.withTag(this::class.simpleName ?: "")

    /**
     * The key must stay unique among the child contexts of this component.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    internal var filter: Filter = Filter()
    /**
     * Holds the scan flow in progress: the action type, the current target, the accompanying sheet
     * number, and the scanned seal numbers. Each new install or remove click replaces it.
     */
    private var scanState = ScanState()

    init {
        launch {
            // Hardware scans are collected only while the lifecycle is active. Collection restarts
            // on each return, so barcodes read while the screen is stopped are never handled.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
            }
        }

        // Runs only on the first start, so coming back from child screens does not reload or
        // subscribe a second time.
        lifecycle.doOnStart(isOneTime = true) { onStart() }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.SealActionClicked -> route(Route.Details(intent.sealActionId))
            Intent.CreateActionResult -> onCreateActionResult()
            Intent.FilterClick -> route(
                Route.Filter(
                    date = filter.date,
                    accompanyingSheetNumber = filter.accompanyingSheetNumber,
                    sealNumber = filter.sealNumber
                )
            )
            is Intent.FilterResult -> onFilterResult(intent)
            Intent.InstallSealClicked -> handleInstallSealClickedEvent()
            Intent.BackClick -> route(Route.Back)
            Intent.RemoveSealClicked -> handleRemoveSealClickedEvent()
            is Intent.ScanResult -> onScanResult(intent)
            Intent.SendPendingSealsClick -> handleSendPendingClickedEvent()
        }
    }

    internal fun onStart() {
        handleLoadEvent()
    }

    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d("Coroutine exception", throwable)
    }

    private fun handleSendPendingClickedEvent() {
        // On failure the snackbar offers to retry the whole sending
        val showError = ShowErrorConfig.SnackbarRetry { handleSendPendingClickedEvent() }
        // The retry callback re-runs the whole handler, which builds a fresh error config each
        // time.
        launchWithErrorLoading(showError) {
            sendPendingSeals(this@DefaultSealingActionsComponent, showError)
        }
    }

    private fun onScanResult(event: Intent.ScanResult) {
        val scanTarget = scanState.scanTarget
        val sealActionType = scanState.sealActionType
        val accompanyingSheetNumber = scanState.accompanyingSheetNumber

        // Without an action type, no scan flow was started from this screen, so results are
        // ignored.
        if (sealActionType == null) return

        when (scanTarget) {
            ScanTarget.ACCOMPANYING_SHEET -> {
                // Only the first barcode counts as the sheet number; any extra barcodes are
                // dropped.
                event.barcodes.firstOrNull()?.let(::handleAccompanyingSheetScanFinished)
            }

            ScanTarget.SEALS -> {
                handleSealsScanFinished(event.barcodes, accompanyingSheetNumber, sealActionType)
            }
        }
    }

    private fun handleSealsScanFinished(
        barcode: List<UiBarcode>,
        accompanyingSheetNumber: String?,
        sealActionType: SealActionType
    ) {
        // An empty scan leaves the state unchanged and does not route.
        if (barcode.isEmpty()) return

        // The sort compares strings, so "10" comes before "9". Duplicate values are kept.
        scanState = scanState.copy(
            sealNumbers = barcode
                .sortedBy { it.value }
                .map { it.value }
        )

        route(
            Route.CreateOperation(
                actionType = sealActionType,
                accompanyingSheetNumber = accompanyingSheetNumber,
                sealNumbers = scanState.sealNumbers,
            )
        )
    }

    private fun handleAccompanyingSheetScanFinished(barcode: UiBarcode) {
        val scannedValue = barcode.value

        // The sheet number is stored before the dialog, so that the seals scan started from the OK
        // action carries it into CreateOperation.
        scanState = scanState.copy(accompanyingSheetNumber = scannedValue)

        launch {
            val title = getString(Res.string.features_processes_sealing__seal_control_accompanying_sheet_scanned_title, scannedValue)
            showDialog(
                Dialog.Alert(
                    config = DialogConfig.Alert(title = title, ok = getString(Res.string.features_processes_sealing__ok)),
                    onAction = ::handleAccompanyingSheetScanDialogActionClickedEvent,
                )
            )
        }
    }

    internal fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // Other hardware events are ignored. Each detected barcode becomes a one-item ScanResult,
        // so hardware and screen scans take the same path.
        if (event !is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode) return

        postIntent(
            Intent.ScanResult(
                listOf(
                    UiBarcode(
                        value = event.barcode.value,
                        format = event.barcode.format.mapUiBarcodeFormat(),
                        isSelected = false
                    )
                )
            )
        )
    }

    private fun handleAccompanyingSheetScanDialogActionClickedEvent() {
        // The action type and sheet number are kept; only the target changes.
        scanState = scanState.copy(scanTarget = ScanTarget.SEALS)
        openScanByState(scanState)
    }

    private fun handleRemoveSealClickedEvent() {
        // A fresh state drops any sheet number from an earlier flow. REMOVE keeps the default scan
        // target of ScanState.
        scanState = ScanState(sealActionType = SealActionType.REMOVE)
        openScanByState(scanState)
    }

    private fun handleInstallSealClickedEvent() {
        launch {
            // A null user or role falls through to the accompanying sheet step.
            val currentUser = userInfoStorage.get()
            // Distribution center employees skip the accompanying sheet and scan seals directly
            val scanTargetByUserRole =
                if (currentUser?.role?.isDistributionCenterEmployee() == true) ScanTarget.SEALS else ScanTarget.ACCOMPANYING_SHEET

            scanState = ScanState(sealActionType = SealActionType.INSTALL, scanTarget = scanTargetByUserRole)
            openScanByState(scanState)
        }
    }

    private fun openScanByState(scanState: ScanState) {
        when (scanState.scanTarget) {
            // The route is sent from a coroutine because getString suspends.
            ScanTarget.ACCOMPANYING_SHEET -> launch {
                route(
                    SealingActionsComponent.Route.AccompanyingSheetScan(
                        title = when (scanState.sealActionType) {
                            SealActionType.INSTALL -> getString(Res.string.features_processes_sealing__seal_control_type_install)
                            SealActionType.REMOVE -> getString(Res.string.features_processes_sealing__seal_control_type_remove)
                            SealActionType.ISSUE -> getString(Res.string.features_processes_sealing__seal_control_type_issue)
                            null -> null
                        },
                        description = getString(Res.string.features_processes_sealing__seal_control_scan_accompanying_sheet_hint),
                        manualEnterTitle = getString(Res.string.features_processes_sealing__enter_accompanying_sheet_number),
                        wrongBarcodeFormatMessage = getString(Res.string.features_processes_sealing__invalid_barcode_accompanying_sheet),
                    )
                )
            }
            ScanTarget.SEALS -> launch {
                route(
                    SealingActionsComponent.Route.SealsScan(
                        title = when (scanState.sealActionType) {
                            SealActionType.INSTALL -> getString(Res.string.features_processes_sealing__seal_control_type_install)
                            SealActionType.REMOVE -> getString(Res.string.features_processes_sealing__seal_control_type_remove)
                            SealActionType.ISSUE -> getString(Res.string.features_processes_sealing__seal_control_type_issue)
                            null -> null
                        },
                        description = getString(Res.string.features_processes_sealing__seal_control_scan_seals_hint),
                        manualEnterTitle = getString(Res.string.features_processes_sealing__enter_seal_number),
                        wrongBarcodeFormatMessage = getString(Res.string.features_processes_sealing__invalid_barcode_seal),
                    )
                )
            }
        }
    }

    private fun onFilterResult(intent: Intent.FilterResult) {
        filter = filter.copy(
            date = intent.date,
            accompanyingSheetNumber = intent.accompanyingSheetNumber,
            sealNumber = intent.sealNumber
        )
        // The active flag is derived from the filter itself, not from whether any field changed.
        updateState { it.copy(isFilterActive = filter.isActive()) }
        fetchSealActions()
    }

    private fun handleLoadEvent() {
        subscribeOnSealActions()
        fetchSealActions()
    }

    private fun subscribeOnSealActions() {
        launch {
            subscribeOnSealActionsWithPendingUseCase(
                actionTypes = listOf(SealActionType.INSTALL, SealActionType.REMOVE),
                filter = filter,
            ).collect { (sealActions, pendingSealCount) ->
                updateState { state -> state.update(sealActions, pendingSealCount) }
            }
        }
    }

    internal fun fetchSealActions() {
        launch {
            // Failures become a Result, so the error snackbar is posted after loading has been
            // reset.
            val result = try {
                withLoading {
                    fetchSealActionsUseCase(filter = filter, isInitialEntry = false)
                }
                Result.success(Unit)
            } catch (t: Throwable) {
                // Every failure is logged, including cancellation.
                Logger.e("", t)
                // Do not swallow cancellation of this coroutine
                if (t is CancellationException) coroutineContext.ensureActive()
                Result.failure(t)
            }
            // Failures without a message show nothing. Longer messages are cut to 100 characters.
            result.exceptionOrNull()?.message?.let {
                postMessage(SnackbarMessage(message = it.take(100), type = AuraMessageType.Error))
            }
        }
    }

    private fun onCreateActionResult() {
        // Only INSTALL and REMOVE produce a snackbar; ISSUE or a missing type stays silent.
        if (scanState.sealActionType !in listOf(SealActionType.INSTALL, SealActionType.REMOVE)) return
        launch {
            val message = when (scanState.sealActionType) {
                SealActionType.INSTALL -> getString(Res.string.features_processes_sealing__car_seals_installed)
                SealActionType.REMOVE -> getString(Res.string.features_processes_sealing__seals_removed_scan_pallets_for_acceptance)
                else -> ""
            }
            postMessage(SnackbarMessage(message = message))
        }
    }

    internal fun State.update(
        sealActions: List<SealActionsWithDate>,
        pendingSealCount: Int
    ): State = copy(
        items = composeItems(sealActions),
        hasPendingSeals = pendingSealCount > 0,
        pendingSealCount = pendingSealCount
    )

    private fun composeItems(sealActions: List<SealActionsWithDate>): Map<LocalDateTime, List<UiSealAction>> {
        // If two entries share a date, the later one replaces the earlier one in the map.
        return sealActions.associate { it.date to mapToUiSealActions(it.sealActions) }
    }

    private fun mapToUiSealActions(sealActions: List<SealAction>): List<UiSealAction> {
        return sealActions.map {
            UiSealAction(
                id = it.id,
                number = it.accompanyingSheetNumber,
                date = it.date,
                sealCount = it.sealCount,
                type = when (it.type) {
                    SealActionType.INSTALL -> UiSealActionType.INSTALL
                    SealActionType.REMOVE -> UiSealActionType.REMOVE
                    SealActionType.ISSUE -> UiSealActionType.ISSUE
                },
                isPending = it.isPending
            )
        }
    }

    /**
     * Loading wraps only the block. Errors are handled by launchWithError, using showConfig and
     * onError.
     */
    internal inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        crossinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ) {
        launchWithError(showConfig, onError) {
            withLoading { block() }
        }
    }

    /**
     * The flag is a plain boolean, not a counter. When loads overlap, the first one to finish
     * clears it while the others are still running.
     */
    internal inline fun withLoading(block: () -> Unit) {
        try {
            updateState { it.copy(isLoading = true) }
            block.invoke()
        } finally {
            // Runs on success, failure and cancellation, so the spinner is never left on by a
            // thrown exception.
            updateState { it.copy(isLoading = false) }
        }
    }
}
