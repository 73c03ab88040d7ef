/*
 * Loads the localized text asking the user to reassign the task so it can be completed. It goes
 * through the Compose Multiplatform resource API, whose getString suspends, so load must be called
 * from a coroutine.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__to_complete_this_task_reassign_it

import org.jetbrains.compose.resources.getString

private class ReassignTextLoader {

    suspend fun load() = getString(Res.string.features_tasks_poll__to_complete_this_task_reassign_it)
}
