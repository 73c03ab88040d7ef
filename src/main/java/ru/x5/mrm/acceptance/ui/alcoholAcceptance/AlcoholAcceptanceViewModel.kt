/*
 * Drives the alcohol acceptance screen: UI events go through handleUIEvent to private handlers
 * that call the interactor and post UI state, dialogs, loading flags and route events. Init stores
 * the arrival and item ids and subscribes to the item, and each emission replaces alcoholData and
 * re-renders the state, so Init must run before any scan or date edit reads alcoholData. A scanned
 * stamp is either added to the item or deleted from it, depending on a flag set by the menu that
 * opened the scanner. When a GK authorization error occurs, the failing handler is saved with its
 * arguments, a GK login is requested, and the handler runs again after login succeeds.
 */
package ru.x5.mrm.acceptance.ui.alcoholAcceptance

import java.time.LocalDate

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.x5.mrm.acceptance.domain.alcoholAcceptance.Alcohol
import ru.x5.mrm.acceptance.domain.alcoholAcceptance.AlcoholAcceptanceInteractor
import ru.x5.mrm.acceptance.domain.alcoholAcceptance.CheckStatus
import ru.x5.mrm.acceptance.ui.alcoholAcceptance.model.AlcoholAcceptanceRouteEvent
import ru.x5.mrm.acceptance.ui.alcoholAcceptance.model.AlcoholAcceptanceUIEvent
import ru.x5.mrm.acceptance.ui.alcoholAcceptance.model.AlcoholAcceptanceUIState
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.gk.auth.domain.GKBarcodeType
import ru.x5.una.features.scan.common.ui.model.UiBarcode

class AlcoholAcceptanceViewModel : BaseScreenViewModel<AlcoholAcceptanceUIEvent, AlcoholAcceptanceUIState, AlcoholAcceptanceRouteEvent, AlcoholAcceptanceStateManager>(
    screenName = "ALCOHOL_ACCEPTANCE"
) {

     override fun initStateManager(): AlcoholAcceptanceStateManager {
        return scope.get()
    }

    private val interactor: AlcoholAcceptanceInteractor by lazy { scope.get() }

    /**
     * Set only by the item subscription or by local edits; reading it before the first emission
     * throws UninitializedPropertyAccessException.
     */
    lateinit var alcoholData: Alcohol
    private var arrivalId: Long = 0
    /**
     * Holds "-" until Init supplies the real item id, and that id is sent with every interactor
     * call.
     */
    private var itemId: String = "-"
    private val alcoholDataMutex = Mutex()
    /**
     * The last handler call that failed with a GK auth error, kept so the same call can run again
     * after login.
     */
    private var currentGKAction: (() -> Unit)? = null

    /**
     * Decides whether a camera scan result deletes a stamp or adds one; hardware scans ignore it.
     */
    private var isOpenScanForDeletion: Boolean = false

    override fun handleUIEvent(event: AlcoholAcceptanceUIEvent) {
        when (event) {
            is AlcoholAcceptanceUIEvent.Init -> {
                handleInit(
                    arrivalId = event.arrivalId,
                    itemId = event.itemId,
                )
            }
            is AlcoholAcceptanceUIEvent.ScanResult -> {
                if (isOpenScanForDeletion) {
                    handleDeleteStampScanResult(event.barcode)
                } else {
                    handleScanResult(event.barcode)
                }
            }
            is AlcoholAcceptanceUIEvent.HardwareScanResult -> {
                // Hardware scans always take the add path, even while the scanner was opened for
                // deletion.
                handleScanResult(event.barcode)
            }
            AlcoholAcceptanceUIEvent.BackClick -> postRouteEvent(AlcoholAcceptanceRouteEvent.BackClick)
            AlcoholAcceptanceUIEvent.OpenScan -> {
                // Cleared so that a normal scan opened after a delete scan adds stamps again.
                isOpenScanForDeletion = false
                postRouteEvent(AlcoholAcceptanceRouteEvent.OpenScan)
            }
            is AlcoholAcceptanceUIEvent.OnDateEditedEvent -> handleChangedDate(event.date)
            AlcoholAcceptanceUIEvent.DeleteStamp -> handleDeleteStamp()
            AlcoholAcceptanceUIEvent.GkLoginSuccess -> handleGkLoginSuccess()
        }
    }

    private fun handleInit(
        arrivalId: Long,
        itemId: String,
    ) {
        this.arrivalId = arrivalId
        this.itemId = itemId
        // The collector keeps running for the coroutine scope's lifetime, so any later change to
        // the item in the interactor overwrites alcoholData, including a locally edited date.
        launch {
            interactor.subscribeAlcoholItem(itemId).collect { alcohol ->
                this@AlcoholAcceptanceViewModel.alcoholData = alcohol
                postUiState(stateManager.update(alcoholData))
            }
        }
    }

    private fun handleDeleteStamp() {
        // Offers two actions: delete all stamps right away, or open the scanner in delete mode to
        // remove one scanned stamp.
        postUiMessage(
            UiMessage.ActionDialog(
                message = stateManager.deleteAlcoholStampDialogTitle,
                actionButtons = listOf(
                    UiMessage.ActionButton(stateManager.deleteAllStamps, { handleDeleteAllStamps() }),
                    UiMessage.ActionButton(stateManager.deleteOneStamp, {
                        isOpenScanForDeletion = true
                        postRouteEvent(AlcoholAcceptanceRouteEvent.DeleteStampOpenScan)
                    }),
                ),
                negativeButtonText = stateManager.cancel,
            ),
        )
    }

    /**
     * Основная логика обработки результата сканирования
     */
    private fun handleScanResult(barcode: UiBarcode) {
        // Other errors are rethrown after addAction attaches a call that retries this same
        // barcode; a GK auth error instead requests login and stores that retry for
        // handleGkLoginSuccess.
        launchWithGKError(
            onError = { throw it.addAction { handleScanResult(barcode) } },
            onGKAuthError = {
                postRouteEvent(AlcoholAcceptanceRouteEvent.GkLogin)
                currentGKAction = { handleScanResult(barcode) }
            }
        ) {
            try {
                // The finally block clears the loading flag on every exit, including the early
                // return and thrown errors.
                postLoadingState(true)
                val barcodeType = interactor.getBarcodeType(barcode.value)
                // Any barcode the interactor does not classify as ALCOHOL_STAMP shows an error
                // dialog and changes nothing.
                if (barcodeType != GKBarcodeType.ALCOHOL_STAMP) {
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            message = stateManager.scanStampErrorMessage,
                        )
                    )
                    return@launchWithGKError
                }
                // The box that holds the scanned stamp within this arrival decides which of the
                // three branches below runs.
                val box = interactor.getBoxId(
                    arrivalId = arrivalId,
                    stamp = barcode.value,
                )
                // With quantityAlcoholSet of 2 or more the stamp is validated, the box's scanning
                // task is loaded and box acceptance opens; with 1 or less, control moves to the
                // box checks below.
                if (alcoholData.quantityAlcoholSet >= 2) {
                    interactor.isValidateStamp(
                        arrivalId = arrivalId,
                        boxId = box.id,
                        barcode = barcode.value,
                        positionId = itemId,
                    )
                    interactor.loadScanningTask(
                        arrivalId = arrivalId,
                        boxId = box.id,
                        itemId = itemId,
                    )
                    postRouteEvent(
                        AlcoholAcceptanceRouteEvent.OpenAlcoholBoxAcceptance(
                            arrivalId = arrivalId,
                            itemId = itemId,
                            boxId = box.id,
                            stamp = barcode.value,
                        )
                    )
                } else if (!box.isVirtual &&
                    CheckStatus.of(box.checkStatus) == CheckStatus.NOT_CHECKED &&
                    box.plu != null) {
                    // This branch runs for a box that is not virtual, whose check status maps to
                    // NOT_CHECKED and that has a PLU: the stamp is added, positions are reloaded,
                    // and the item is read again so that its counts are current.
                    interactor.addStampByPackage(
                        arrivalId = arrivalId,
                        boxId = box.id,
                        positionId = itemId,
                        stamp = barcode.value,
                    )
                    interactor.loadPositions(arrivalId)
                    alcoholDataMutex.withLock {
                        // If the interactor has no item for itemId, the previous alcoholData is
                        // kept.
                        alcoholData = interactor.getAlcoholItem(itemId) ?: alcoholData
                    }

                    // Package acceptance opens only while the item is short, for example
                    // successCount 4 against ttnCount 6; with successCount 6 and ttnCount 6 the
                    // screen stays, and when ttnCount is null, count is used, and a null count is
                    // read as 0.
                    if (
                        (alcoholData.successCount ?: 0f) <
                        (alcoholData.ttnCount ?: alcoholData.count ?: 0f)
                    ) {
                        interactor.loadScanningTask(
                            arrivalId = arrivalId,
                            boxId = box.id,
                            itemId = itemId,
                        )
                        postRouteEvent(
                            AlcoholAcceptanceRouteEvent.OpenAlcoholPackageAcceptance(
                                arrivalId = arrivalId,
                                itemId = itemId,
                                boxId = box.id,
                            )
                        )
                    }
                } else {
                    // Every other box, such as a virtual box or one already checked, only gets the
                    // stamp added and positions reloaded, without navigation.
                    interactor.addStampByPackage(
                        arrivalId = arrivalId,
                        boxId = box.id,
                        positionId = itemId,
                        stamp = barcode.value,
                    )
                    interactor.loadPositions(arrivalId)
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleDeleteStampScanResult(barcode: UiBarcode) {
        launchWithGKError(
            onError = {
                throw it.addAction { handleDeleteStampScanResult(barcode) }
            },
            onGKAuthError = {
                postRouteEvent(AlcoholAcceptanceRouteEvent.GkLogin)
                currentGKAction = { handleDeleteStampScanResult(barcode) }
            }
        ) {
            try {
                postLoadingState(true)
                val barcodeType = interactor.getBarcodeType(barcode.value)
                if (barcodeType != GKBarcodeType.ALCOHOL_STAMP) {
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            message = stateManager.scanDeleteStampErrorMessage,
                        )
                    )
                    return@launchWithGKError
                }

                // The stamp is removed from the position without a box lookup, and the success
                // snackbar appears only if this call and the reload do not throw.
                interactor.deleteStamp(
                    arrivalId = arrivalId,
                    positionId = itemId,
                    stamp = barcode.value,
                )
                interactor.loadPositions(arrivalId)

                postUiMessage(
                    UiMessage.SnackBar(stateManager.scanDeleteStampSuccessMessage)
                )
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleDeleteAllStamps() {
        launchWithGKError(onError = {
            throw it.addAction { handleDeleteAllStamps() }
        },
            onGKAuthError = {
                postRouteEvent(AlcoholAcceptanceRouteEvent.GkLogin)
                currentGKAction = { handleDeleteAllStamps() }
            }) {
            try {
                postLoadingState(true)
                // Removes every stamp of the current position in this arrival; the retry and GK
                // handling match the single-stamp paths.
                interactor.deleteAllStamps(
                    arrivalId = arrivalId,
                    positionId = itemId
                )
                interactor.loadPositions(arrivalId)
                postUiMessage(
                    UiMessage.SnackBar(stateManager.scanDeleteStampListSuccessMessage)
                )
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleChangedDate(date: LocalDate) {
        // Only the local copy changes, with the date set to midnight; the interactor is not
        // called, so the next subscription emission replaces this date.
        alcoholData = alcoholData.copy(date = date.atStartOfDay())
        postUiState(stateManager.update(alcoholData))
    }

    private fun handleGkLoginSuccess() {
        // Runs the most recently stored retry, and does nothing when no GK auth error has occurred
        // yet.
        currentGKAction?.invoke()
    }
}
