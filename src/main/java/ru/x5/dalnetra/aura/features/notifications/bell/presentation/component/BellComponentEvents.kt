/*
 * Defines the events the bell component accepts from outside. Refresh is the only incoming event
 * and carries no data.
 */
package ru.x5.dalnetra.aura.features.notifications.bell.presentation.component

import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

sealed interface BellComponentEvents {
    sealed interface IncomingEvent : EventsComponent.Event.Incoming {
        object Refresh : IncomingEvent
    }
}
