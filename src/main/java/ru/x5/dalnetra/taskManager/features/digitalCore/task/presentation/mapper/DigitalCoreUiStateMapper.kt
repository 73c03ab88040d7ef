/*
 * Maps each domain task state to its UI counterpart; states carrying a task have it converted
 * through DigitalCoreTaskToUiMapper, while Idle, Searching and Error map to fixed objects.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.mapper

import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTaskState

object DigitalCoreUiStateMapper {

    operator fun invoke(state: DigitalCoreTaskState): UiDigitalCoreTaskState {
        // The when is used as an expression without else, so an unmapped new state stops
        // compilation here; any data on the domain Error is not carried over.
        return when (state) {
            DigitalCoreTaskState.Idle -> UiDigitalCoreTaskState.Idle
            DigitalCoreTaskState.Searching -> UiDigitalCoreTaskState.Searching
            is DigitalCoreTaskState.Loaded -> UiDigitalCoreTaskState.Loaded(
                DigitalCoreTaskToUiMapper(state.task)
            )
            is DigitalCoreTaskState.CheckingStatus -> UiDigitalCoreTaskState.CheckingStatus(
                DigitalCoreTaskToUiMapper(state.task)
            )
            is DigitalCoreTaskState.Error -> UiDigitalCoreTaskState.Error
        }
    }
}
