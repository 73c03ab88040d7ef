/*
 * Sealed set of screen events, all of them BaseUiEvent, so a `when` over them can be exhaustive;
 * parameterless events are singletons, while the others carry a process type or process ids.
 */
package ru.x5.una.features.processes.home.presentation.v2.model

import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.features.processes.common.ui.model.UiProcessType

sealed interface ProcessesV2UiEvent : BaseUiEvent {
    data object BackClick : ProcessesV2UiEvent

    data object Init : ProcessesV2UiEvent

    data object EditModeClick : ProcessesV2UiEvent

    data object ApplyClick : ProcessesV2UiEvent

    data object RetryClick : ProcessesV2UiEvent

    /**
     * Declared as a plain class rather than a data class, so two events with the same payload
     * compare by identity and are never equal.
     */
    class ProcessClick(
        val processType: UiProcessType
    ) : ProcessesV2UiEvent

    class AddProcessToFavoriteClick(
        val processId: Int
    ) : ProcessesV2UiEvent

    class RemoveProcessFromFavoriteClick(
        val processId: Int
    ) : ProcessesV2UiEvent

    /**
     * The move is expressed through the ids of the two processes involved, not through list
     * positions.
     */
    class ProcessReorder(
        val fromProcessId: Int,
        val toProcessId: Int
    ) : ProcessesV2UiEvent
}
