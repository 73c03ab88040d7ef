/*
 * Copies the domain MarkingAction onto its display counterpart, value by value, with no fallback
 * beyond the explicit UNKNOWN branch.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model.MarkingAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.UiMarkingAction

internal object UiMarkingActionMapper {
    operator fun invoke(markingAction: MarkingAction): UiMarkingAction {
        // The when has no else branch, so a new MarkingAction value will not compile until it gets
        // a branch here.
        return when (markingAction) {
            MarkingAction.DISCOUNT -> UiMarkingAction.DISCOUNT
            MarkingAction.WRITE_OFF -> UiMarkingAction.WRITE_OFF
            MarkingAction.MARKDOWN -> UiMarkingAction.MARKDOWN
            MarkingAction.UNKNOWN -> UiMarkingAction.UNKNOWN
        }
    }
}
