/*
 * Drives the price-check scan screen. A scanned or typed code is resolved against the task, the
 * item's new status is written, a mobile price-tag print may follow, and the screen then reports
 * the outcome through onApplied and closes. Each scan runs in one coroutine that passes through
 * handleBarcodeScanned, handleResolved, handleApplyResult, finishWithMobilePrint and finish, and
 * each failure branch stops at an error dialog instead. State.isSubmitting is set while a scan
 * runs. State.printerState is fed by a lifecycle-bound flow and by a background printer fetch
 * started at construction. Each outcome branch records exactly one scanFinished analytics event.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.Res
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__load_error
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__load_error_action
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__not_in_task_ok
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__not_in_task_title
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__write_forbidden_provisional
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__write_invalid_request_provisional
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTagForPrint
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.toAuraTasksException
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.MobilePrintDecision
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.MobilePrinterState
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatusCommand
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatusResult
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckScanTarget
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckTask
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.ScannedCodeType
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.rule.PriceCheckIdempotencyKey
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.ApplyPriceCheckItemStatusUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.GetMobilePrinterStateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.ResolveMobilePrintDecisionUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.ResolvePriceCheckScanTargetUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.analytics.PriceCheckAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.analytics.PriceCheckGkContext
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.analytics.PriceCheckScanOutcome
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.PriceCheckPrintOutcome
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.PriceCheckScanResult
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.PriceCheckScannerLabels
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.PrintPriceTagUseCase

/**
 * Holds the same text as the literal key given to childContext for the scanner below. That key
 * identifies the scanner's child lifecycle and saved state within this component.
 */
private const val SCANNER_CHILD_CONTEXT_KEY = "priceCheckScanner"

@Suppress("LongParameterList")
internal class DefaultPriceCheckScanComponent(
    componentContext: ComponentContext,
    private val externalId: String,
    private val taskId: String,
    private val task: PriceCheckTask,
    labels: PriceCheckScannerLabels?,
    private val onApplied: (PriceCheckScanResult) -> Unit,
    onRoute: (PriceCheckScanComponent.Route) -> Unit
) : DefaultBaseScreenComponent<PriceCheckScanComponent.Intent, PriceCheckScanComponent.State, Nothing, PriceCheckScanComponent.Route>(
    componentContext = componentContext,
    initialState = PriceCheckScanComponent.State(),
    onRoute = onRoute
),
    PriceCheckScanComponent {

    // Последний отсканированный штрихкод — для повтора из диалога ошибки вердикта.
    private var pendingBarcode: UiBarcode? = null

    /**
     * Koin resolves each use case lazily from the component's scope on first access. The init
     * block already touches analytics, fetchPrinters and getMobilePrinterState, so those three are
     * resolved at construction.
     */
    private val resolveScanTarget: ResolvePriceCheckScanTargetUseCase by scope.inject()
    private val applyStatus: ApplyPriceCheckItemStatusUseCase by scope.inject()
    internal val getMobilePrinterState: GetMobilePrinterStateUseCase by scope.inject()
    private val fetchPrinters: FetchPrintersUseCase by scope.inject()
    private val resolveMobilePrint: ResolveMobilePrintDecisionUseCase by scope.inject()
    private val printPriceTag: PrintPriceTagUseCase by scope.inject()
    private val analytics: PriceCheckAnalytics by scope.inject()

    /**
     * The scanner lives in its own child context, giving it a lifecycle and state separate from
     * this screen. Its back action routes Back. When labels is null, all three texts stay unset.
     * From each delivered batch only the first barcode becomes a BarcodeScanned intent, so scans
     * take the same intent path as any other input.
     */
    override val scanner: ScannerComponent = run {
        val scannerContext = childContext(key = "priceCheckScanner")
        DefaultScannerComponent(
            componentContext = scannerContext,
            onBack = { route(PriceCheckScanComponent.Route.Back) },
            settings = ScannerSettings(
                false,
                topAreaDescription = labels?.topAreaDescription,
                manualEnterTitle = labels?.manualEnterTitle,
                manualEnterPlaceholder = labels?.manualEnterPlaceholder
            )
        ) { barcodes ->
            postIntent(PriceCheckScanComponent.Intent.BarcodeScanned(barcodes.first()))
        }
    }

    /**
     * Both coroutines start at construction in the component's scope. One loads printers once; the
     * other keeps printerState in step with the printer-state flow.
     */
    init {
        setupLifecycleAnalyticEvents(analytics)

        // Загружаем принтеры в фоне; при ошибке состояние Loading сменяется на Disabled, сканер не блокируется.
        launch {
            // onFailure returns the same Result it was called on, so the second onFailure still
            // sees the fetch failure after it has been logged.
            runCatching { fetchPrinters() }.onFailure { e ->
                Logger.e("", e)
                // If the failure is a cancellation of this coroutine, ensureActive rethrows and
                // the state update below is skipped. A CancellationException raised while the
                // coroutine is still active is treated as an ordinary failure.
                if (e is CancellationException) currentCoroutineContext().ensureActive()
            }.onFailure {
                // Only Loading is replaced. If the flow below has already emitted some other
                // state, a failed fetch leaves that state as it is and the scanner stays usable.
                updateStateBy {
                    if (it.printerState == MobilePrinterState.Loading) {
                        it.copy(printerState = MobilePrinterState.Disabled)
                    } else {
                        it
                    }
                }
            }
        }
        launch {
            // Collection restarts each time the lifecycle becomes active again and is cancelled
            // when the lifecycle drops below that, so printer updates are applied only while the
            // screen is active.
            repeatOnLifecycle {
                getMobilePrinterState().collect { state ->
                    updateStateBy { it.copy(printerState = state) }
                }
            }
        }
    }

    /**
     * PrinterSettingsClicked only navigates and leaves state untouched.
     */
    override fun handleIntent(intent: PriceCheckScanComponent.Intent) {
        when (intent) {
            is PriceCheckScanComponent.Intent.BarcodeScanned -> handleBarcodeScanned(intent.barcode)
            PriceCheckScanComponent.Intent.PrinterSettingsClicked -> route(PriceCheckScanComponent.Route.PrinterSettings)
        }
    }

    /**
     * Each call starts a new coroutine for the whole scan flow, and this includes a retry from the
     * verdict-failed dialog.
     */
    private fun handleBarcodeScanned(barcode: UiBarcode) {
        // Stored before any work starts, so the verdict-failed dialog's retry can rerun exactly
        // this barcode.
        pendingBarcode = barcode
        // The monotonic mark is taken before the coroutine starts, so the duration covers both
        // launch and resolution. For example, a mark at 0 and a target resolved 350 ms later give
        // scanDurationMs = 350.
        val scanStartedAt = TimeSource.Monotonic.markNow()
        launch {
            updateStateBy { it.copy(isSubmitting = true) }
            try {
                // The chain relies on each callback returning the same Result. The first onFailure
                // logs, onSuccess dispatches the target, and the last onFailure handles a
                // resolution failure. An exception thrown inside the onSuccess block is not caught
                // by this runCatching and goes straight to the finally.
                runCatching {
                    resolveScanTarget(
                        externalId = externalId,
                        task = task,
                        scannedCode = barcode.value,
                        isManuallyEntered = barcode.isManuallyEntered
                    )
                }.onFailure { e ->
                    Logger.e("", e)
                    // Uses the same cancellation rule as in init: a cancelled coroutine rethrows
                    // here and never reaches the verdict-failed handling.
                    if (e is CancellationException) currentCoroutineContext().ensureActive()
                }.onSuccess { target ->
                    when (target) {
                        // A code outside the task ends the scan with its own dialog, and no status
                        // is written.
                        PriceCheckScanTarget.NotInTask -> showItemNotInTaskDialog()
                        is PriceCheckScanTarget.Resolved -> {
                            // The duration is read only here, once the target is known, and passed
                            // down for the PRICE_TAG analytics event.
                            handleResolved(target, scanDurationMs = scanStartedAt.elapsedNow().inWholeMilliseconds)
                        }
                    }
                }.onFailure { verdictFailure ->
                    analytics.gkScanFailed(externalId, PriceCheckGkContext.SCAN, verdictFailure.message.orEmpty())
                    // A failed resolution is recorded twice before the retry dialog opens: as a
                    // gkScanFailed event carrying the message (empty when it is null), and as a
                    // GK_FAILED scan outcome.
                    analytics.scanFinished(externalId, PriceCheckScanOutcome.GK_FAILED)
                    showVerdictFailedDialog()
                }
            } finally {
                // In finally, so isSubmitting is reset even when resolution fails, throws or the
                // coroutine is cancelled.
                updateStateBy { it.copy(isSubmitting = false) }
            }
        }
    }

    /**
     * Sends analytics, writes the target status using the idempotency key from resolution, then
     * hands the write result on. itemStatusChanged is sent before the write, so it is recorded
     * even when the write fails.
     */
    private suspend fun handleResolved(target: PriceCheckScanTarget.Resolved, scanDurationMs: Long) {
        // Событие сканирования ценника шлётся только для скана ценника (PRICE_TAG).
        if (target.scannedCodeType == ScannedCodeType.PRICE_TAG) {
            analytics.priceTagScanned(
                taskId = externalId,
                itemId = target.itemId,
                scannedCodeType = target.scannedCodeType,
                verificationStatus = target.verdict,
                resultingStatus = target.targetStatus,
                scanDurationMs = scanDurationMs
            )
        }
        // Смена статуса позиции.
        analytics.itemStatusChanged(externalId, target.itemId, target.currentStatus, target.targetStatus)
        // Every command field comes from the resolved target. Reusing target.idempotencyKey means
        // a repeated write of the same resolution carries the same key.
        val command = PriceCheckItemStatusCommand(
            itemId = target.itemId,
            status = target.targetStatus,
            verdict = target.verdict,
            scannedCodeType = target.scannedCodeType,
            idempotencyKey = target.idempotencyKey
        )
        // Follows the same Result chain as handleBarcodeScanned: log, rethrow on cancellation,
        // handle success, then send a failure to the write-failed dialog.
        runCatching {
            applyStatus(taskId, command)
        }.onFailure { e ->
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
        }.onSuccess { result ->
            handleApplyResult(result, hasPromo = target.hasPromo)
        }.onFailure { throwable ->
            val exception = throwable.toAuraTasksException()
            // The dialog description is the mapped exception's description. If the mapping yields
            // null or no description, the dialog shows only its title.
            showWriteFailedDialog(exception?.description)
        }
    }

    /**
     * Only Applied goes on to printing. Every other result ends in a dialog that closes the
     * screen, and each of those dialogs records its own scanFinished outcome.
     */
    private suspend fun handleApplyResult(result: PriceCheckItemStatusResult, hasPromo: Boolean) {
        when (result) {
            is PriceCheckItemStatusResult.Applied -> finishWithMobilePrint(result, hasPromo = hasPromo)
            // These three results share the generic write-failed dialog, shown with no server
            // message.
            PriceCheckItemStatusResult.ItemNotFound,
            PriceCheckItemStatusResult.TransitionRejected,
            PriceCheckItemStatusResult.Conflict -> showWriteFailedDialog()
            PriceCheckItemStatusResult.InvalidRequest -> showWriteInvalidRequestDialog()
            PriceCheckItemStatusResult.Forbidden -> showWriteForbiddenDialog()
        }
    }

    // После сохранённого статуса решаем, печатать ли ценник на мобильном принтере, и при успешной печати
    // отмечаем позицию статусом PRINTED_TAG.
    private suspend fun finishWithMobilePrint(applied: PriceCheckItemStatusResult.Applied, hasPromo: Boolean) {
        // The item is looked up in the task passed at construction, not reloaded. If the applied
        // itemId is missing from that task, printing is skipped and the scan finishes with
        // PriceCheckPrintOutcome.None.
        val item = task.items.firstOrNull { it.id == applied.itemId }
        if (item == null) {
            finish(applied, PriceCheckPrintOutcome.None)
            return
        }
        // The decision depends on the item, the status just saved, and whether resolution reported
        // a promo.
        when (val decision = resolveMobilePrint(item, applied.itemStatus, hasPromo)) {
            is MobilePrintDecision.Print -> {
                // Printing receives the item's plu together with the printer and layout chosen by
                // the decision.
                val printed = runCatching {
                    printPriceTag(PriceTagForPrint(item.plu, decision.printer, decision.layout))
                }.onFailure { e ->
                    Logger.e("", e)
                    if (e is CancellationException) currentCoroutineContext().ensureActive()
                }
                // A thrown error and a result whose printedItems is null or empty both count as
                // PrintFailed. The status is already saved, so the screen still finishes rather
                // than showing a dialog.
                if (printed.getOrNull()?.printedItems.isNullOrEmpty()) {
                    finish(applied, PriceCheckPrintOutcome.PrintFailed)
                    return
                }
                // A successful print triggers a second status write, to PRINTED_TAG, through the
                // same applyStatus use case.
                val printedTagWrite = runCatching {
                    applyStatus(taskId, printedTagCommand(applied.itemId))
                }.onFailure { e ->
                    Logger.e("", e)
                    if (e is CancellationException) currentCoroutineContext().ensureActive()
                }
                // Only an Applied result counts as success. In that case finish reports the
                // PRINTED_TAG write's own status, task state and progress instead of those from
                // the first write.
                val printedTagResult = printedTagWrite.getOrNull()
                if (printedTagResult is PriceCheckItemStatusResult.Applied) {
                    finish(printedTagResult, PriceCheckPrintOutcome.Printed)
                    return
                }
                // The message comes only from a thrown exception, so a non-Applied result such as
                // Conflict gives a null message. In both cases the first write's result is
                // reported with PrintedStatusNotSaved.
                val message = printedTagWrite.exceptionOrNull()?.toAuraTasksException()?.description
                finish(applied, PriceCheckPrintOutcome.PrintedStatusNotSaved(message))
            }
            // Decisions that do not print finish at once with the first write's result and the
            // matching outcome. Forbidden also carries the decision's reason.
            MobilePrintDecision.Queue -> finish(applied, PriceCheckPrintOutcome.Queued)
            is MobilePrintDecision.Forbidden -> finish(applied, PriceCheckPrintOutcome.Forbidden(decision.reason))
            MobilePrintDecision.NotApplicable -> finish(applied, PriceCheckPrintOutcome.None)
        }
    }

    /**
     * Builds the command for the follow-up PRINTED_TAG write. Verdict and scannedCodeType are null
     * because no scan is attached. The idempotency key is built from externalId, itemId and
     * PRINTED_TAG, so every attempt for the same item in the same task passes the same three
     * values.
     */
    private fun printedTagCommand(itemId: String): PriceCheckItemStatusCommand {
        val targetStatus = PriceCheckItemStatus.PRINTED_TAG
        return PriceCheckItemStatusCommand(
            itemId = itemId,
            status = targetStatus,
            verdict = null,
            scannedCodeType = null,
            idempotencyKey = PriceCheckIdempotencyKey(externalId, itemId, targetStatus)
        )
    }

    /**
     * Фиксирует завершение скана в аналитике, передаёт результат с исходом печати и закрывает экран.
     */
    private fun finish(applied: PriceCheckItemStatusResult.Applied, printOutcome: PriceCheckPrintOutcome) {
        // Analytics comes first, then the result callback, then navigation, so the caller receives
        // the result before Back is routed.
        analytics.scanFinished(externalId, PriceCheckScanOutcome.APPLIED, applied.itemId, applied.itemStatus, printOutcome)
        // The result copies the fields of the Applied passed in. After a successful PRINTED_TAG
        // write, those are that write's fields.
        onApplied(
            PriceCheckScanResult(
                itemId = applied.itemId,
                itemStatus = applied.itemStatus,
                taskState = applied.taskState,
                assignee = applied.assignee,
                progress = applied.progress,
                printOutcome = printOutcome
            )
        )
        route(PriceCheckScanComponent.Route.Back)
    }

    // ---- Диалоги ----

    private fun showItemNotInTaskDialog() {
        analytics.scanFinished(externalId, PriceCheckScanOutcome.NOT_IN_TASK)
        // getString is a suspend function, so each dialog is built in its own coroutine. The
        // analytics event above is recorded synchronously before that coroutine starts.
        launch {
            val title = getString(Res.string.features_tasks_details_price_check__not_in_task_title)
            val ok = getString(Res.string.features_tasks_details_price_check__not_in_task_ok)
            showDialog(
                dialogConfig = BaseScreenComponent.DialogConfig.Error(
                    title = title,
                    onDismissRequest = ::closeAfterDialog,
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = ok,
                            onClick = ::closeAfterDialog,
                            testTag = "PriceCheckScanContent_ItemNotInTaskOkButton"
                        )
                    ),
                    titleTestTag = "PriceCheckScanContent_ItemNotInTaskTitleElement"
                )
            )
        }
    }

    /**
     * Unlike the other dialogs, this one records no analytics itself, since handleBarcodeScanned
     * already did. It offers retry instead of OK. Retry hides the dialog and rescans
     * pendingBarcode, while dismissing still closes the screen.
     */
    private fun showVerdictFailedDialog() {
        launch {
            val title = getString(Res.string.features_tasks_details_price_check__load_error)
            val retry = getString(Res.string.features_tasks_details_price_check__load_error_action)
            showDialog(
                dialogConfig = BaseScreenComponent.DialogConfig.Error(
                    title = title,
                    onDismissRequest = ::closeAfterDialog,
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = retry,
                            onClick = {
                                hideDialog()
                                pendingBarcode?.let(::handleBarcodeScanned)
                            },
                            testTag = "PriceCheckScanContent_VerdictFailedRetryButton"
                        )
                    ),
                    titleTestTag = "PriceCheckScanContent_VerdictFailedTitleElement"
                )
            )
        }
    }

    /**
     * Used for thrown write failures and for the ItemNotFound, TransitionRejected and Conflict
     * results. serverMessage becomes the dialog description and defaults to none.
     */
    private fun showWriteFailedDialog(serverMessage: String? = null) {
        analytics.scanFinished(externalId, PriceCheckScanOutcome.WRITE_FAILED)
        launch {
            val title = getString(Res.string.features_tasks_details_price_check__load_error)
            // The OK button reuses the not-in-task OK string; the invalid-request and forbidden
            // dialogs do the same.
            val ok = getString(Res.string.features_tasks_details_price_check__not_in_task_ok)
            showDialog(
                dialogConfig = BaseScreenComponent.DialogConfig.Error(
                    title = title,
                    description = serverMessage,
                    onDismissRequest = ::closeAfterDialog,
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = ok,
                            onClick = ::closeAfterDialog,
                            testTag = "PriceCheckScanContent_WriteFailedOkButton"
                        )
                    ),
                    titleTestTag = "PriceCheckScanContent_WriteFailedTitleElement"
                )
            )
        }
    }

    /**
     * Shown for the InvalidRequest result. Like the other write dialogs, OK or dismissal closes
     * the screen.
     */
    private fun showWriteInvalidRequestDialog() {
        analytics.scanFinished(externalId, PriceCheckScanOutcome.WRITE_INVALID_REQUEST)
        launch {
            val title = getString(Res.string.features_tasks_details_price_check__write_invalid_request_provisional)
            val ok = getString(Res.string.features_tasks_details_price_check__not_in_task_ok)
            showDialog(
                dialogConfig = BaseScreenComponent.DialogConfig.Error(
                    title = title,
                    onDismissRequest = ::closeAfterDialog,
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = ok,
                            onClick = ::closeAfterDialog,
                            testTag = "PriceCheckScanContent_WriteInvalidRequestOkButton"
                        )
                    ),
                    titleTestTag = "PriceCheckScanContent_WriteInvalidRequestTitleElement"
                )
            )
        }
    }

    /**
     * Shown for the Forbidden result. Like the other write dialogs, OK or dismissal closes the
     * screen.
     */
    private fun showWriteForbiddenDialog() {
        analytics.scanFinished(externalId, PriceCheckScanOutcome.WRITE_FORBIDDEN)
        launch {
            val title = getString(Res.string.features_tasks_details_price_check__write_forbidden_provisional)
            val ok = getString(Res.string.features_tasks_details_price_check__not_in_task_ok)
            showDialog(
                dialogConfig = BaseScreenComponent.DialogConfig.Error(
                    title = title,
                    onDismissRequest = ::closeAfterDialog,
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = ok,
                            onClick = ::closeAfterDialog,
                            testTag = "PriceCheckScanContent_WriteForbiddenOkButton"
                        )
                    ),
                    titleTestTag = "PriceCheckScanContent_WriteForbiddenTitleElement"
                )
            )
        }
    }

    /**
     * Hides the dialog, then leaves the screen. Every OK button and every dismissal ends here;
     * only the verdict-failed retry does not.
     */
    private fun closeAfterDialog() {
        hideDialog()
        route(PriceCheckScanComponent.Route.Back)
    }

    /**
     * Exceptions that the base component passes here are turned into a snackbar through
     * errorHandler. This method does not route, so the screen stays open.
     */
    override fun onException(exception: Exception) {
        launch {
            errorHandler(exception).showErrorSnackbar()
        }
    }
}
