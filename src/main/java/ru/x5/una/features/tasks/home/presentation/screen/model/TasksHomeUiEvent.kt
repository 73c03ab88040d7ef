/*
 * Lists the inputs the tasks home screen receives, covering both user clicks and the Resume
 * lifecycle signal.
 */
package ru.x5.una.features.tasks.home.presentation.screen.model

import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.features.tasks.common.ui.model.UiTaskGroupType

sealed class TasksHomeUiEvent : BaseUiEvent {
    class TaskGroupClick(val taskGroupType: UiTaskGroupType) : TasksHomeUiEvent()
    /**
     * Carries the requested refresh flag value itself, not just a notice of change.
     */
    class RefreshChange(val refresh: Boolean) : TasksHomeUiEvent()
    data object CreateTaskClick : TasksHomeUiEvent()
    data object Resume : TasksHomeUiEvent()
    data object BackClick : TasksHomeUiEvent()
}
