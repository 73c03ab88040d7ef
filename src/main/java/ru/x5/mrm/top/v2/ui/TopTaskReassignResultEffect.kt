/*
 * Posts a Reassigned event when the reassign screen has returned a result, then clears the stored
 * result.
 */
package ru.x5.mrm.top.v2.ui

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.reassign.ui.compose.TaskReassignScreenResult
import ru.x5.mrm.top.v2.ui.model.TopTaskUIEvent

suspend fun TopTaskReassignResultEffect(
    resultValue: Any?,
    resultManager: ResultManager,
    key: String?,
    screen: TopTaskScreen
) {
    resultValue?.let { result ->
        result as TaskReassignScreenResult
        screen.postEvent(TopTaskUIEvent.Reassigned)
    }
    // Clearing also runs when no result arrived; without a key, the result class's canonical name
    // is used.
    resultManager.clearResult(key ?: TaskReassignScreenResult::class.java.canonicalName!!)
}
