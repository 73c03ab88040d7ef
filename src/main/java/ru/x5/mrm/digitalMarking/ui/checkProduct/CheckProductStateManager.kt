/*
 * Holds the check-product screen's UI state along with the strings it shows, and changes the state
 * only through immutable copies. update stores the new state and returns it, while updatePhoto
 * only builds a changed state for the caller.
 */
package ru.x5.mrm.digitalMarking.ui.checkProduct

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.digitalMarking.ui.checkProduct.model.CheckProductUiState
import ru.x5.mrm.digitalMarking.ui.checkProduct.model.UiDatamatrixInfo
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class CheckProductStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<CheckProductUiState>() {

    override var state = CheckProductUiState()

    /**
     * These three strings are loaded on first access, while ok is read once when the manager is
     * constructed.
     */
    val gkSystem: String by resourceDelegate.lazyString(R.string.gk_system)

    val markNotInTask: String by resourceDelegate.lazyString(R.string.mark_not_in_task)

    val scanNextMark: String by resourceDelegate.lazyString(R.string.scan_next_mark)

    val ok: String = resourceDelegate.getString(R.string.ok)

    /**
     * Replaces the whole datamatrix info, so a photo kept only in updatePhoto's result is not
     * included here.
     */
    fun update(datamatrixInfo: UiDatamatrixInfo): CheckProductUiState {
        state = state.copy(datamatrixInfo = datamatrixInfo)
        return state
    }

    // Returns a state with the new photo without storing it.
    fun updatePhoto(photoUrl: String): CheckProductUiState {
        // When datamatrixInfo is null, the result stays null and the photo URL is dropped.
        return state.copy(datamatrixInfo = state.datamatrixInfo?.copy(photoUrl = photoUrl))
    }
}
