/*
 * Holds the product screen's UI state; update maps a domain product through
 * UiInnerMarkingProductMapper, stores it as the state's product and returns the new state.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.product

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.checks.innerMarkingCheck.ui.model.mapper.UiInnerMarkingProductMapper
import ru.x5.mrm.checks.innerMarkingCheck.ui.product.model.InnerMarkingCheckProductUIState
import ru.x5.mrm.checks.innerMarkingChecks.domain.model.InnerMarkingProduct
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class InnerMarkingCheckProductStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<InnerMarkingCheckProductUIState>() {

    override var state: InnerMarkingCheckProductUIState = InnerMarkingCheckProductUIState()

    val notDataMatrixScanned by resourceDelegate.lazyString(R.string.not_datamatrix_scanned)
    val gkSystem by resourceDelegate.lazyString(R.string.gk_system)

    fun update(product: InnerMarkingProduct): InnerMarkingCheckProductUIState {
        // copy builds a new state object instead of changing the old one, so anyone holding the
        // previous state keeps the old product.
        state = state.copy(product = UiInnerMarkingProductMapper(product))
        return state
    }
}
