/*
 * Declares Refresh as the only incoming event this block accepts through EventsComponent.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component

import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

interface TasksBlockComponentEvents {

    sealed interface IncomingEvent : EventsComponent.Event.Incoming {
        object Refresh : IncomingEvent
    }
}
