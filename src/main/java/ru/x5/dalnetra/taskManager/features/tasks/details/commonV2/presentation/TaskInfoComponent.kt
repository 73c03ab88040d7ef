/*
 * Defines the MVI contract for task info: the state it exposes, the single intent it accepts, and
 * its effect type. It also accepts incoming events from TaskInfoComponentEvents, whose cases
 * signal loading, a load error and updated task info.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

/**
 * Информация о задаче
 */
interface TaskInfoComponent :
    MviComponent<TaskInfoComponent.Intent, TaskInfoComponent.State, TaskInfoComponent.Effect>,
    EventsComponent.IncomingEvents<TaskInfoComponentEvents.IncomingEvent> {

    /**
     * A freshly created State reports loading, has no commercial network and keeps the reassign
     * arrow hidden until it is replaced.
     */
    data class State(
        val uiTaskInfo: DataState<UiTaskInfo> = DataState.Loading(),
        val commercialNetwork: CommercialNetwork? = null,
        val showReassignArrow: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * The executor id is nullable, so whoever handles this intent must also handle a click
         * with no executor.
         */
        data class ExecutorClick(val executorId: Long?) : Intent
    }

    sealed interface Effect : UiEffect
}
