/*
 * Posts Reassigned to the manual task screen when reassignment returns a result, then clears it.
 */
package ru.x5.mrm.manualTask.ui

import ru.x5.mrm.manualTask.ui.model.ManualTaskUIEvent
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.reassign.ui.compose.TaskReassignScreenResult

internal fun ResultManager.handleReassignResult(
    result: Any?,
    key: String?,
    screen: ManualTaskScreen,
) {
    if (result != null) {
        val reassignResult = result as TaskReassignScreenResult
        screen.postEvent(ManualTaskUIEvent.Reassigned)
    }
    // Clearing runs for a null result too, keyed by class name without a key.
    clearResult(key ?: TaskReassignScreenResult::class.java.canonicalName)
}
