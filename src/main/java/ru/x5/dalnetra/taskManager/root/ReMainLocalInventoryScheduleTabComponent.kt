/*
 * Declares the contract for a tab that wraps the local inventory schedule root component and
 * accepts a Refresh incoming event. It also lists the navigation routes the tab can request, and
 * those routes carry callbacks for reporting results back.
 */
package ru.x5.dalnetra.taskManager.root

import kotlin.Unit
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root.LocalInventoryScheduleRootComponent

interface ReMainLocalInventoryScheduleTabComponent :
    EventsComponent.IncomingEvents<ReMainLocalInventoryScheduleTabComponent.Events.IncomingEvent> {

    val localInventoryScheduleRootComponent: LocalInventoryScheduleRootComponent

    sealed interface Events {

        sealed interface IncomingEvent : EventsComponent.Event.Incoming {
            data object Refresh : IncomingEvent
        }
    }

    sealed interface Route {

        data object Back : Route

        /**
         * Because these data classes hold lambdas, two routes are equal only when they share the
         * same callback instances.
         */
        data class Task(
            val taskId: String,
            val onTaskFinished: (taskStatus: String) -> Unit,
        ) : Route

        data class CreateManualLocalInventory(
            val onCreateResult: (taskId: String) -> Unit,
            val onFailure: (error: Throwable) -> Unit,
        ) : Route
    }
}
