package ru.x5.mrm.task.planogram.v2.ui.task

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.reassign.ui.compose.TaskReassignScreenResult
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIEvent

// Reacts to a delivered reassign result, then clears it from the result manager.
internal fun ReassignResultEffect(
    result: Any?,
    screenKey: String?,
    resultManager: ResultManager,
    screen: PlanogramTaskScreen,
) {
    if (result != null) {
        // A result of any other type throws ClassCastException.
        result as TaskReassignScreenResult
        screen.postEvent(PlanogramTaskUIEvent.Reassigned)
    }
    // Cleared even when no result arrived; without a screen key, the result class's canonical name
    // is the key.
    resultManager.clearResult((screenKey ?: TaskReassignScreenResult::class.java.canonicalName)!!)
}
