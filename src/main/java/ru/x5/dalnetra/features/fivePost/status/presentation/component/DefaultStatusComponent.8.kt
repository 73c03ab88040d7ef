/*
 * Drives a cargo status screen. It starts in CheckStatus mode with no status loaded. When a shelf
 * or printer is picked, the matching use case runs, the mode returns to CheckStatus and the data
 * is reloaded through updateData; any failure is sent to handleStatusError. All handlers read and
 * change the shared state through state.value and updateState.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.network.unaApiException.AuraHttpClientException
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.status.domain.model.BarcodeGeneratorInfo
import ru.x5.dalnetra.features.fivePost.status.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.ChangeShelfUseCase

/**
 * The Assisted parameters are per-screen values given at creation, and the rest are injected.
 * isSelectedShelfByUserPlacedHere starts true exactly when selectedShelf is non-null.
 */
@Inject
class DefaultStatusComponent(
    @Assisted componentContext: AppComponentContext,
    @Assisted("cargoBarcode") private val cargoBarcode: String?,
    @Assisted("gbsBarcode") private val gbsBarcode: String?,
    @Assisted("selectedShelf") private val selectedShelf: Shelf?,
    @Assisted("timeLimit") private val timeLimit: Any?,
    private val getChangeShelfUseCase: () -> ChangeShelfUseCase,
    private val printCargoBarcodeUseCase: PrintCargoBarcodeUseCase,
    private val mapper: FivePostStatusMapper,
    private val mediator: FivePostNavigationMediator,
    private val errorHandler: ExceptionHandler.Provider,
    private val buildShelfSelectorModeUseCase: BuildShelfSelectorModeUseCase,
    private val runSafely: RunSafelyUseCase,
) : BaseFivePostMviComponent<
    UnaMigrationStatusComponent.Intent,
    UnaMigrationStatusComponent.State,
    UnaMigrationStatusComponent.Effect,
    UnaMigrationStatusComponent.Route
>(
    initialState = UnaMigrationStatusComponent.State(
        status = null,
        isCourierCodeVisible = false,
        scannedBarcode = null,
        showBarcodeType = null,
        isBarcodeTypeDialogShown = false,
        mode = UnaMigrationStatusComponent.State.Mode.CheckStatus,
        isLoading = false,
        isGbsEnabled = false,
        isSelectedShelfByUserPlacedHere = selectedShelf != null,
    ),
    componentContext = componentContext
), UnaMigrationStatusComponent {
    private companion object

    private suspend fun handleShelfSelected(shelf: Shelf) {
        // Both guards return without doing anything, so a shelf picked while no status is loaded
        // or outside ChooseShelf mode is ignored.
        val status = state.value.status ?: return
        val shelfSelectorMode = state.value.mode as? State.Mode.ChooseShelf ?: return

        try {
            // OBTAIN passes the status barcode and the shelf number to obtain. CHANGE_SHELF calls
            // the factory to get a use case at each change and moves the cargo to that shelf.
            when (shelfSelectorMode.purpose) {
                State.Mode.ChooseShelf.Purpose.OBTAIN -> obtain(barcode = status.barcode, shelfNo = shelf.shelfNo)

                State.Mode.ChooseShelf.Purpose.CHANGE_SHELF -> {
                    getChangeShelfUseCase().invoke(cargoBarcode = status.barcode, shelfNo = shelf.shelfNo)
                }
            }

            // The mode is reset and the data reloaded only after the action succeeds. On failure
            // the mode stays ChooseShelf.
            updateState { it.copy(mode = State.Mode.CheckStatus) }
            updateData()
        } catch (e: Throwable) {
            Logger.e("", e)
            // A cancelled job must not be reported as a status error
            if (e is CancellationException) {
                // ensureActive throws only if this coroutine itself is cancelled. A
                // CancellationException caught while the coroutine is still active falls through
                // to handleStatusError.
                currentCoroutineContext().ensureActive()
            }
            handleStatusError(e = e.asHandledException())
        }
    }

    private suspend fun handlePrinterSelected(
        barcodeInfo: BarcodeGeneratorInfo,
        printer: FivePostPrinter
    ) {
        try {
            // The mode is reset before printing, so the printer chooser closes even when printing
            // fails.
            updateState { it.copy(mode = State.Mode.CheckStatus) }

            val isSuccess = printCargoBarcode(printer = printer, barcodeInfo = barcodeInfo)

            // A false result ends the handler without reloading the data.
            if (!isSuccess) {
                return
            }

            updateData()
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) {
                currentCoroutineContext().ensureActive()
                // Cancellation is rethrown even while the coroutine is active, so here it never
                // reaches handleStatusError.
                throw e
            }
            handleStatusError(e = e.asHandledException())
        }
    }

    private fun handlePrintFailureMessageResolved(
        intent: Intent.PrintFailureMessageResolved
    ) {
        // The function is not suspend, so it launches a coroutine. The display message is wrapped
        // as an UnknownException so it follows the same error path as the other failures.
        launch {
            handleStatusError(
                e = AuraHttpClientException.UnknownException(
                    message = intent.displayMessage,
                    cause = intent.cause.asHandledException()
                )
            )
        }
    }
}
