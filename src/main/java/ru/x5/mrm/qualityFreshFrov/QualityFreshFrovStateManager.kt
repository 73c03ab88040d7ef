/*
 * Holds the quality task screen state and replaces only its quality type on request, mapping each
 * domain quality type to its UI counterpart.
 */
package ru.x5.mrm.qualityFreshFrov

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.qualityFreshFrov.model.QualityFreshFrovUIState
import ru.x5.mrm.qualityFreshFrov.model.QualityType
import ru.x5.mrm.qualityFreshFrov.model.UiQualityType

class QualityFreshFrovStateManager(
) : BaseStateManager<QualityFreshFrovUIState>() {

    /**
     * The state starts from its defaults, and update writes the new copy back before returning it,
     * so the returned value and later reads agree.
     */
    override var state: QualityFreshFrovUIState = QualityFreshFrovUIState()

    /**
     * Copies the state with only uiQualityType replaced, so other fields are kept.
     */
    fun update(qualityType: QualityType): QualityFreshFrovUIState {
        state = state.copy(
            uiQualityType = mapToUiQualityType(qualityType)
        )
        return state
    }

    private fun mapToUiQualityType(qualityType: QualityType): UiQualityType {
        // The when covers both QualityType values with no else branch, so a new enum constant will
        // not compile until it is mapped here.
        return when (qualityType) {
            QualityType.FROB_CONTROL -> UiQualityType.FROB_CONTROL
            QualityType.FRESH_CONTROL -> UiQualityType.FRESH_CONTROL
        }
    }
}
