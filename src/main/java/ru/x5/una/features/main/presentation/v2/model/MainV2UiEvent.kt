/*
 * Lists every user action or lifecycle signal the main v2 screen can send as a BaseUiEvent, so a
 * handler can match them exhaustively. Events without data are data objects, and events with data
 * are classes, some of which are data classes.
 */
package ru.x5.una.features.main.presentation.v2.model

import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.features.storeselect.presentation.StoreSelectResult

sealed interface MainV2UiEvent : BaseUiEvent {

    /**
     * Refresh, ProcessClick and TaskClick are plain classes, so two instances with equal fields
     * still compare unequal.
     */
    class Refresh(val isRefreshing: Boolean) : MainV2UiEvent

    data object Start : MainV2UiEvent
    data object Init : MainV2UiEvent

    data object ChooseStore : MainV2UiEvent
    data object PlaygroundClick : MainV2UiEvent
    data object StoreTeamClick : MainV2UiEvent
    data object EmployeeTasksClick : MainV2UiEvent
    data object AdministrationTasksClick : MainV2UiEvent

    data object AllProcessesClick : MainV2UiEvent
    data object AllTasksClick : MainV2UiEvent
    data object ProfileClick : MainV2UiEvent
    data object SearchClick : MainV2UiEvent
    data object ProfileDataClick : MainV2UiEvent
    data object TasksReloadClick : MainV2UiEvent
    data object ProcessReloadClick : MainV2UiEvent
    data object AddTaskClick : MainV2UiEvent
    class ProcessClick(val processType: UiProcessType) : MainV2UiEvent
    class TaskClick(val taskId: String) : MainV2UiEvent

    /**
     * Being a data class, UpdateStore compares equal to another instance that carries an equal
     * StoreSelectResult.
     */
    data class UpdateStore(val newStore: StoreSelectResult) : MainV2UiEvent
}
