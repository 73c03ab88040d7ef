/*
 * Runs a scan screen that unbinds scanned DataMatrix codes from one act position. Init copies the
 * position data into fields and posts the product header. Each accepted scan calls
 * UnbindCisUseCase with those fields and posts a running count of unbound codes. A GK auth error
 * stores the same scan as a pending retry and routes to auth, and GkAuthSuccess replays it.
 * Leaving reports the position quantity reduced by that count.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.delete

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.UnbindCisUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.delete.model.ActMarkingScanDeleteRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.delete.model.ActMarkingScanDeleteUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.delete.model.ActMarkingScanDeleteUIState
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

class ActMarkingScanDeleteViewModel :
    BaseScreenViewModel<
            ActMarkingScanDeleteUIEvent,
            ActMarkingScanDeleteUIState,
            ActMarkingScanDeleteRouteEvent,
            ActMarkingScanDeleteStateManager,
            >("ACT_MARKING_SCAN_DELETE") {

    private val unbindCisUseCase: UnbindCisUseCase by scope.inject()

    private var reclamationId = ""
    private var palletId = -1L
    private var positionId: String? = null
    private var quantity: Float? = null
    /**
     * Rises only after the use case returns, so a failed unbind is never counted.
     */
    private var deletedCisCount = 0

    /**
     * Holds at most one pending retry, and a later auth error replaces it.
     */
    private var onGkAuthSuccess: (() -> Unit)? = null

    override fun initStateManager(): ActMarkingScanDeleteStateManager = scope.get()

    override fun handleUIEvent(event: ActMarkingScanDeleteUIEvent) = when (event) {
        is ActMarkingScanDeleteUIEvent.Init -> onInit(event)
        is ActMarkingScanDeleteUIEvent.BackClick,
        is ActMarkingScanDeleteUIEvent.Complete -> onBackClick()

        is ActMarkingScanDeleteUIEvent.NewBarcode -> onNewBarcode(event)
        is ActMarkingScanDeleteUIEvent.Notified -> postUiState(stateManager.notify(notify = false))

        is ActMarkingScanDeleteUIEvent.SettingsClick -> postRouteEvent(ActMarkingScanDeleteRouteEvent.Settings)

        // Gk
        is ActMarkingScanDeleteUIEvent.GkAuthSuccess -> {
            onGkAuthSuccess?.invoke()
            // Cleared after running so a repeated GkAuthSuccess does not replay the scan.
            onGkAuthSuccess = null
        }
    }

    private fun onInit(event: ActMarkingScanDeleteUIEvent.Init) {
        reclamationId = event.positionScanData.reclamationId
        positionId = event.positionScanData.positionId
        palletId = event.positionScanData.palletId
        quantity = event.positionScanData.quantity

        postUiState(
            // update() stores its productPlu as the state's name and its productName as the PLU
            stateManager.update(
                productPlu = event.positionScanData.productName,
                productName = event.positionScanData.productPlu,
            )
        )
    }

    private fun onNewBarcode(event: ActMarkingScanDeleteUIEvent.NewBarcode) {
        // Anything other than a UiDetectedBarcode in DATA_MATRIX format is rejected here, and this
        // check also lets the code below read event.barcode.value.
        if (event.barcode !is UiDetectedBarcode || event.barcode.format != UiBarcodeFormat.DATA_MATRIX) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.error,
                    message = stateManager.forThisProductOnlyCisScanningAllowed
                )
            )
            return
        }

        launchWithGKError(
            // Attach a retry action to the error before passing it on
            { throw it.addAction { onNewBarcode(event) } },
            onGKAuthError = {
                onGkAuthSuccess = { onNewBarcode(event) }
                postRouteEvent(ActMarkingScanDeleteRouteEvent.GkAuth)
            },
            block = {
                val positionId = positionId
                if (positionId == null) {
                    // Before Init no unbind is attempted, and the current count is simply posted
                    // again.
                    postUiState(stateManager.updateDeletedCisCount(deletedCisCount))
                } else {
                    val cis = event.barcode.value
                    postLoadingState(true)
                    try {
                        unbindCisUseCase(reclamationId, palletId, positionId, cis)
                        deletedCisCount++
                    } finally {
                        postLoadingState(false)
                    }
                    postUiState(stateManager.updateDeletedCisCount(deletedCisCount))
                }
            }
        )
    }

    private fun onBackClick() {
        if (deletedCisCount > 0) {
            // Example: quantity 10 and 3 deletions complete with 7, while a null quantity gives 0
            // - 3 = -3.
            postRouteEvent(ActMarkingScanDeleteRouteEvent.Complete(quantity = (quantity ?: 0f) - deletedCisCount))
        } else {
            postRouteEvent(ActMarkingScanDeleteRouteEvent.Back)
        }
    }
}
