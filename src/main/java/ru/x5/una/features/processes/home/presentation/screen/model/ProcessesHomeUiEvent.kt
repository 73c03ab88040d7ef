/*
 * Lists the inputs the processes home screen can send: back, resume, a refresh flag change, and a
 * click on a process identified by its UiProcessType.
 */
package ru.x5.una.features.processes.home.presentation.screen.model

import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.features.processes.common.ui.model.UiProcessType

sealed class ProcessesHomeUiEvent : BaseUiEvent {

    data object BackClick : ProcessesHomeUiEvent()
    class RefreshChange(val refresh: Boolean): ProcessesHomeUiEvent()
    class ProcessClick(val processType: UiProcessType) : ProcessesHomeUiEvent()
    data object Resume : ProcessesHomeUiEvent()
}
