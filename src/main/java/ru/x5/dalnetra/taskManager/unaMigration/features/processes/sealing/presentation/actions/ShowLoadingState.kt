/*
 * A reusable state reducer that copies the sealing actions state with isLoading set and leaves
 * every other field unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.SealingActionsComponent.State

private object ShowLoadingState : (State) -> State {
  override fun invoke(it: State) = it.copy(isLoading = true)
}
