/*
 * Handles a scanned barcode on a planogram task by looking the product up by barcode. If the
 * product is on the selected shelf, its position is highlighted; otherwise a dialog explains why
 * it cannot be. The loading indicator stays on for the whole lookup and is cleared in the finally
 * block even if the lookup throws.
 */
package ru.x5.mrm.task.planogram.v2.ui.task

import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIEvent

internal suspend fun PlanogramTaskViewModel.handleScanResultCoroutine(result: PlanogramTaskUIEvent.ScanResult) {
    try {
        postLoadingState(true)
        val planogramProduct = interactor.getProductFromGk(result.scannedBarcode.value)
        val shelfWithPosition = getSelectedShelf()?.positions?.firstOrNull { it.item.plu == planogramProduct?.plu }
        // Cases are checked in order: product not found, product not on the selected shelf,
        // product on it.
        if (planogramProduct == null) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    message = stateManager.productNotFoundInGk
                )
            )
        } else if (shelfWithPosition == null) {
            // Product is not on the selected shelf: check whether it is placed anywhere else in the planogram
            val isInPlanogram = currentTask?.planogram?.segments?.any { segment ->
                segment.shelfList.any { shelf ->
                    shelf.positions.any { it.item.plu == planogramProduct.plu }
                }
            } == true
            // Tells a product placed on another shelf or segment apart from one missing from the
            // whole planogram; a missing task or planogram counts as missing.
            if (isInPlanogram) {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        message = stateManager.productIsOnAnotherShelfOrSegment
                    )
                )
            } else {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        message = stateManager.scannedProductNotInList
                    )
                )
            }
        } else {
            postUiState(stateManager.highlightPosition(shelfWithPosition.id))
        }
    } finally {
        postLoadingState(false)
    }
}
