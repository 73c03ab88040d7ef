/*
 * Drives the marked alcohol acceptance screen for one arrival position: it receives UI events,
 * calls MarkedAlcoholAcceptanceInteractor, and posts UI state, loading flags, dialogs and
 * navigation. The position, its allowed actions, the ean and the production date live in view
 * model fields. Init seeds them, server answers replace them, and the state manager turns them
 * into UI state. Each interactor operation runs inside launchWithGKError with loading switched on
 * and off in try/finally. On error it is rethrown with addAction wrapping a call that repeats it.
 * On a Gk auth error it stores itself in afterAuthGkSuccess and opens the Gk auth screen.
 * updateInfo switches from the position info call to the arrival position call once the info comes
 * back with both tn split fields null.
 */
package ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance

import java.time.LocalDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.x5.mrm.acceptance.domain.markedAlcoholAcceptance.MarkedAlcoholAcceptanceInteractor
import ru.x5.mrm.acceptance.domain.markedAlcoholAcceptance.MarkedAlcoholPosition
import ru.x5.mrm.acceptance.domain.markedAlcoholAcceptance.MarkedAlcoholPositionAction
import ru.x5.mrm.acceptance.domain.markedAlcoholAcceptance.mapMarkedAlcoholPositionAction
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model.MarkedAlcoholAcceptanceRouteEvent
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model.MarkedAlcoholAcceptanceUIEvent
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model.MarkedAlcoholAcceptanceUIState
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

private const val DELAY_ENTER_PRODUCTION = 1000L

internal class MarkedAlcoholAcceptanceViewModel :
    BaseScreenViewModel<
            MarkedAlcoholAcceptanceUIEvent,
            MarkedAlcoholAcceptanceUIState,
            MarkedAlcoholAcceptanceRouteEvent,
            MarkedAlcoholAcceptanceStateManager>(
        "MARKED_ALCOHOL"
    ) {

    private val interactor:
            MarkedAlcoholAcceptanceInteractor =
        scope.get()

    override fun initStateManager():
            MarkedAlcoholAcceptanceStateManager =
        scope.get()

    /**
     * Operation to rerun after the Gk auth screen reports success. Each operation overwrites it
     * with itself when it hits a Gk auth error, so only the latest one resumes.
     */
    private var afterAuthGkSuccess:
            (() -> Unit)? =
        null
    /**
     * Stays 0 until Init sets it from the screen data; every interactor call sends it.
     */
    private var arrivalId:
            Long =
        0
    /**
     * Working copy of the position, null before Init; several handlers return early while it is
     * null. Each refresh replaces it with a modified copy.
     */
    private var markedAlcoholPosition:
            MarkedAlcoholPosition? =
        null
    /**
     * Parsed from screen data in Init, then replaced by the lists that saveActualQuantity and
     * saveProductionDate return. An empty list after either save sends the user back.
     */
    private var markedAlcoholPositionActions:
            List<MarkedAlcoholPositionAction> =
        emptyList()
    /**
     * Set only after saveProductionDate succeeds. While it is null, saveActualQuantity sends the
     * current time instead.
     */
    private var productionDate:
            LocalDateTime? =
        null
    /**
     * Set only when the screen was opened with a non-DataMatrix barcode. It is passed with every
     * CIS added.
     */
    private var ean:
            String? =
        null
    /**
     * True while updateInfo should query the position info. Only updateInfo changes it, and only
     * to false, so once false it stays false for the life of the view model.
     */
    private var noTaxInfoAvailable:
            Boolean =
        true

    override fun handleUIEvent(
        event: MarkedAlcoholAcceptanceUIEvent
    ) {
        when (event) {
            is MarkedAlcoholAcceptanceUIEvent.BackClick ->
                handleBackClick()

            is MarkedAlcoholAcceptanceUIEvent.GkAuthSuccess ->
                handleGkAuthSuccess()

            is MarkedAlcoholAcceptanceUIEvent.Init ->
                handleInit(event)

            is MarkedAlcoholAcceptanceUIEvent.RetryLoadInfo ->
                handleRetryLoadInfo()

            is MarkedAlcoholAcceptanceUIEvent.ScanClick ->
                handleScanClick()

            is MarkedAlcoholAcceptanceUIEvent.ScanResult ->
                handleScanResult(event)

            is MarkedAlcoholAcceptanceUIEvent.ReadyClick ->
                handleReadyClick()

            is MarkedAlcoholAcceptanceUIEvent.QuantityChange ->
                handleQuantityChange(event)

            is MarkedAlcoholAcceptanceUIEvent.TakeOverQuantityClick ->
                handleTakeOverQuantityClick()

            is MarkedAlcoholAcceptanceUIEvent.CorrectionClick ->
                handleCorrectionClick()

            is MarkedAlcoholAcceptanceUIEvent.SumClick ->
                handleSumClick()

            is MarkedAlcoholAcceptanceUIEvent.CancelClick ->
                handleCancelClick()

            is MarkedAlcoholAcceptanceUIEvent.SaveClick ->
                handleSaveClick()

            is MarkedAlcoholAcceptanceUIEvent.EnteredProductionDate ->
                handleEnteredProductionDate(event)

            is MarkedAlcoholAcceptanceUIEvent.RetryEnterProductionDate ->
                handleRetryEnterProductionDate()
        }
    }

    /**
     * Navigates back at once, whether or not an operation is still running.
     */
    private fun handleBackClick() {
        postRouteEvent(
            MarkedAlcoholAcceptanceRouteEvent.Back
        )
    }

    /**
     * Reruns whichever operation last stored itself here, and does nothing if none did. The
     * callback stays set after running.
     */
    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess
            ?.invoke()
    }

    private fun handleInit(
        event: MarkedAlcoholAcceptanceUIEvent.Init
    ) {
        arrivalId =
            event.screenData.arrivalId

        // The starting position comes from screen data only. The tn and accepted splits, the
        // take-over availability and the current quantity start empty, and updateInfo fills them
        // in.
        markedAlcoholPosition =
            MarkedAlcoholPosition(
                positionId =
                    event.screenData.positionId,
                plu =
                    event.screenData.plu,
                name =
                    event.screenData.name,
                unit =
                    event.screenData.unit,
                orderQuantity =
                    event.screenData.orderQuantity,
                tnQuantity =
                    event.screenData.tnQuantity,
                tnWithDataMatrix =
                    null,
                tnWithoutDataMatrix =
                    null,
                acceptedQuantity =
                    event.screenData.acceptedQuantity,
                acceptedWithDataMatrix =
                    null,
                acceptedWithoutDataMatrix =
                    null,
                availabilityToTakeOverQuantity =
                    false,
                currentQuantity =
                    null
            )

        // Action strings that mapMarkedAlcoholPositionAction maps to null are dropped instead of
        // failing Init.
        markedAlcoholPositionActions =
            event.screenData.positionActions
                .mapNotNull {
                    mapMarkedAlcoholPositionAction(it)
                }

        // A barcode that is not a DataMatrix is kept as ean; an empty value leaves ean as it was.
        if (
            event.screenData.isScannedDataMatrix.not() &&
            event.screenData.barcodeValue.isNotEmpty()
        ) {
            ean =
                event.screenData.barcodeValue
        }

        // A scanned DataMatrix is handed on for adding only when the actions include ADD_CIS;
        // otherwise Init just loads info. For example, isScannedDataMatrix = true with actions
        // [ENTER_ACTUAL_QUANTITY] passes null.
        processInit(
            cisForAdding =
                if (
                    event.screenData.isScannedDataMatrix &&
                    markedAlcoholPositionActions.contains(
                        MarkedAlcoholPositionAction.ADD_CIS
                    )
                ) {
                    event.screenData.barcodeValue
                } else {
                    null
                }
        )
    }

    /**
     * Loads the position info and posts the first UI state. It then either opens production-date
     * entry or adds the CIS handed over from the opening scan and refreshes.
     */
    private fun processInit(
        cisForAdding: String?
    ) {
        // Cleared once the CIS is added, so a retry does not add it again
        var internalCisAdding =
            cisForAdding

        // The retry action and the post-auth callback read internalCisAdding when they run, not
        // when they are built, so they see whatever value it holds at that moment.
        launchWithGKError(
            onError = {
                throw it.addAction {
                    processInit(
                        cisForAdding =
                            internalCisAdding
                    )
                }
            },

            onGKAuthError = {
                afterAuthGkSuccess =
                    {
                        processInit(
                            cisForAdding =
                                internalCisAdding
                        )
                    }

                postRouteEvent(
                    MarkedAlcoholAcceptanceRouteEvent.GkAuthScreen
                )
            }

        ) {
            try {
                // Clears any earlier dialog before work starts. The finally block turns loading
                // off on success, early exit or error.
                postLoadingState(
                    state =
                        true
                )
                postUiMessage(
                    message =
                        null
                )

                // Runs before the first state update, so that update already carries the tn split
                // figures when the server returns them. A failure here skips everything below.
                updateInfo()

                // Posted even if updateInfo already posted, because updateInfo posts no position
                // update on its empty-info branch, and the mode must still be set.
                postUiState(
                    state =
                        stateManager.update(
                            position =
                                markedAlcoholPosition!!,
                            positionActions =
                                markedAlcoholPositionActions
                        )
                )

                // Production-date entry takes precedence: when ENTER_PRODUCTION_DATE is present, a
                // handed-over CIS is not added on this pass.
                if (
                    markedAlcoholPositionActions.contains(
                        MarkedAlcoholPositionAction.ENTER_PRODUCTION_DATE
                    )
                ) {
                    showEnterProductionDate()
                } else {
                    cisForAdding
                        ?.let {
                            // ean is whatever Init stored. On this path it is normally null,
                            // because the opening barcode was a DataMatrix.
                            interactor.addCisToPosition(
                                arrivalId =
                                    arrivalId,
                                ean =
                                    ean,
                                productionDate =
                                    null,
                                cis =
                                    it
                            )

                            internalCisAdding =
                                null

                            // Second refresh so the figures reflect the CIS just added.
                            updateInfo()
                        }
                }
            } finally {
                postLoadingState(
                    state =
                        false
                )
            }
        }
    }

    /**
     * Refreshes markedAlcoholPosition from the server along one of two paths chosen by
     * noTaxInfoAvailable, and posts the result where there is one. Failures propagate, so the
     * calling launchWithGKError can offer a retry.
     */
    private suspend fun updateInfo() {
        if (noTaxInfoAvailable) {
            val markedAlcoholPositionInfo =
                try {
                    interactor.getMarkedAlcoholPositionInfo(
                        arrivalId =
                            arrivalId,
                        plu =
                            markedAlcoholPosition!!.plu
                    )
                } catch (e: Throwable) {
                    // Only this call raises loadInfoError. The exception is still rethrown so the
                    // caller's onError runs.
                    postUiState(
                        state =
                            stateManager.loadInfoError(
                                error =
                                    true
                            )
                    )

                    throw e
                }

            // Cleared after every successful info load, including loads started by RetryLoadInfo.
            postUiState(
                state =
                    stateManager.loadInfoError(
                        error =
                            false
                    )
            )

            // Without any tax document data, later refreshes read the arrival position instead
            if (
                markedAlcoholPositionInfo.tnWithDataMatrix == null &&
                markedAlcoholPositionInfo.tnWithoutDataMatrix == null
            ) {
                // Nothing about the position is posted on this branch; callers post their own
                // update afterwards.
                noTaxInfoAvailable =
                    false
            } else {

                // Each count is converted with toFloat, and null stays null. currentQuantity is
                // reset, so an entered but unsaved quantity is discarded on every such refresh.
                markedAlcoholPosition =
                    markedAlcoholPosition!!.copy(
                        tnWithDataMatrix =
                            markedAlcoholPositionInfo.tnWithDataMatrix?.toFloat(),
                        tnWithoutDataMatrix =
                            markedAlcoholPositionInfo.tnWithoutDataMatrix?.toFloat(),
                        acceptedWithDataMatrix =
                            markedAlcoholPositionInfo.acceptedWithDataMatrix?.toFloat(),
                        acceptedWithoutDataMatrix =
                            markedAlcoholPositionInfo.acceptedWithoutDataMatrix?.toFloat(),
                        availabilityToTakeOverQuantity =
                            markedAlcoholPositionInfo.availabilityToTakeOverQuantity,
                        currentQuantity =
                            null
                    )

                postUiState(
                    state =
                        stateManager.update(
                            position =
                                markedAlcoholPosition!!,
                            positionActions =
                                markedAlcoholPositionActions
                        )
                )
            }
        } else {
            // Only the order, tn and accepted totals are refreshed on this path; the split fields
            // and currentQuantity keep their last values.
            val arrivalPosition =
                interactor.getArrivalPosition(
                    arrivalId =
                        arrivalId,
                    positionId =
                        markedAlcoholPosition!!.positionId
                )

            // A null arrival position leaves the position and the UI unchanged and raises no
            // error.
            if (arrivalPosition != null) {
                markedAlcoholPosition =
                    markedAlcoholPosition!!.copy(
                        orderQuantity =
                            arrivalPosition.orderQuantity,
                        tnQuantity =
                            arrivalPosition.tnQuantity,
                        acceptedQuantity =
                            arrivalPosition.acceptedQuantity
                    )

                postUiState(
                    state =
                        stateManager.update(
                            position =
                                markedAlcoholPosition!!,
                            positionActions =
                                markedAlcoholPositionActions
                        )
                )
            }
        }
    }

    /**
     * Reruns updateInfo alone, with the same loading, retry and Gk auth handling as the other
     * operations. afterAuthGkSuccess receives a reference to this handler itself.
     */
    private fun handleRetryLoadInfo() {
        launchWithGKError(
            onError = {
                throw it.addAction {
                    handleRetryLoadInfo()
                }
            },

            onGKAuthError = {
                afterAuthGkSuccess =
                    ::handleRetryLoadInfo

                postRouteEvent(
                    MarkedAlcoholAcceptanceRouteEvent.GkAuthScreen
                )
            }

        ) {
            try {
                postLoadingState(
                    state =
                        true
                )
                postUiMessage(
                    message =
                        null
                )

                updateInfo()
            } finally {
                postLoadingState(
                    state =
                        false
                )
            }
        }
    }

    /**
     * Keeps the typed quantity in memory only; nothing reaches the server until Save, Sum or a
     * confirmed Correction. Ignored before Init.
     */
    private fun handleQuantityChange(
        event: MarkedAlcoholAcceptanceUIEvent.QuantityChange
    ) {
        val position =
            markedAlcoholPosition
                ?: return

        markedAlcoholPosition =
            position.copy(
                currentQuantity =
                    event.currentQuantity
            )

        // A full update is posted, so the mode is recomputed along with the new quantity.
        postUiState(
            state =
                stateManager
                    .update(
                        position =
                            markedAlcoholPosition!!,
                        positionActions =
                            markedAlcoholPositionActions
                    )
        )
    }

    /**
     * Only asks for confirmation. The server work runs in takeOverQuantity when the positive
     * button is pressed.
     */
    private fun handleTakeOverQuantityClick() {
        postUiMessage(
            message =
                UiMessage.ConfirmationDialog(
                    title =
                        stateManager
                            .areYouSure,
                    message =
                        stateManager
                            .fieldAcceptedWithoutDMWillBeOverwrittenWithValueFromDocument,
                    positiveButtonText =
                        stateManager
                            .confirm,
                    positiveButtonCallback =
                        ::takeOverQuantity,
                    negativeButtonText =
                        stateManager
                            .cancel
                )
        )
    }

    /**
     * The position is read when this function is called. Retries and the post-auth rerun call it
     * again and so read the position afresh.
     */
    private fun takeOverQuantity() {
        val position =
            markedAlcoholPosition
                ?: return

        launchWithGKError(
            onError = {
                throw it.addAction {
                    takeOverQuantity()
                }
            },

            onGKAuthError = {
                afterAuthGkSuccess =
                    ::takeOverQuantity

                postRouteEvent(
                    MarkedAlcoholAcceptanceRouteEvent.GkAuthScreen
                )
            }

        ) {
            try {
                postLoadingState(
                    state =
                        true
                )
                postUiMessage(
                    message =
                        null
                )

                // Two-step take-over: the quantity returned by updateWithoutCisQuantity is sent
                // back as the correction, with sum null.
                val quantity =
                    interactor.updateWithoutCisQuantity(
                        arrivalId =
                            arrivalId,
                        plu =
                            position.plu
                    )

                interactor.changeWithoutCisQuantity(
                    arrivalId =
                        arrivalId,
                    plu =
                        position.plu,
                    correction =
                        quantity,
                    sum =
                        null
                )

                // Back is posted only after both calls succeed. A failure in either call leaves
                // the screen open, and its retry starts again from the first call.
                postRouteEvent(
                    event =
                        MarkedAlcoholAcceptanceRouteEvent.Back
                )
            } finally {
                postLoadingState(
                    state =
                        false
                )
            }
        }
    }

    /**
     * The confirm callback reads markedAlcoholPosition when the button is pressed, not when the
     * dialog was shown.
     */
    private fun handleCorrectionClick() {
        postUiMessage(
            message =
                UiMessage.ConfirmationDialog(
                    title =
                        stateManager
                            .areYouSure,
                    message =
                        stateManager
                            .fieldAcceptedWithoutDMWillBeOverwrittenByEnteredValue,
                    positiveButtonText =
                        stateManager
                            .confirm,
                    positiveButtonCallback = {
                        val position =
                            markedAlcoholPosition
                                ?: return@ConfirmationDialog

                        position.currentQuantity
                            ?.takeIf {
                                // A null or zero entry deletes the without-CIS quantity instead of
                                // sending a correction. For example, 0 calls deleteQuantity, while
                                // 3.7 calls changeQuantity with correction 3, because toLong
                                // truncates toward zero.
                                it != 0f
                            }
                            ?.let {
                                changeQuantity(
                                    plu =
                                        position.plu,
                                    correction =
                                        it.toLong(),
                                    sum =
                                        null
                                )
                            }
                            ?: run {
                                deleteQuantity(
                                    plu =
                                        position.plu
                                )
                            }
                    },
                    negativeButtonText =
                        stateManager
                            .cancel
                )
        )
    }

    /**
     * Sends either a correction or a sum to changeWithoutCisQuantity, then closes the screen. With
     * both null, it only toggles loading and the screen stays open.
     */
    private fun changeQuantity(
        plu: String,
        correction: Long?,
        sum: Long?
    ) {
        launchWithGKError(
            onError = {
                throw it.addAction {
                    changeQuantity(
                        plu =
                            plu,
                        correction =
                            correction,
                        sum =
                            sum
                    )
                }
            },

            onGKAuthError = {
                afterAuthGkSuccess =
                    {
                        changeQuantity(
                            plu =
                                plu,
                            correction =
                                correction,
                            sum =
                                sum
                        )
                    }

                postRouteEvent(
                    MarkedAlcoholAcceptanceRouteEvent.GkAuthScreen
                )
            }

        ) {
            try {
                postLoadingState(
                    state =
                        true
                )
                postUiMessage(
                    message =
                        null
                )

                if (
                    correction != null ||
                    sum != null
                ) {
                    interactor.changeWithoutCisQuantity(
                        arrivalId =
                            arrivalId,
                        plu =
                            plu,
                        correction =
                            correction,
                        sum =
                            sum
                    )

                    postRouteEvent(
                        event =
                            MarkedAlcoholAcceptanceRouteEvent.Back
                    )
                }
            } finally {
                postLoadingState(
                    state =
                        false
                )
            }
        }
    }

    /**
     * Removes the without-CIS quantity for the plu and goes back. A retry repeats the same delete.
     */
    private fun deleteQuantity(
        plu: String
    ) {
        launchWithGKError(
            onError = {
                throw it.addAction {
                    deleteQuantity(
                        plu =
                            plu
                    )
                }
            },

            onGKAuthError = {
                afterAuthGkSuccess =
                    {
                        deleteQuantity(
                            plu =
                                plu
                        )
                    }

                postRouteEvent(
                    MarkedAlcoholAcceptanceRouteEvent.GkAuthScreen
                )
            }

        ) {
            try {
                postLoadingState(
                    state =
                        true
                )
                postUiMessage(
                    message =
                        null
                )

                interactor.deleteWithoutCisQuantity(
                    arrivalId =
                        arrivalId,
                    plu =
                        plu
                )

                postRouteEvent(
                    event =
                        MarkedAlcoholAcceptanceRouteEvent.Back
                )
            } finally {
                postLoadingState(
                    state =
                        false
                )
            }
        }
    }

    /**
     * Sends the entered quantity as a sum rather than a correction, truncated by toLong (5.9
     * becomes 5). It requires a quantity to have been entered first.
     */
    private fun handleSumClick() {
        markedAlcoholPosition
            ?.let {
                changeQuantity(
                    plu =
                        it.plu,
                    correction =
                        null,
                    sum =
                        it.currentQuantity!!.toLong()
                )
            }
    }

    /**
     * Opens the scanner for this product, passing an empty name when the position has none. Does
     * nothing before Init.
     */
    private fun handleScanClick() {
        markedAlcoholPosition
            ?.let {
                postRouteEvent(
                    MarkedAlcoholAcceptanceRouteEvent.OpenScan(
                        plu =
                            it.plu,
                        name =
                            it.name.getOrEmpty()
                    )
                )
            }
    }

    /**
     * Leaves without saving anything.
     */
    private fun handleReadyClick() {
        postRouteEvent(
            MarkedAlcoholAcceptanceRouteEvent.Back
        )
    }

    /**
     * Only a UiDetectedBarcode in DataMatrix format is processed, with its plu still unknown. Any
     * other result, including another barcode format, shows the not-DataMatrix dialog.
     */
    private fun handleScanResult(
        event: MarkedAlcoholAcceptanceUIEvent.ScanResult
    ) {
        (event.barcode as? UiDetectedBarcode)
            ?.takeIf {
                it.format == UiBarcodeFormat.DATA_MATRIX
            }
            ?.let {
                processScannedBarcode(
                    cisForAdding =
                        it.value,
                    productPlu =
                        null
                )

                // Leaves the handler so the dialog below is not shown for a DataMatrix.
                return
            }

        postUiMessage(
            message =
                UiMessage.SimpleDialog(
                    message =
                        stateManager
                            .notScannedDataMatrix
                )
        )
    }

    /**
     * Resolves the scanned code's plu through the server and rejects a code with no product, or
     * with another product, by showing a dialog. Otherwise it adds the CIS to the position and
     * refreshes.
     */
    private fun processScannedBarcode(
        cisForAdding: String?,
        productPlu: String?
    ) {
        // Keep already resolved data so a retry skips the finished steps
        var internalProductPlu =
            productPlu
        var internalCisAdding =
            cisForAdding

        launchWithGKError(
            onError = {
                throw it.addAction {
                    processScannedBarcode(
                        cisForAdding =
                            internalCisAdding,
                        productPlu =
                            internalProductPlu
                    )
                }
            },

            onGKAuthError = {
                afterAuthGkSuccess =
                    {
                        processScannedBarcode(
                            cisForAdding =
                                internalCisAdding,
                            productPlu =
                                internalProductPlu
                        )
                    }

                postRouteEvent(
                    MarkedAlcoholAcceptanceRouteEvent.GkAuthScreen
                )
            }

        ) {
            try {
                postLoadingState(
                    state =
                        true
                )
                postUiMessage(
                    message =
                        null
                )

                // The condition tests the parameters rather than the internal vars. The lookup
                // sends the CIS string itself as the barcode.
                if (
                    productPlu == null &&
                    cisForAdding != null
                ) {
                    internalProductPlu =
                        interactor.getProductPlu(
                            barcode =
                                cisForAdding
                        )
                }

                val plu =
                    internalProductPlu

                // Both rejections return normally from the launch block, so the user gets a plain
                // dialog with no retry, and nothing is added.
                if (plu == null) {
                    postUiMessage(
                        message =
                            UiMessage.SimpleDialog(
                                message =
                                    stateManager
                                        .productNotFoundGk
                            )
                    )

                    return@launchWithGKError
                }

                // Compared with the position this screen was opened for. For example, a code
                // resolving to plu A while the screen shows plu B gives the another-product
                // dialog.
                if (plu != markedAlcoholPosition!!.plu) {
                    postUiMessage(
                        message =
                            UiMessage.SimpleDialog(
                                message =
                                    stateManager
                                        .scannedDataMatrixAnotherProduct
                            )
                    )

                    return@launchWithGKError
                }

                // Once the plu check passes, cisForAdding is null only on a retry after a
                // successful add; in that case only the refresh below runs.
                if (cisForAdding != null) {
                    interactor.addCisToPosition(
                        arrivalId =
                            arrivalId,
                        ean =
                            ean,
                        productionDate =
                            null,
                        cis =
                            cisForAdding
                    )

                    internalCisAdding =
                        null
                }

                // Runs after the add, or alone on such a retry, so the shown figures include the
                // new CIS.
                updateInfo()
            } finally {
                postLoadingState(
                    state =
                        false
                )
            }
        }
    }

    /**
     * Passes the in-memory quantity, which may be null, to saveActualQuantity. Does nothing before
     * Init.
     */
    private fun handleSaveClick() {
        markedAlcoholPosition
            ?.let {
                saveActualQuantity(
                    plu =
                        it.plu,
                    quantity =
                        it.currentQuantity
                )
            }
    }

    /**
     * Saves the entered quantity with a production date and adopts the server's new action list.
     * It then refreshes and either leaves, asks for a production date, or stays.
     */
    private fun saveActualQuantity(
        plu: String,
        quantity: Float?
    ) {
        // Cleared once saved, so a retry only refreshes the info
        var internalQuantity =
            quantity

        launchWithGKError(
            onError = {
                throw it.addAction {
                    saveActualQuantity(
                        plu =
                            plu,
                        quantity =
                            internalQuantity
                    )
                }
            },

            onGKAuthError = {
                afterAuthGkSuccess =
                    {
                        saveActualQuantity(
                            plu =
                                plu,
                            quantity =
                                internalQuantity
                        )
                    }

                postRouteEvent(
                    MarkedAlcoholAcceptanceRouteEvent.GkAuthScreen
                )
            }

        ) {
            try {
                postLoadingState(
                    state =
                        true
                )
                postUiMessage(
                    message =
                        null
                )

                // A null quantity, as when nothing was entered, skips the save. The refresh and
                // the routing on the current action list still run.
                quantity
                    ?.let {
                        // toLong drops the fraction (2.8 becomes 2). When no production date has
                        // been saved on this screen, the current time is sent.
                        markedAlcoholPositionActions =
                            interactor.saveActualQuantity(
                                arrivalId =
                                    arrivalId,
                                quantity =
                                    it.toLong(),
                                plu =
                                    plu,
                                productionDate =
                                    productionDate
                                        ?: LocalDateTime.now()
                            )

                        internalQuantity =
                            null
                    }

                updateInfo()

                // An empty action list closes the screen. A non-empty list without
                // ENTER_PRODUCTION_DATE keeps the user here with the refreshed state.
                if (markedAlcoholPositionActions.isEmpty()) {
                    postRouteEvent(
                        event =
                            MarkedAlcoholAcceptanceRouteEvent.Back
                    )
                } else {
                    if (
                        markedAlcoholPositionActions.contains(
                            MarkedAlcoholPositionAction.ENTER_PRODUCTION_DATE
                        )
                    ) {
                        showEnterProductionDate()
                    }
                }
            } finally {
                postLoadingState(
                    state =
                        false
                )
            }
        }
    }

    /**
     * Opens production-date entry, waits one second, then turns on the placeholder. As a suspend
     * call inside the callers' try block, it keeps their loading flag on during that second.
     */
    private suspend fun showEnterProductionDate() {
        postRouteEvent(
            event =
                MarkedAlcoholAcceptanceRouteEvent.EnterProductionDate
        )

        delay(
            timeMillis =
                1000
        )

        postUiState(
            state =
                stateManager.showProductionDateEmptyState(
                    show =
                        true
                )
        )
    }

    /**
     * Same as Back: leaves without calling the server.
     */
    private fun handleCancelClick() {
        postRouteEvent(
            event =
                MarkedAlcoholAcceptanceRouteEvent.Back
        )
    }

    /**
     * The picked date is sent as the start of that day, at 00:00. Ignored before Init.
     */
    private fun handleEnteredProductionDate(
        event: MarkedAlcoholAcceptanceUIEvent.EnteredProductionDate
    ) {
        val position =
            markedAlcoholPosition
                ?: return

        saveProductionDate(
            plu =
                position.plu,
            productionDate =
                event
                    .productionDate
                    .atStartOfDay()
        )
    }

    /**
     * Saves the date, keeps it for later quantity saves, hides the placeholder, then routes by the
     * action list the server returns.
     */
    private fun saveProductionDate(
        plu: String,
        productionDate: LocalDateTime?
    ) {
        launchWithGKError(
            onError = {
                throw it.addAction {
                    saveProductionDate(
                        plu =
                            plu,
                        productionDate =
                            productionDate
                    )
                }
            },

            onGKAuthError = {
                afterAuthGkSuccess =
                    {
                        saveProductionDate(
                            plu =
                                plu,
                            productionDate =
                                productionDate
                        )
                    }

                postRouteEvent(
                    MarkedAlcoholAcceptanceRouteEvent.GkAuthScreen
                )
            }

        ) {
            try {
                postLoadingState(
                    state =
                        true
                )
                postUiMessage(
                    message =
                        null
                )

                // A null date does nothing beyond toggling loading.
                productionDate
                    ?.let {
                        markedAlcoholPositionActions =
                            interactor.saveProductionDate(
                                arrivalId =
                                    arrivalId,
                                productionDate =
                                    it,
                                plu =
                                    plu
                            )

                        // Stored only after the server has accepted it, so later quantity saves
                        // send this date instead of the current time. The qualifier is needed
                        // because the parameter has the same name.
                        this@MarkedAlcoholAcceptanceViewModel.productionDate =
                            it

                        postUiState(
                            state =
                                stateManager.showProductionDateEmptyState(
                                    show =
                                        false
                                )
                        )

                        // An empty list closes the screen. If ENTER_ACTUAL_QUANTITY follows, a
                        // fresh state switches the mode to quantity entry, which outranks every
                        // other action. Any other remaining actions leave the UI state as it was.
                        if (markedAlcoholPositionActions.isEmpty()) {
                            postRouteEvent(
                                event =
                                    MarkedAlcoholAcceptanceRouteEvent.Back
                            )
                        } else {
                            if (
                                markedAlcoholPositionActions.contains(
                                    MarkedAlcoholPositionAction.ENTER_ACTUAL_QUANTITY
                                )
                            ) {
                                postUiState(
                                    state =
                                        stateManager.update(
                                            position =
                                                markedAlcoholPosition!!,
                                            positionActions =
                                                markedAlcoholPositionActions
                                        )
                                )
                            }
                        }
                    }
            } finally {
                postLoadingState(
                    state =
                        false
                )
            }
        }
    }

    /**
     * Hides the placeholder and reopens production-date entry, which turns the placeholder on
     * again after the delay. It uses plain launch because no server call is made, so there is no
     * retry or Gk auth handling.
     */
    private fun handleRetryEnterProductionDate() {
        launch {
            postUiState(
                state =
                    stateManager.showProductionDateEmptyState(
                        show =
                            false
                    )
            )

            showEnterProductionDate()
        }
    }
}
