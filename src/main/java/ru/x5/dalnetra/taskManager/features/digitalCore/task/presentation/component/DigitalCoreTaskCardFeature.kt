/*
 * Contract for one kind of task card. It builds a card's initial state and keys from a task, loads
 * data into a state, maps user actions to results, and supplies loading and failure states.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskKind
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.DigitalCoreTaskCardState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTask
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorResolution

internal interface DigitalCoreTaskCardFeature {

    val kind: DigitalCoreTaskKind

    /**
     * Implementations may override this; otherwise load errors use the default resolution.
     */
    val loadErrorResolution: TaskManagerErrorResolution
        get() = TaskManagerErrorResolution.UseDefault

    fun cardKey(task: UiDigitalCoreTask): DigitalCoreTaskCardKey

    /**
     * Unlike the task overload, this returns a nullable key, so a state may map to no key.
     */
    fun cardKey(state: DigitalCoreTaskCardState): DigitalCoreTaskCardKey?

    fun initialState(task: UiDigitalCoreTask): DigitalCoreTaskCardState

    /**
     * onIntermediateState defaults to a no-op, so callers that pass nothing see only the returned
     * final state.
     */
    suspend fun load(
        task: UiDigitalCoreTask,
        current: DigitalCoreTaskCardState,
        onIntermediateState: (DigitalCoreTaskCardState) -> Unit = {},
    ): DigitalCoreTaskCardState

    /**
     * The result is nullable, so an action may produce no outcome.
     */
    fun handleAction(
        current: DigitalCoreTaskCardState,
        action: DigitalCoreTaskCardAction,
    ): DigitalCoreTaskCardResult?

    fun loadingState(current: DigitalCoreTaskCardState): DigitalCoreTaskCardState

    fun loadFailedState(current: DigitalCoreTaskCardState): DigitalCoreTaskCardState
}
