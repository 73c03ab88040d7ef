/*
 * Lists the inputs the main screen receives: lifecycle signals, button clicks, a retry for loading
 * tasks, refresh changes and task selection. Only RefreshChange and TaskClick carry values.
 */
package ru.x5.una.features.main.presentation.screen.model

import ru.x5.una.base.ui.BaseUiEvent

sealed class MainUiEvent : BaseUiEvent {
    data object Init : MainUiEvent()

    data object Resume : MainUiEvent()

    data object StoreTeamClick : MainUiEvent()

    data object PrintQueueClick : MainUiEvent()

    data object SearchClick : MainUiEvent()

    data object PlaygroundClick : MainUiEvent()

    data object UserProfileClick : MainUiEvent()

    data object ReturnClick : MainUiEvent()

    data object OpenWrsApp : MainUiEvent()

    data object OpenWrsSite : MainUiEvent()

    data object RetryLoadTasks : MainUiEvent()

    /**
     * Plain classes, not data classes, so two instances with equal values are not equal.
     */
    class RefreshChange(val refresh: Boolean) : MainUiEvent()

    class TaskClick(val taskId: String) : MainUiEvent()
}
