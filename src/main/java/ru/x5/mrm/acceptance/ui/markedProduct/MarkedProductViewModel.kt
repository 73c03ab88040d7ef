/*
 * Drives the marked-product screen by turning UI events into UI state, dialogs and navigation
 * events posted through the base view model. Init subscribes to one position, and CIS codes are
 * checked through the interactor once that position has arrived. A passed check raises a locally
 * held scanned quantity, while a NEED_PRODUCTION_DATE answer routes to date entry, and the date
 * result reruns the same check. A call that fails with a GK authorization error stores a retry in
 * onGkAuthSuccess and routes to GkAuth, and GkAuthSuccess runs that retry and clears it.
 */
package ru.x5.mrm.acceptance.ui.markedProduct

import java.time.LocalDate
import kotlinx.coroutines.launch
import ru.x5.mrm.acceptance.domain.markedProduct.CheckCisInfoCode
import ru.x5.mrm.acceptance.domain.markedProduct.MarkedProduct
import ru.x5.mrm.acceptance.domain.markedProduct.MarkedProductInteractor
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductRouteEvent
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductRouteEvent.Back
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductRouteEvent.EnterProductionDate
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductRouteEvent.GkAuth
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductRouteEvent.OpenAcceptance
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductRouteEvent.Scan
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductUIEvent
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductUIEvent.BackClick
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductUIEvent.ClearClick
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductUIEvent.EnterProductionDateResult
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductUIEvent.GkAuthSuccess
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductUIEvent.Init
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductUIEvent.NewBarcode
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductUIEvent.ReadyClick
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductUIEvent.ScanAddResult
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductUIEvent.ScanClick
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductUIState
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.MarkedProductScanData
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage.ConfirmationDialog
import ru.x5.mrm.core.exception.handler.UiMessage.SimpleDialog
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

class MarkedProductViewModel : BaseScreenViewModel<
        MarkedProductUIEvent,
        MarkedProductUIState,
        MarkedProductRouteEvent,
        MarkedProductStateManager
        >(screenName = SCOPE_ID) {

    // Resolved from the screen scope on first use; the synchronized lazy makes every caller get
    // the same instance.
    private val interactor: MarkedProductInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }

    // Action to repeat once GK authorization succeeds
    private var onGkAuthSuccess : (() -> Unit)? = null

    // Latest emission of the position subscription. While it is null, onScanClick,
    // clearPositionCises and checkCis return without doing anything.
    private var position: MarkedProduct? = null

    // CIS passed at Init, checked once the first position arrives
    private var pendingCis: String? = null

    // Assigned only in onInit. onScanAddResult reads it, so a ScanAddResult arriving before Init
    // would throw UninitializedPropertyAccessException.
    private lateinit var positionId: String

    // Held here and not read from the position: a ScanAddResult replaces it, and each passed CIS
    // check adds one. For example, a scan screen returning 3 followed by one accepted CIS gives 4.
    private var scannedQuantity: Float = 0f

    override fun initStateManager(): MarkedProductStateManager = scope.get()

    override fun handleUIEvent(event: MarkedProductUIEvent) {
        when (event) {
            is Init -> onInit(event)
            is NewBarcode -> onNewBarcode(event)
            BackClick -> postRouteEvent(Back)
            ClearClick -> onClearClick()
            ReadyClick -> postRouteEvent(Back)
            ScanClick -> onScanClick()
            // The stored retry is cleared after it is invoked, so one authorization success
            // replays it at most once.
            GkAuthSuccess -> {
                onGkAuthSuccess?.invoke()
                onGkAuthSuccess = null
            }
            is EnterProductionDateResult -> onEnterProductionDateResult(event)
            is ScanAddResult -> onScanAddResult(event)
        }
    }

    // Reruns the same CIS check, now with the date the user entered.
    private fun onEnterProductionDateResult(event: EnterProductionDateResult) = event.run {
        checkCis(
            cis = scannedCis,
            productionDate = productionDate,
        )
    }

    private fun onInit(event: Init) {
        positionId = event.positionId
        // Stored before subscribing because checkCis cannot run until the first position is
        // delivered.
        pendingCis = event.scannedCis
        subscribeOnPosition(event.positionId)
    }

    // The quantity from the scan screen overwrites the local counter instead of being added to it.
    private fun onScanAddResult(event: ScanAddResult) = event.run {
        this@MarkedProductViewModel.scannedQuantity = scannedQuantity
        postUiState(stateManager.updateQuantity(scannedQuantity))
        if (isOpenAcceptance) {
            postRouteEvent(OpenAcceptance(positionId))
        }
    }

    // Clearing happens only from the positive button of the confirmation dialog.
    private fun onClearClick() {
        postUiMessage(
            ConfirmationDialog(
                title = stateManager.areYouSure,
                message = stateManager.markedPositionQuantityWillBeCleared,
                positiveButtonText = stateManager.ok,
                negativeButtonText = stateManager.cancel,
                positiveButtonCallback = { clearPositionCises() }
            )
        )
    }

    private fun onScanClick() {
        // Without a loaded position there is no arrival or position id for the scan screen, so the
        // click is ignored.
        val position = position ?: return
        val data = position.run {
            MarkedProductScanData(
                arrivalId = arrivalId,
                positionId = id,
                productName = name,
                plu = plu,
                quantity = scannedQuantity
            )
        }
        postRouteEvent(Scan(data))
    }

    private fun onNewBarcode(event: NewBarcode) {
        // Only a detected barcode in a non-DataMatrix format is rejected. Barcodes of any other
        // type go straight to checkCis without a format check.
        if (event.barcode is UiDetectedBarcode && event.barcode.format != UiBarcodeFormat.DATA_MATRIX) {
            postUiMessage(
                SimpleDialog(
                    message = stateManager.notDatamatrixScanned
                )
            )
            return
        }
        checkCis(event.barcode.value)
    }

    private fun subscribeOnPosition(positionId: String) {
        launch {
            // Each emission replaces the position and reposts the full state with the current
            // local quantity.
            interactor.subscribeOnItem(itemId = positionId).collect { position ->
                this@MarkedProductViewModel.position = position
                // The position is assigned before this point, so checkCis will not return early.
                // The pending CIS is nulled before the check, so later emissions do not submit it
                // again.
                pendingCis?.let {
                    pendingCis = null
                    checkCis(it)
                }
                postUiState(stateManager.update(
                    item = position,
                    quantity = scannedQuantity
                ))
            }
        }
    }

    private fun clearPositionCises() {
        val position = position ?: return
        // On a general error, a rerun of this method is passed through addAction. On a GK auth
        // error, the rerun is stored for GkAuthSuccess and the user is routed to GkAuth.
        launchWithGKError(
            onError = { it.addAction { this@MarkedProductViewModel.clearPositionCises() } },
            onGKAuthError = {
                    onGkAuthSuccess = { this@MarkedProductViewModel.clearPositionCises() }
                    postRouteEvent(GkAuth)
            }
        ) {
            // The finally block turns the loading state off even when the clear call throws.
            try {
                postLoadingState(true)
                interactor.clearPositionCises(
                    arrivalId = position.arrivalId,
                    positionId = position.id
                )
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun checkCis(
        cis: String?,
        productionDate: LocalDate? = null
    ) {
        // Does nothing until the subscription has delivered a position, so a CIS passed at Init is
        // kept until the first position arrives.
        val position = position ?: return
        // Both retry lambdas capture the same cis and productionDate, so a retry resends exactly
        // this request.
        launchWithGKError(
            onError = { onGkError -> throw onGkError.addAction { checkCis(cis, productionDate) } },
            onGKAuthError = {
                    onGkAuthSuccess = { checkCis(cis = cis, productionDate = productionDate) }
                    postRouteEvent(GkAuth)
            }
        ) {
            val result = try {
                postLoadingState(true)
                interactor.checkCis(
                    arrivalId = position.arrivalId,
                    positionId = position.id,
                    ean = position.plu,
                    productionDate = productionDate,
                    dataMatrix = cis
                )
            } finally {
                postLoadingState(false)
            }

            // No quantity change here. The route carries position.plu as both ean and plu, and the
            // entered date returns as EnterProductionDateResult, which calls checkCis again.
            if (result.infoCode == CheckCisInfoCode.NEED_PRODUCTION_DATE) {
                postRouteEvent(EnterProductionDate(
                    enterProductionDateData = EnterProductionDateBottomSheetData(
                        positionId = position.id,
                        cis = cis,
                        ean = position.plu,
                        productName = position.name,
                        plu = position.plu
                    )
                ))
                return@launchWithGKError
            }

            // Reached for any info code other than NEED_PRODUCTION_DATE, so the count goes up by
            // one per such result, for example from 0 to 1.
            scannedQuantity++
            postUiState(stateManager.updateQuantity(scannedQuantity))
        }
    }

    private companion object {
        /**
         * Passed to the base class as screenName.
         */
        const val SCOPE_ID= "MARKED_PRODUCT"
    }
}
