/*
 * Keeps the details screen's UI state and rebuilds it from a fetched seal action. The state starts
 * as an empty placeholder with type INSTALL and no date, seals, photos or employee. It stays that
 * way until update copies every field from the domain object and returns the new state for the
 * view model to post.
 */
package ru.x5.mrm.sealing.actions.details

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.sealing.actions.details.model.SealActionDetailsUIState
import ru.x5.mrm.sealing.domain.model.SealActionDetails
import ru.x5.mrm.sealing.domain.model.SealActionType

class SealActionDetailsStateManager:
    BaseStateManager<SealActionDetailsUIState>() {
    override var state: SealActionDetailsUIState = SealActionDetailsUIState(
        date = null,
        photos = emptyList(),
        sealNumbers = emptyList(),
        accompanyingSheetNumber = null,
        operationType = SealActionType.INSTALL,
        employeeName = null,
        isEmptyBody = false
    )

    /**
     * Every field is overwritten, so nothing from an earlier load survives a later one.
     */
    fun update(sealAction: SealActionDetails): SealActionDetailsUIState {
        state = state.copy(
            date = sealAction.date,
            photos = sealAction.photos,
            sealNumbers = sealAction.sealNumbers,
            accompanyingSheetNumber = sealAction.accompanyingSheetNumber,
            operationType = sealAction.type,
            employeeName = sealAction.employeeName,
            isEmptyBody = sealAction.isEmptyBody
        )

        return state
    }
}
