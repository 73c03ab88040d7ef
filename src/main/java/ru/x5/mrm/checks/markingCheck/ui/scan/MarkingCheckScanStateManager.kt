/*
 * Keeps the scan screen's UI state, which starts with notify set to false. Also exposes localized
 * strings for product-not-found and mark-scanning messages, each read from resources through the
 * delegate only when first accessed.
 */
package ru.x5.mrm.checks.markingCheck.ui.scan

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.checks.markingCheck.ui.scan.model.MarkingCheckScanUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class MarkingCheckScanStateManager(resourceDelegate: ResourceDelegate) :
    BaseStateManager<MarkingCheckScanUIState>() {

    override var state: MarkingCheckScanUIState = MarkingCheckScanUIState(false)

    val productNotFound: String by resourceDelegate.lazyString(R.string.product_not_found)
    val notCorrespondingCis: String by resourceDelegate.lazyString(R.string.not_corresponding_cis_was_scanned)
    val appealToAdmin: String by resourceDelegate.lazyString(R.string.appeal_to_administrator)
    val scanProductBarcode: String by resourceDelegate.lazyString(R.string.scan_product_barcode)

    val pleaseScanProductMark: String by resourceDelegate.lazyString(R.string.please_scan_product_cis)
    val pleaseScanAlcoholMark: String by resourceDelegate.lazyString(R.string.please_scan_alcohol_stamp)

    /**
     * Replaces the stored state with a copy in which only notify changes, and returns that new
     * state.
     */
    fun notify(notify: Boolean): MarkingCheckScanUIState {
        state = state.copy(notify = notify)
        return state
    }
}
