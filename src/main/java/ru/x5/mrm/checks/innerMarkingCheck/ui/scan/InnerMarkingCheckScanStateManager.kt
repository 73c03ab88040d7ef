/*
 * Holds the scan screen's UI state and two resource strings; notify replaces the state with an
 * updated copy and returns it.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.scan

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.checks.innerMarkingCheck.ui.scan.model.InnerMarkingCheckScanUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class InnerMarkingCheckScanStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<InnerMarkingCheckScanUIState>() {

    override var state = InnerMarkingCheckScanUIState()

    val notDataMatrixScanned by resourceDelegate.lazyString(R.string.not_datamatrix_scanned)
    val gkSystem by resourceDelegate.lazyString(R.string.gk_system)

    fun notify(notify: Boolean): InnerMarkingCheckScanUIState {
        // The flag is passed positionally, so it sets the first parameter
        // InnerMarkingCheckScanUIState declares.
        state = state.copy(notify)
        return state
    }
}
