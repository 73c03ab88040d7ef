/*
 * Holds the control-CIS scan screen state and its texts. Each update swaps state for a changed
 * copy and returns the new value.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises

import ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.model.MarkedProductScanControlCisesUIState
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class MarkedProductScanControlCisesStateManager(
  resourceDelegate: ResourceDelegate
) : BaseStateManager<MarkedProductScanControlCisesUIState>() {

  /**
   * Starts from the default state, so any field that update never sets keeps its default value.
   */
  override var state: MarkedProductScanControlCisesUIState = MarkedProductScanControlCisesUIState()

  val cancel: String by resourceDelegate.lazyString(R.string.cancel)
  val areTouSure: String by resourceDelegate.lazyString(R.string.are_you_sure)
  val continueLater: String by resourceDelegate.lazyString(R.string.continue_later)
  val youCanContinueScanLater: String by resourceDelegate.lazyString(R.string.you_can_continue_scan_later)
  val notDatamatrixScanned: String by resourceDelegate.lazyString(R.string.not_datamatrix_scanned)

  /**
   * Takes requiredQuantity before scannedQuantity. For example, update("A", "1", 3, 1) gives 1
   * scanned of 3 required, because copy uses named arguments.
   */
  fun update(
    productName: String,
    plu: String,
    requiredQuantity: Int,
    scannedQuantity: Int,
  ): MarkedProductScanControlCisesUIState {
    state = state.copy(
      productName = productName,
      plu = plu,
      scannedQuantity = scannedQuantity,
      requiredQuantity = requiredQuantity,
    )

    return state
  }

  /**
   * Changes only scannedQuantity. After the call above, updateScannedQuantity(2) gives 2 of 3.
   */
  fun updateScannedQuantity(quantity: Int): MarkedProductScanControlCisesUIState {
    state = state.copy(scannedQuantity = quantity)

    return state
  }
}
