/*
 * Holds a local inventory task in a state flow passed in from outside and refreshes it after the
 * check-diff calculation. handleCheckDiffSubstatus runs a use case for taskId in a coroutine and
 * replaces the flow's task with the result. When the result is null or the call fails, it sets
 * saving in the positions section back to available instead.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.utils.dataState.updateData

class DefaultLocalInventoryTaskComponent(
    private val taskId: String,
    private val localInventoryTaskFlow: MutableStateFlow<LocalInventoryTask>,
) : DefaultBaseScreenComponent<
        LocalInventoryTaskComponent.Intent,
        LocalInventoryTaskComponent.State,
        LocalInventoryTaskComponent.Effect,
        LocalInventoryTaskComponent.Route>(),
    LocalInventoryTaskComponent {

    /**
     * Returns a copy of the given state with only isCreatedByTms cleared.
     */
    private fun removeItemsState(
        state: LocalInventoryTaskComponent.State
    ) = state.copy(
        isCreatedByTms = false,
    )

    private fun handleCheckDiffSubstatus() {
        launch {
            // runCatching also catches CancellationException, so the failure branch has to check
            // cancellation itself. Any other error is logged and saving is re-enabled, leaving the
            // flow as it was.
            runCatching {
                val localTask = getLiTaskOnCheckDiffCalcUseCase()
                    .invoke(taskId)
                // A null task is handled like an error: the flow is left unchanged.
                if (localTask != null) {
                    // The lambda ignores the current value, so the whole task is replaced, not
                    // merged.
                    localInventoryTaskFlow.update { localTask }
                } else {
                    onCheckDiffCalcRefreshFailed()
                }
            }.onFailure { throwable ->
                Logger.e("", throwable)
                // Rethrow cancellation if the coroutine itself was cancelled
                if (throwable is CancellationException) {
                    // This throws only if this coroutine's job is no longer active, which skips
                    // the reset below; a cancellation exception from an active job falls through
                    // to it.
                    coroutineContext.ensureActive()
                }
                onCheckDiffCalcRefreshFailed()
            }
        }
    }

    private fun onCheckDiffCalcRefreshFailed() {
        updateStateBy {
            // Only positionsSectionState.isSavingAvalable changes; the rest of the content data is
            // copied as is.
            copy(
                contentState = contentState.updateData { data ->
                    data.copy(positionsSectionState = data.positionsSectionState.copy(
                        isSavingAvalable = true
                    ))
                }
            )
        }
    }

}
