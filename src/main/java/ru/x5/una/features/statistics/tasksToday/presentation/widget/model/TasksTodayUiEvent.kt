/*
 * Events for the tasks widget: an initial load and a manual refresh.
 */
package ru.x5.una.features.statistics.tasksToday.presentation.widget.model

import ru.x5.una.base.ui.BaseUiEvent

sealed interface TasksTodayUiEvent: BaseUiEvent {
    data object Init : TasksTodayUiEvent

    data object Refresh : TasksTodayUiEvent
}
