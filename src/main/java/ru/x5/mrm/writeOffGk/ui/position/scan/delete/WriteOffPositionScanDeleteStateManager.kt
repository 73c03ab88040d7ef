/*
 * Keeps the UI state of the scan delete screen and exposes strings from resources. Callers pass a
 * domain position to update or a flag to notify. Each call copies the current state, changes one
 * field, stores the result and returns it.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.delete

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.model.mapper.UiWriteOffDocumentTypedPositionMapper
import ru.x5.mrm.writeOffGk.ui.position.scan.delete.model.WriteOffPositionScanDeleteUIState

internal class WriteOffPositionScanDeleteStateManager(
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<WriteOffPositionScanDeleteUIState>() {
    /**
     * Starts from the default state, and both methods build on the current value, so a field set
     * by one call survives the other.
     */
    override var state: WriteOffPositionScanDeleteUIState = WriteOffPositionScanDeleteUIState()

    /**
     * Delegated to resourceDelegate, so the text comes from string resources rather than being
     * held as a literal.
     */
    val error by resourceDelegate.lazyString(R.string.error)

    val forThisProductOnlyAlcoholStampScanningAllowed by resourceDelegate.lazyString(R.string.for_this_product_only_alcohol_stamps_scanning_allowed)
    val forThisProductOnlyDataMatrixScanningAllowed by resourceDelegate.lazyString(R.string.for_this_product_only_datamatrix_scanning_allowed)

    /**
     * Maps the domain position to its UI form and replaces only the position field.
     */
    fun update(
        position: WriteOffDocumentTypedPosition,
    ): WriteOffPositionScanDeleteUIState {
        state = state.copy(
            position = UiWriteOffDocumentTypedPositionMapper(
                position = position,
            ),
        )
        return state
    }

    /**
     * Sets only the notify flag, stores the copy as the new state and returns it, just as update
     * does.
     */
    fun notify(notify: Boolean) =
        state.copy(
            notify = notify,
        ).also {
            state = it
        }
}
