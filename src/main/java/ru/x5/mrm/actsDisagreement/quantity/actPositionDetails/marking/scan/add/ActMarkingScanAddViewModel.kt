/*
 * Runs a scan screen that binds scanned DataMatrix codes to a reclamation position and keeps a
 * running count. Init stores the position data and seeds the UI. Each NewBarcode checks the
 * format, creates the position if needed, binds the code through BindCisUseCase and adds one to
 * the local count, then posts the count through the state manager. A general failure is rethrown
 * with a retry action. The GK-type error instead routes to GkAuth and stores a retry that
 * GkAuthSuccess runs once. Leaving the screen reports the new count only when it differs from the
 * one received on Init.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.BindCisUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.SavePositionUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.SearchPositionUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add.model.ActMarkingScanAddRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add.model.ActMarkingScanAddUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add.model.ActMarkingScanAddUIState
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

internal class ActMarkingScanAddViewModel :
    BaseScreenViewModel<ActMarkingScanAddUIEvent, ActMarkingScanAddUIState, ActMarkingScanAddRouteEvent, ActMarkingScanAddStateManager>(
        "ACT_MARKING_SCAN_ADD"
    ) {

    /**
     * These fields hold the values received on Init, and every later use case call depends on
     * them. The empty and -1 defaults apply until Init arrives.
     */
    private var reclamationId: String = ""
    private var positionId: String? = null
    private var plu: String = ""
    private var quantity: Float? = null
    /**
     * The running count, which starts equal to quantity and grows by one per successful bind.
     * onBackClick compares it with quantity.
     */
    private var currentQuantity: Float? = null
    private var palletId: Long = -1L
    /**
     * Holds the pending retry of the last barcode that raised the GK-type error.
     */
    private var onGkAuthSuccess: (() -> Unit)? = null

    private val bindCisUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<BindCisUseCase>() }
    private val searchPositionUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<SearchPositionUseCase>() }
    private val savePositionUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<SavePositionUseCase>() }

    override fun initStateManager(): ActMarkingScanAddStateManager {
        return scope.get()
    }

    /**
     * Complete and BackClick share the same handler.
     */
    override fun handleUIEvent(event: ActMarkingScanAddUIEvent) {
        when (event) {
            is ActMarkingScanAddUIEvent.Init -> onInit(event)
            is ActMarkingScanAddUIEvent.NewBarcode -> onNewBarcode(event)
            is ActMarkingScanAddUIEvent.Complete,
            is ActMarkingScanAddUIEvent.BackClick -> onBackClick()
            is ActMarkingScanAddUIEvent.SettingsClick -> postRouteEvent(ActMarkingScanAddRouteEvent.Settings)
            is ActMarkingScanAddUIEvent.Notified -> postUiState(stateManager.notify(false))
            is ActMarkingScanAddUIEvent.GkAuthSuccess -> {
                // Clearing the retry after running it means a repeated GkAuthSuccess does nothing.
                onGkAuthSuccess?.invoke()
                onGkAuthSuccess = null
            }
        }
    }

    private fun onInit(event: ActMarkingScanAddUIEvent.Init) {
        reclamationId = event.positionScanData.reclamationId
        positionId = event.positionScanData.positionId
        palletId = event.positionScanData.palletId
        quantity = event.positionScanData.quantity
        plu = event.positionScanData.productPlu
        currentQuantity = quantity
        postUiState(
            stateManager.update(
                productName = event.positionScanData.productName,
                productPlu = event.positionScanData.productPlu,
                currentQuantity = event.positionScanData.quantity
            )
        )
    }

    private fun onNewBarcode(event: ActMarkingScanAddUIEvent.NewBarcode) {
        // A barcode that is not a UiDetectedBarcode gets the same dialog as a wrong format.
        val dataMatrix = event.barcode as? UiDetectedBarcode ?: run {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.error,
                    message = stateManager.forThisProductOnlyCisScanningAllowed
                )
            )
            return
        }
        if (dataMatrix.format != UiBarcodeFormat.DATA_MATRIX) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.error,
                    message = stateManager.forThisProductOnlyCisScanningAllowed
                )
            )
            return
        }

        // Rethrows the failure with an attached action that reprocesses the same barcode.
        val onError = { t: Throwable ->
            throw t.addAction {
                onNewBarcode(event)
            }
        }
        val onGkError = {
            onGkAuthSuccess = {
                onNewBarcode(event)
            }
            postRouteEvent(ActMarkingScanAddRouteEvent.GkAuth)
        }
        launchWithGKError(onError, onGkError) {
            postLoadingState(true)
            try {
                // A position is created on the first scan if it does not exist yet
                if (positionId == null) {
                    // Saves the position with zero quantity, then searches for it to learn its id.
                    // Later scans skip this step because positionId is then set.
                    savePositionUseCase.invoke(reclamationId, palletId, plu, 0f, null,null)
                    positionId = searchPositionUseCase.invoke(reclamationId, palletId, plu).positionId
                }
                positionId?.let {
                    bindCisUseCase.invoke(reclamationId, palletId, it, dataMatrix.value)
                    // The count goes up only after the bind returns, so a failed bind leaves it
                    // unchanged. For example, null becomes 1 and 3 becomes 4.
                    currentQuantity = (currentQuantity ?: 0f) + 1f
                }
            } finally {
                postLoadingState(false)
            }
            // This line is reached only when no exception escaped, so the UI shows the count only
            // after a successful scan.
            postUiState(stateManager.updateQuantity(currentQuantity))
        }
    }

    private fun onBackClick() {
        // For example, Init quantity 3 and two scans give 5, so Complete(5) is sent. With no
        // scans, Back is sent.
        if (currentQuantity != quantity) {
            postRouteEvent(ActMarkingScanAddRouteEvent.Complete(currentQuantity))
        } else {
            postRouteEvent(ActMarkingScanAddRouteEvent.Back)
        }
    }
}
