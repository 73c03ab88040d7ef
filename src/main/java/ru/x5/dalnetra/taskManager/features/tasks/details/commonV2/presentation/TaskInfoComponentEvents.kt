/*
 * Lists the events that can be pushed into TaskInfoComponent: a loading signal, a load failure and
 * new task info. The first two are singletons with no data, and only the update carries a payload.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation

import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskInfo

/**
 * События что происходят в [TaskInfoComponent]
 */
interface TaskInfoComponentEvents {
    sealed interface IncomingEvent : EventsComponent.Event.Incoming {
        object Loading : IncomingEvent
        object LoadTaskError : IncomingEvent
        /**
         * Carries the domain TaskInfo rather than the UiTaskInfo held in State.
         */
        data class UpdateTaskInfo(val taskInfo: TaskInfo) : IncomingEvent
    }
}
