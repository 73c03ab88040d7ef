/*
 * Runs a screen that collects alcohol stamps for one box of an arrival. `handleInit` stores the
 * ids, subscribes to the box item stream to push UI state, and adds the opening stamp locally
 * without validation. Scanned barcodes are classified, and only alcohol stamps are validated and
 * added. When the required count equals the success count, UI updates pause, all stamps are
 * submitted and positions reloaded, then the screen routes to package acceptance or back. Each
 * operation either rethrows its error with a retry action or, on a GK auth error, stores itself in
 * `currentGKAction` and opens GK login.
 */
package ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.x5.mrm.acceptance.domain.alcoholAcceptance.CheckStatus
import ru.x5.mrm.acceptance.domain.alcoholBoxAcceptance.AlcoholBox
import ru.x5.mrm.acceptance.domain.alcoholBoxAcceptance.AlcoholBoxAcceptanceInteractor
import ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance.model.AlcoholBoxAcceptanceRouteEvent
import ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance.model.AlcoholBoxAcceptanceUIEvent
import ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance.model.AlcoholBoxAcceptanceUIState
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.gk.auth.domain.GKBarcodeType
import ru.x5.una.features.scan.common.ui.model.UiBarcode

class AlcoholBoxAcceptanceViewModel : BaseScreenViewModel<
        AlcoholBoxAcceptanceUIEvent,
        AlcoholBoxAcceptanceUIState,
        AlcoholBoxAcceptanceRouteEvent,
        AlcoholBoxAcceptanceStateManager
        >("ALCOHOL_BOX_ACCEPTANCE") {

    // Resolved from the scope on first access, not at construction.
    private val interactor: AlcoholBoxAcceptanceInteractor by lazy {
        scope.get()
    }

    // Assigned only by emissions of the item subscription, so `addStamps` throws if called before
    // the first emission.
    private lateinit var alcoholBoxData: AlcoholBox

    private var itemId: String = "-"
    private var stamp: String = "-"
    private var boxId: Long = 0L
    private var arrivalId: Long = 0L
    // Set true once the box is complete, so that emissions caused by submitting and clearing the
    // item do not redraw the screen. It is reset on failure or after routing to package
    // acceptance.
    private var ignoreUpdateUiState = false

    // Holds the last operation that hit a GK auth error. It is not cleared after being replayed,
    // so a later login success runs it again.
    private var currentGKAction: (() -> Unit)? = null

    override fun initStateManager(): AlcoholBoxAcceptanceStateManager {
        return scope.get()
    }

    override fun handleUIEvent(event: AlcoholBoxAcceptanceUIEvent) {
        when (event) {
            is AlcoholBoxAcceptanceUIEvent.Init -> handleInit(
                event = event
            )

            is AlcoholBoxAcceptanceUIEvent.BackClick -> postRouteEvent(
                AlcoholBoxAcceptanceRouteEvent.BackClick
            )

            is AlcoholBoxAcceptanceUIEvent.OpenScan -> handleOpenScan()
            is AlcoholBoxAcceptanceUIEvent.ScanResult -> handleScanResult(event.barcode)
            is AlcoholBoxAcceptanceUIEvent.GkLoginSuccess -> handleGkLoginSuccess()
        }

    }

    private fun handleInit(event: AlcoholBoxAcceptanceUIEvent.Init) {

        // The fields must be assigned before the subscription and the initial stamp run, because
        // `addStamps` and `localAddStamp` read them.
        arrivalId = event.arrivalId
        itemId = event.itemId
        boxId = event.boxId
        stamp = event.stamp

        launch {
            interactor.subscribeAlcoholBoxItem(event.itemId).collect {
                alcoholBoxData = it
                if (ignoreUpdateUiState.not()) {
                    postUiState(stateManager.update(alcoholBoxData))
                }

                // This check runs on every emission, regardless of the flag. For example,
                // requireCount 3 and successCount 3 start the submission; 3 and 2 do not.
                if (alcoholBoxData.requireCount == alcoholBoxData.successCount) {
                    ignoreUpdateUiState = true
                    addStamps()
                }
            }
        }

        // The stamp passed with Init is added with validation turned off.
        initLocalAddStamp(event.stamp)
    }

    private fun initLocalAddStamp(stamp: String) {
        launchWithGKError(
            onError = {
                throw it.addAction {
                    initLocalAddStamp(stamp)
                }
            },
            onGKAuthError = {
                currentGKAction = fun() {
                    initLocalAddStamp(stamp)
                }
                postRouteEvent(AlcoholBoxAcceptanceRouteEvent.GkLogin)
            },
            block = {
                try {
                    postLoadingState(true)
                    withContext(Dispatchers.IO) {
                        localAddStamp(stamp, false)
                    }
                } finally {
                    postLoadingState(false)
                }
            }
        )
    }

    fun addStamps() {
        launchWithGKError(
            onError = {
                ignoreUpdateUiState = false
                throw it.addAction {
                    addStamps()
                }
            },
            onGKAuthError = {
                ignoreUpdateUiState = false
                currentGKAction = fun() {
                    addStamps()
                }
                postRouteEvent(AlcoholBoxAcceptanceRouteEvent.GkLogin)
            },
            block = {
                try {
                    postLoadingState(true)
                    withContext(Dispatchers.IO) {
                        // The order matters: the server receives the stamps first, then the local
                        // item is cleared, then positions are reloaded for the arrival.
                        interactor.addStampList(
                            arrivalId = arrivalId,
                            positionId = itemId,
                            boxId = boxId,
                            stamps = alcoholBoxData.stamps
                        )
                        interactor.clear(itemId)
                        interactor.loadPositions(arrivalId)
                    }

                    with(alcoholBoxData) {
                        // A null `isBoxVirtual` fails this check, so an unknown box type goes back
                        // instead of opening package acceptance.
                        if (isBoxVirtual == false
                            && CheckStatus.of(this.checkStatus) == CheckStatus.NOT_CHECKED
                            && this.pluInBox != null
                        ) {

                            // The scanning task is loaded before routing, so the next screen can
                            // use it.
                            interactor.loadScanningTask(arrivalId, itemId, boxId)

                            postRouteEvent(
                                AlcoholBoxAcceptanceRouteEvent.OpenAlcoholPackageAcceptance(
                                    arrivalId = arrivalId,
                                    itemId = itemId,
                                    boxId = boxId
                                )

                            )

                            // UI updates are re-enabled so the screen repaints if the user returns
                            // to it.
                            ignoreUpdateUiState = false
                        } else {
                            postRouteEvent(AlcoholBoxAcceptanceRouteEvent.BackClick)
                        }
                    }
                } finally {
                    postLoadingState(false)
                }
            }
        )

    }

    private fun handleOpenScan() {
        postRouteEvent(AlcoholBoxAcceptanceRouteEvent.OpenScan)
    }

    // With `isValidateRequired` false, the server check is skipped. When validation fails, the
    // stamp is not stored and a warning dialog is shown instead.
    suspend fun localAddStamp(stamp: String, isValidateRequired: Boolean = true) {
        if (isValidateRequired.not()) {
            interactor.localAddStamp(itemId, stamp)
            return
        }
        val isValid = interactor.isValidateStamp(
            arrivalId = arrivalId, positionId = itemId, barcode = stamp, boxId = boxId
        )

        if (isValid) {
            interactor.localAddStamp(itemId, stamp)
        } else {
            postUiMessage(
                UiMessage.SimpleDialog(
                    message = stateManager.doubleAlcoholStampMessage,
                    title = stateManager.warning
                )
            )
        }
    }

    private fun handleScanResult(barcode: UiBarcode) {
        launchWithGKError(
            onError = {
                throw it.addAction { handleScanResult(barcode) }
            },
            onGKAuthError = {
                currentGKAction = fun() {
                    handleScanResult(barcode)
                }
                postRouteEvent(AlcoholBoxAcceptanceRouteEvent.GkLogin)
            },
            block = {
                try {
                    postLoadingState(true)
                    // The raw barcode value is classified first. Any type other than ALCOHOL_STAMP
                    // gets a scan error dialog and is never stored.
                    val barcodeAction = interactor.getBarcodeType(barcode.value)
                    if (barcodeAction == GKBarcodeType.ALCOHOL_STAMP) {
                        localAddStamp(stamp = barcode.value)
                    } else {
                        postUiMessage(
                            UiMessage.SimpleDialog(
                                message = stateManager.scanStampErrorMessage,
                            )
                        )
                    }
                } finally {
                    postLoadingState(false)
                }
            }
        )
    }

    private fun handleGkLoginSuccess(){
        // This does nothing if no GK-blocked action has been recorded.
        currentGKAction?.let {
            it()
        }
    }
}
