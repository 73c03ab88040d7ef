/*
 * Drives a screen where the user scans control DataMatrix codes for one position of an arrival.
 * handleUIEvent dispatches UI events; scans and production-date results go to checkCis, and
 * closing asks for confirmation before setting a scan-later cancel reason. Init copies the
 * arrival, position and product data into private fields that every later server call reads, so
 * Init must come before any scan. Both server calls show a loading state around the interactor
 * call. On an auth error they store a retry closure and route to GkAuth. A check result either
 * routes to production-date entry, or updates the scanned count and may route to Acceptance.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises

import kotlinx.coroutines.Job
import java.time.LocalDate

import ru.x5.mrm.acceptance.domain.acceptance.Affordance
import ru.x5.mrm.acceptance.domain.markedProduct.CancelReason
import ru.x5.mrm.acceptance.domain.markedProduct.CheckCisInfoCode
import ru.x5.mrm.acceptance.domain.markedProduct.MarkedProductInteractor
import ru.x5.mrm.acceptance.ui.markedProduct.EnterProductionDateBottomSheetData
import ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.model.MarkedProductScanControlCisesRouteEvent
import ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.model.MarkedProductScanControlCisesUIEvent
import ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.model.MarkedProductScanControlCisesUIState
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

internal class MarkedProductScanControlCisesViewModel :
    BaseScreenViewModel<
            MarkedProductScanControlCisesUIEvent,
            MarkedProductScanControlCisesUIState,
            MarkedProductScanControlCisesRouteEvent,
            MarkedProductScanControlCisesStateManager>("MARKED_PRODUCT_SCAN_CONTROL_CIS") {
    override fun initStateManager(): MarkedProductScanControlCisesStateManager =
        scope.get()

    /**
     * Retry closure saved by an auth error handler. GkAuthSuccess runs it once and clears it, so a
     * second success event does nothing until another auth error sets it again.
     */
    private var onGkAuthSuccess: (() -> Unit)? = null
    /**
     * These defaults hold until Init arrives; a call made before that would send arrivalId 0 and
     * an empty positionId.
     */
    private var arrivalId = 0L
    private var requiredQuantity = 0
    private var scannedQuantity = 0
    private var positionId = ""
    private var productName = ""
    private var plu = ""

    private val interactor: MarkedProductInteractor by scope.inject()

    override fun handleUIEvent(event: MarkedProductScanControlCisesUIEvent) {
        when (event) {
            is MarkedProductScanControlCisesUIEvent.Init -> onInit(event)
            is MarkedProductScanControlCisesUIEvent.CloseClick -> onBackClick()
            is MarkedProductScanControlCisesUIEvent.NewBarcode -> onNewBarcode(event)
            is MarkedProductScanControlCisesUIEvent.SettingsClick ->
                postRouteEvent(MarkedProductScanControlCisesRouteEvent.SettingsClick)
            is MarkedProductScanControlCisesUIEvent.GkAuthSuccess -> {
                onGkAuthSuccess?.invoke()
                onGkAuthSuccess = null
            }
            is MarkedProductScanControlCisesUIEvent.EnterProductionDateResult ->
                onEnterProductionDateResult(event)
        }
    }

    private fun onInit(event: MarkedProductScanControlCisesUIEvent.Init) {
        arrivalId = event.data.arrivalId
        positionId = event.data.positionId
        productName = event.data.productName
        plu = event.data.plu
        requiredQuantity = event.data.requiredQuantity
        scannedQuantity = event.data.scannedQuantity

        postUiState(
            stateManager.update(
                productName = productName,
                plu = plu,
                requiredQuantity = requiredQuantity,
                scannedQuantity = scannedQuantity
            )
        )

        // A code already scanned before this screen opened is checked right away with no EAN; when
        // it is null there is nothing to check.
        event.data.scannedCis?.let { checkCis(it, ean = null) }
    }

    /**
     * No callback is given for the negative button, so declining triggers nothing here.
     */
    private fun onBackClick() {
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = stateManager.areTouSure,
                message = stateManager.youCanContinueScanLater,
                positiveButtonText = stateManager.continueLater,
                positiveButtonCallback = { setContinueScanLaterReason() },
                negativeButtonText = stateManager.cancel
            )
        )
    }

    /**
     * Repeats the check with the EAN and date collected by the production-date sheet, which is the
     * reply to a NEED_PRODUCTION_DATE result.
     */
    private fun onEnterProductionDateResult(
        event: MarkedProductScanControlCisesUIEvent.EnterProductionDateResult
    ) = checkCis(
        scannedCis = event.scannedCis,
        ean = event.scannedEan,
        productionDate = event.productionDate
    )

    /**
     * Marks the arrival as SCAN_LATER and posts Back only after the call returns. A generic error
     * gets a retry action attached that calls this method again.
     */
    private fun setContinueScanLaterReason(): Job = launchWithGKError(
        onError = {
            it.addAction(
                action = { setContinueScanLaterReason() }
            )
        },
        onGKAuthError = {
            onGkAuthSuccess = { setContinueScanLaterReason() }
            postRouteEvent(MarkedProductScanControlCisesRouteEvent.GkAuth)
        },
    ) {
        // The catch clears the loading state before rethrowing, so a failure doesn't leave loading
        // on; the error then reaches the handlers above.
        try {
            postLoadingState(true)
            interactor.setCancelReason(arrivalId, CancelReason.SCAN_LATER)
        } catch (e: Throwable) {
            postLoadingState(false)
            throw e
        }
        postLoadingState(false)
        postRouteEvent(MarkedProductScanControlCisesRouteEvent.Back)
    }

    private fun onNewBarcode(event: MarkedProductScanControlCisesUIEvent.NewBarcode) =
        if ((event.barcode as? UiDetectedBarcode)?.format == UiBarcodeFormat.DATA_MATRIX) {
            checkCis(
                scannedCis = (event.barcode as UiDetectedBarcode).value,
                ean = null
            )
        } else {
            postUiMessage(
                UiMessage.SimpleDialog(
                    message = stateManager.notDatamatrixScanned
                )
            )
        }

    /**
     * The retry action and the auth retry both capture the same three arguments, so a rerun
     * repeats the exact request.
     */
    private fun checkCis(
        scannedCis: String?,
        ean: String?,
        productionDate: LocalDate? = null
    ): Job = launchWithGKError(
        onError = {
            throw it.addAction(
                action = { checkCis(scannedCis, ean, productionDate) }
            )
        },
        onGKAuthError = {
            onGkAuthSuccess = { checkCis(scannedCis, ean, productionDate) }
            postRouteEvent(MarkedProductScanControlCisesRouteEvent.GkAuth)
        },
    ) {
        val checkCisResult = try {
            postLoadingState(true)
            interactor.checkCis(
                arrivalId = arrivalId,
                positionId = positionId,
                ean = ean,
                productionDate = productionDate,
                dataMatrix = scannedCis
            )
        } catch (e: Throwable) {
            postLoadingState(false)
            throw e
        }
        postLoadingState(false)

        // The server needs a production date, so this opens the entry sheet with this CIS and EAN
        // and stops, leaving the count untouched.
        if (checkCisResult.infoCode == CheckCisInfoCode.NEED_PRODUCTION_DATE) {
            postRouteEvent(
                MarkedProductScanControlCisesRouteEvent.EnterProductionDate(
                    EnterProductionDateBottomSheetData(
                        positionId = positionId,
                        cis = scannedCis,
                        ean = ean,
                        productName = productName,
                        plu = plu
                    )
                )
            )
            return@launchWithGKError
        }

        // The shown count comes from the server reply, not a local increment, so the
        // scannedQuantity field set in Init is not changed.
        postUiState(
            stateManager.updateScannedQuantity(
                checkCisResult.controlCisScannedQuantity
            )
        )

        // Affordances arrive as raw values and are mapped with Affordance.of; a single UPDATE
        // among them is enough.
        val canUpdate =
            checkCisResult.affordances.any { Affordance.of(it) == Affordance.UPDATE }

        // Example: required 1 and scanned 0 routes to Acceptance even without UPDATE. With
        // required 3, scanned 2 and no UPDATE, no route is posted and the screen waits for the
        // next scan.
        if (checkCisResult.controlCisRequiredQuantity == 1 &&
            checkCisResult.controlCisScannedQuantity == 0
        ) {
            postRouteEvent(MarkedProductScanControlCisesRouteEvent.Acceptance)
        } else if (canUpdate) {
            postRouteEvent(MarkedProductScanControlCisesRouteEvent.Acceptance)
        }
    }
}
