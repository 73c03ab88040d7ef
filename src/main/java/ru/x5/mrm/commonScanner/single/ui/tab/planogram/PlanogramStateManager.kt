/*
 * Holds the planogram tab's UI state and replaces it with a modified copy on each load result.
 * update maps a domain Planogram, or null, into the UI model and clears the error flag.
 * updateError sets the error flag and keeps the previous planogram. Both mark the state
 * initialised and return the new state so the caller can post it.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.planogram

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.commonScanner.single.ui.tab.planogram.domain.model.Planogram
import ru.x5.mrm.commonScanner.single.ui.tab.planogram.model.PlanogramUIState
import ru.x5.mrm.commonScanner.single.ui.tab.planogram.model.UiPlanogram
import ru.x5.mrm.commonScanner.single.ui.tab.planogram.model.UiShelf

class PlanogramStateManager :
    BaseStateManager<PlanogramUIState>() {

    override var state: PlanogramUIState = PlanogramUIState(
        planogram = null,
        isError = false,
        isInitialized = false,
    )

    fun update(planogram: Planogram?): PlanogramUIState {
        // A null planogram gives planogram = null with isError false, so an empty result stays
        // distinct from a failed load.
        state = state.copy(
            planogram = planogram?.let { mapToUiPlanogram(it) },
            isError = false,
            isInitialized = true
        )
        return state
    }

    fun updateError(): PlanogramUIState {
        state = state.copy(
            isError = true,
            isInitialized = true
        )
        return state
    }

    private fun mapToUiPlanogram(planogram: Planogram): UiPlanogram {
        // The domain model carries one shelf position, so the UI planogram always gets exactly one
        // shelf.
        val uiShelf = UiShelf(
            number = planogram.shelfNumber,
            position = planogram.positionNumber,
            faceWidth = planogram.faceWidth,
            faceHeight = planogram.faceHeight,
            faceCount = planogram.numberOfItems,
            layoutStyle = planogram.layoutStyle,
        )
        return UiPlanogram(
            merchGroup = planogram.merchGroup,
            segmentNumber = planogram.segmentNumber,
            shelfs = listOf(uiShelf)
        )
    }
}
