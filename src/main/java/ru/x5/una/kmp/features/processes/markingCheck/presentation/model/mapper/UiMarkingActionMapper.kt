/*
 * Translates each domain marking action into the UI action of the same name, one to one, with no
 * fallback because the when covers every shown constant.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation.model.mapper

import ru.x5.una.kmp.features.processes.markingCheck.domain.model.MarkingAction
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.UiMarkingAction

object UiMarkingActionMapper : (MarkingAction) -> UiMarkingAction {

    override operator fun invoke(markingAction: MarkingAction): UiMarkingAction {
        // The when is exhaustive, so adding a domain constant fails compilation here until it is
        // mapped.
        return when (markingAction) {
            MarkingAction.DISCOUNT -> UiMarkingAction.DISCOUNT
            MarkingAction.WRITE_OFF -> UiMarkingAction.WRITE_OFF
            MarkingAction.MARKDOWN -> UiMarkingAction.MARKDOWN
            MarkingAction.UNKNOWN -> UiMarkingAction.UNKNOWN
        }
    }
}
