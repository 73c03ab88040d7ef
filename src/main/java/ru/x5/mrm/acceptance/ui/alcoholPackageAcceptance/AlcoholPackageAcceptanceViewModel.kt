/*
 * View model for the alcohol package acceptance screen: it turns UI events into route events,
 * dialogs and interactor calls for one position in one box of one arrival. Init stores the
 * arrival, position and box ids and subscribes to the box item, and each emission refreshes
 * alcoholPackageData and the UI state. Scanning, loading and creating a shortage violation run
 * through launchWithGKError. When GK login is needed, they store a rerun of themselves in
 * currentGKAction and route to GK login, and GkLoginSuccess replays that action. Init must come
 * first, because date edits and scans read alcoholPackageData, which only the subscription first
 * assigns.
 */
package ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance

import java.time.LocalDate

import kotlinx.coroutines.launch

import ru.x5.mrm.acceptance.domain.alcoholPackageAcceptance.AlcoholPackage
import ru.x5.mrm.acceptance.domain.alcoholPackageAcceptance.AlcoholPackageAcceptanceInteractor
import ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.model.AlcoholPackageAcceptanceRouteEvent
import ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.model.AlcoholPackageAcceptanceUIEvent
import ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.model.AlcoholPackageAcceptanceUIState
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.gk.auth.domain.GKBarcodeType
import ru.x5.una.features.scan.common.ui.model.UiBarcode

class AlcoholPackageAcceptanceViewModel :
    BaseScreenViewModel<AlcoholPackageAcceptanceUIEvent, AlcoholPackageAcceptanceUIState, AlcoholPackageAcceptanceRouteEvent, AlcoholPackageAcceptanceStateManager>(
        "ALCOHOL_PACKAGE_ACCEPTANCE"
    ) {

    /**
     * Resolved from the scope on first use; the synchronized lazy mode lets concurrent coroutines
     * share one instance.
     */
    private val interactor: AlcoholPackageAcceptanceInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get()
    }

    /**
     * Reading this before the first emission of the subscription started in handleInit throws
     * UninitializedPropertyAccessException, so a date edit or scan arriving earlier fails.
     */
    private lateinit var alcoholPackageData: AlcoholPackage

    /**
     * These ids keep their defaults until Init arrives, so a Confirm sent earlier would route with
     * 0, "-" and 0.
     */
    private var arrivalId: Long = 0
    private var itemId: String = "-"
    private var boxId: Long = 0

    // ============== FOR GK =================
    private var currentGKAction: (() -> Unit)? = null

    override fun initStateManager(): AlcoholPackageAcceptanceStateManager = scope.get()


    override fun handleUIEvent(event: AlcoholPackageAcceptanceUIEvent) {
        when (event) {
            is AlcoholPackageAcceptanceUIEvent.Init -> handleInit(
                event.arrivalId,
                event.itemId,
                boxId = event.boxId
            )

            AlcoholPackageAcceptanceUIEvent.BackClick -> postRouteEvent(AlcoholPackageAcceptanceRouteEvent.BackClick)
            AlcoholPackageAcceptanceUIEvent.OpenScan -> handleOpenScan()
            is AlcoholPackageAcceptanceUIEvent.OnDateEditedEvent -> handleChangedDate(event.date)
            is AlcoholPackageAcceptanceUIEvent.ScanResult -> handleScanResult(event.barcode)
            AlcoholPackageAcceptanceUIEvent.Shortage -> handleShortage()
            // No state is checked here; the confirm screen receives only the three stored ids.
            AlcoholPackageAcceptanceUIEvent.Confirm -> postRouteEvent(
                AlcoholPackageAcceptanceRouteEvent.OpenAlcoholConfirm(arrivalId, itemId, boxId)
            )

            AlcoholPackageAcceptanceUIEvent.GkLoginSuccess -> handleGkLoginSuccess()
        }
    }

    private fun handleInit(
        arrivalId: Long,
        itemId: String,
        boxId: Long
    ) {
        this.arrivalId = arrivalId
        this.itemId = itemId
        this.boxId = boxId
        // The collect keeps running and overwrites alcoholPackageData on each emission. A date set
        // in handleChangedDate is stored on the position, so the next emission carries it.
        launch {
            interactor.subscribeAlcoholBoxItem(itemId, boxId)
                .collect { alcoholPackage ->
                    alcoholPackageData = alcoholPackage
                    postUiState(
                        stateManager.update(
                            alcoholPackageData
                        )
                    )
                }
        }
    }

    private fun load() {
        // The first handler rethrows the error with an action that calls load again; the second
        // stores that rerun and opens GK login.
        launchWithGKError(
            {
                throw it.addAction {
                    load()
                }
            },
            {
                currentGKAction = {
                    load()
                }
                postRouteEvent(AlcoholPackageAcceptanceRouteEvent.GkLogin)
            }
        ) {
            // The finally block turns the loading indicator off even when loadScanningTask throws.
            try {
                postLoadingState(true)
                interactor.loadScanningTask(
                    arrivalId,
                    itemId,
                    boxId = boxId
                )
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleOpenScan() {
        postRouteEvent(AlcoholPackageAcceptanceRouteEvent.OpenScan)
    }

    /**
     * Хендлит изменение даты
     * @param date новая дата
     */
    private fun handleChangedDate(date: LocalDate) {
        // The date is cut to midnight. The local copy and the UI state change at once, and the
        // date is stored on the position for later emissions and the confirm screen.
        alcoholPackageData = alcoholPackageData.copy(date = date.atStartOfDay())
        postUiState(
            stateManager.update(
                alcoholPackageData
            )
        )
        launch {
            interactor.updateExpirationDate(date.atStartOfDay(), arrivalId, alcoholPackageData.plu)
        }
    }

    /**
     * Хендлит скан код алкашки
     * @param barcode ШК алкашки
     */
    private fun handleScanResult(barcode: UiBarcode) {
        launchWithGKError(
            {
                throw it.addAction {
                    handleScanResult(barcode)
                }
            },
            {
                currentGKAction = {
                    handleScanResult(barcode)
                }
                postRouteEvent(AlcoholPackageAcceptanceRouteEvent.GkLogin)
            }
        ) {
            try {
                postLoadingState(true)

                // Нашли код марки
                if (interactor.getBarcodeType(barcode.value) == GKBarcodeType.ALCOHOL_STAMP) {
                    // The count of alcohol in the set picks the flow: with 2 or more the stamp is
                    // validated and the box acceptance screen opens with it, and with 1 the stamp
                    // is added straight to the position and the task reloaded.
                    if (alcoholPackageData.quantityAlcoholSet >= 2) {
                        // If validation throws, the route below is skipped, and the error goes to
                        // the handlers above.
                        interactor.isValidateStamp(
                            arrivalId = arrivalId,
                            positionId = itemId,
                            barcode = barcode.value,
                            boxId = boxId,
                        )
                        postRouteEvent(
                            AlcoholPackageAcceptanceRouteEvent.OpenAlcoholBoxAcceptance(
                                arrivalId,
                                itemId,
                                boxId,
                                barcode.value
                            )
                        )
                    } else {
                        interactor.addStamp(
                            arrivalId,
                            itemId,
                            boxId = boxId,
                            stamp = barcode.value
                        )
                        // load starts its own coroutine with its own GK handling and loading
                        // flags, so a failure there retries load, not this scan.
                        load()

                    }
                } else { // Нашли какой то другой шк / или по плохому
                    // Any barcode that is not an alcohol stamp only shows this dialog; the
                    // interactor is not called beyond the type check.
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            message = stateManager
                                .scanStampErrorMessage
                        )
                    )
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Вызов диалога о контрах
     */
    private fun handleShortage() {
        // Only the positive button creates the violation; cancel just dismisses the dialog.
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = stateManager.warning,
                message = stateManager.createViolationMessage,
                positiveButtonCallback = { confirmCreateViolation() },
                positiveButtonText = stateManager.confirm,
                negativeButtonText = stateManager.cancel,
                buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR
            )
        )
    }

    /**
     * Подтвединие о контрах
     */
    private fun confirmCreateViolation() {
        launchWithGKError(
            {
                throw it.addAction {
                    confirmCreateViolation()
                }
            },
            {
                currentGKAction = {
                    confirmCreateViolation()
                }
                postRouteEvent(AlcoholPackageAcceptanceRouteEvent.GkLogin)
            }
        ) {
            try {
                postLoadingState(true)
                interactor.createViolation(arrivalId, itemId, boxId)
                // The screen closes only after createViolation returns; on failure the user stays
                // here, and the error handler offers a rerun.
                postRouteEvent(AlcoholPackageAcceptanceRouteEvent.BackClick)
            } finally {
                postLoadingState(false)
            }
        }
    }

    // ================== GK ================

    private fun handleGkLoginSuccess() {
        // Without an earlier GK failure this is null and a login success does nothing.
        currentGKAction?.invoke()
    }
}
