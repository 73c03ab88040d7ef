/*
 * Posts a Reassigned event when the reassign screen returns a result, then clears it.
 */
package ru.x5.mrm.coTask.ui

import ru.x5.mrm.coTask.ui.model.COTaskUIEvent
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.reassign.ui.compose.TaskReassignScreenResult

internal fun reassignResultEffect(
    screen: COTaskScreen,
    result: Any?,
    manager: ResultManager,
    key: String?
) {
    result?.let {
        // The cast only checks the type; the result's contents are not used.
        it as TaskReassignScreenResult
        screen.postEvent(COTaskUIEvent.Reassigned)
    }
    manager.clearResult(key ?: TaskReassignScreenResult::class.java.canonicalName!!)
}
