/*
 * Keeps the manufacture scan screen's UI state, which starts as a default ManufactureScanUIState,
 * and exposes a product-not-found string taken from resources.
 */
package ru.x5.mrm.manufacture.ui.scan

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.manufacture.ui.scan.model.ManufactureScanUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class ManufactureScanStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<ManufactureScanUIState>() {

    val productNotFound by resourceDelegate.lazyString(R.string.product_not_found_gk)

    override var state = ManufactureScanUIState()

}
